/*
 * Supplies the sticker editor's pager with three feed fragments, one per page.
 */
package com.tools.stickerMaker;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import com.tools.stickerMaker.feed.StickerFeedFragment;
import com.tools.stickerMaker.feed.StickerFeedFragment2;
import com.tools.stickerMaker.feed.StickerFeedFragment3;

/**
 * The editor's three sticker feeds, one page each.
 */
public class StickerPagerAdapter extends FragmentPagerAdapter {

    public StickerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // This count must stay in step with getItem's cases, which cover positions 0, 1 and 2.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new StickerFeedFragment();
            case 1:
                return new StickerFeedFragment2();
            // Position 2 ends up here. FragmentPagerAdapter calls getItem only when it has no
            // fragment for that page yet.
            default:
                return new StickerFeedFragment3();
        }
    }
}
