/*
 * Handles StickerFeedFragment3's request: the progress bar is hidden whatever the outcome, and a
 * successful response replaces the grid's adapter with one built from the returned list.
 */
package com.tools.stickerMaker.feed;

import android.util.Log;
import android.view.View;

import com.tools.stickerMaker.StickerGridAdapter;
import com.tools.stickerMaker.model.StickerItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StickerFeedCallback3 implements Callback<ArrayList<StickerItem>> {
    final StickerFeedFragment3 fragment;

    StickerFeedCallback3(StickerFeedFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ArrayList<StickerItem>> call, Response<ArrayList<StickerItem>> response) {
        // The fragment's fields are read directly, which works because this class shares its
        // package and the fragment assigns them before enqueueing.
        this.fragment.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            Log.i("MyResponse", String.valueOf(response.body()));
            ArrayList<StickerItem> list = response.body();
            fragment.recyclerView.setAdapter(new StickerGridAdapter(list, "", 3));
        }
    }

    @Override
    public void onFailure(Call<ArrayList<StickerItem>> call, Throwable t) {
        Log.i("MyResponse", t.toString());
        this.fragment.progressBar.setVisibility(View.GONE);
    }
}
