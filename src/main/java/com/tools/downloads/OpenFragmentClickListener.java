package com.tools.downloads;

import android.view.View;

import com.tools.CacheStatsFragment;

/**
 * Pushes a new CacheStatsFragment, built with a null argument, onto the navigation stack above
 * this fragment.
 */
class OpenFragmentClickListener implements View.OnClickListener {
    final DownloadsFragment fragment;

    OpenFragmentClickListener(DownloadsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        fragment.presentFragment(new CacheStatsFragment(null));
    }

}
