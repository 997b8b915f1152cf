/*
 * Turns horizontal swipes into tab changes in MainTabsFragment, writing touch coordinates into its
 * fields in units of xdpi/160 rather than pixels. A press records the start point; a release
 * compares it with the end point and selects the neighbouring tab, keeping the index within 0 to
 * 6.
 */
package com.tools;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class TabSwipeTouchListener implements View.OnTouchListener {
    final MainTabsFragment tabs;

    final Context context;

    TabSwipeTouchListener(MainTabsFragment tabs,Context _context) {
        this.tabs = tabs;
        context = _context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        tabs.appContext = context;
        tabs.displayMetrics = context.getResources().getDisplayMetrics();
        // For example, xdpi 320 gives a density of 2, so a touch at 200 px is stored as 100.
        tabs.density = tabs.displayMetrics.xdpi / 160;
        tabs.touchX = Math.round(event.getX() / tabs.density);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tabs.downX = Math.round(event.getX() / tabs.density);
                tabs.downY = Math.round(event.getY() / tabs.density);
                // keep the drawer from opening while swiping away from the left edge
                if (tabs.downX > 50) tabs.parentLayout.getDrawerLayoutContainer().setAllowOpenDrawer(false, false);
                // Returning true for a LinearLayout consumes the press, so the rest of the gesture
                // is delivered to this view.
                return (v instanceof LinearLayout);
            case MotionEvent.ACTION_UP:
                tabs.upX = Math.round(event.getX() / tabs.density);
                tabs.upY = Math.round(event.getY() / tabs.density);
                float dx = tabs.downX - tabs.upX;
                float dy = tabs.downY - tabs.upY;
                // a mostly horizontal swipe moves to the previous or next tab
                if (Math.abs(dx) > 40 && Math.abs(dy) < 60) {
                    if (dx < 0 && MainTabsFragment.currentTab >= 0) {
                        MainTabsFragment.currentTab = MainTabsFragment.currentTab - 1;
                        if (MainTabsFragment.currentTab < 0) MainTabsFragment.currentTab = 0;
                        MainTabsFragment.tabLayout.getTabAt(MainTabsFragment.currentTab).select();
                    }
                    if (dx > 0 && MainTabsFragment.currentTab < 7) {
                        MainTabsFragment.currentTab = MainTabsFragment.currentTab + 1;
                        // From tab 6, the step to 7 is clamped back to 6.
                        if (MainTabsFragment.currentTab >= 7) MainTabsFragment.currentTab = 6;
                        MainTabsFragment.tabLayout.getTabAt(MainTabsFragment.currentTab).select();
                    }
                }
                // Allows the drawer again after the press blocked it, using the same downX test.
                if (tabs.downX > 50) tabs.parentLayout.getDrawerLayoutContainer().setAllowOpenDrawer(true, false);
        }
        return false;
    }
}
