/*
 * Receives the result of StickerFeedFragment's sticker request, hides that fragment's progress bar
 * on every outcome, and on a successful response fills its grid with a StickerGridAdapter built
 * from the returned list.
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

class StickerFeedCallback implements Callback<ArrayList<StickerItem>> {
    final StickerFeedFragment fragment;

    StickerFeedCallback(StickerFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ArrayList<StickerItem>> call, Response<ArrayList<StickerItem>> response) {
        // Done before the status check, so an error status also clears the loader while the grid
        // keeps its current adapter.
        this.fragment.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            Log.i("MyResponse", String.valueOf(response.body()));
            ArrayList<StickerItem> list = response.body();
            fragment.recyclerView.setAdapter(new StickerGridAdapter(list, "", 1));
        }
    }

    @Override
    public void onFailure(Call<ArrayList<StickerItem>> call, Throwable t) {
        Log.i("MyResponse", t.toString());
        this.fragment.progressBar.setVisibility(View.GONE);
    }
}
