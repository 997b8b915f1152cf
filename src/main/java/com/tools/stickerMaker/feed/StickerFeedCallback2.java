/*
 * Receives the result of StickerFeedFragment2's request, hides its progress bar on every outcome,
 * and only on a successful response gives its grid a StickerGridAdapter made from the returned
 * list.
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

class StickerFeedCallback2 implements Callback<ArrayList<StickerItem>> {
    final StickerFeedFragment2 fragment;

    StickerFeedCallback2(StickerFeedFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ArrayList<StickerItem>> call, Response<ArrayList<StickerItem>> response) {
        this.fragment.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            Log.i("MyResponse", String.valueOf(response.body()));
            ArrayList<StickerItem> list = response.body();
            // Apart from the fragment type, this third argument is the only difference from the
            // other two feed callbacks.
            fragment.recyclerView.setAdapter(new StickerGridAdapter(list, "", 2));
        }
    }

    @Override
    public void onFailure(Call<ArrayList<StickerItem>> call, Throwable t) {
        // A failed call is only logged; the grid is left untouched.
        Log.i("MyResponse", t.toString());
        this.fragment.progressBar.setVisibility(View.GONE);
    }
}
