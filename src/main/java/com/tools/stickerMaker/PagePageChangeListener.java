package com.tools.stickerMaker;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

/**
 * Shows the tab icon of the shown sticker feed at full strength and dims the other two.
 */
class PagePageChangeListener implements ViewPager.OnPageChangeListener {
    final SelectedImgActivity activity;
    final ImageView[] icons;

    PagePageChangeListener(SelectedImgActivity activity, ImageView first, ImageView second, ImageView third) {
        this.activity = activity;
        // The icon index is the page position, so the icons must be passed in the pager's page
        // order.
        icons = new ImageView[]{first, second, third};
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < icons.length; i++) {
            // This covers only positions 0 to 2, one for each icon.
            icons[i].setAlpha(i == position ? 1f : 0.4f);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
