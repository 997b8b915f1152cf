/*
 * Turns horizontal swipes into tab changes on CategoryFragment's static tabLayout and currentTab.
 * It also stops the drawer from opening for touches that start away from the left edge.
 * Coordinates are divided by xdpi/160, so the thresholds act roughly in dp. The down position is
 * stored on the fragment so that ACTION_UP can measure the swipe.
 */
package com.tools.cat;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class CategoryTouchListener implements View.OnTouchListener {
	final CategoryFragment fragment;
	final Context context;


	CategoryTouchListener(CategoryFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		fragment.touchContext = context;
		fragment.displayMetrics = fragment.touchContext.getResources().getDisplayMetrics();

		// For example, an xdpi of 480 gives 3, so an x of 300 px becomes 100.
		fragment.density = fragment.displayMetrics.xdpi / (float) 160;

		fragment.touchX = Math.round(event.getX() / fragment.density);

		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:

				fragment.downX = Math.round(event.getX() / fragment.density);
				fragment.downY = Math.round(event.getY() / fragment.density);

				// A touch that starts beyond 50 units turns off drawer opening, and the matching
				// ACTION_UP turns it back on.
				if (fragment.downX > 50) {
					fragment.parentLayout.getDrawerLayoutContainer().setAllowOpenDrawer(false, false);
				}

				// Returning true on ACTION_DOWN claims the gesture for a LinearLayout, so it goes
				// on to receive ACTION_UP. Other views return false and get no later events of
				// that touch.
				if (v instanceof LinearLayout) {
					return true;
				} else {
					return false;
				}
			case MotionEvent.ACTION_UP:

				fragment.upX = Math.round(event.getX() / fragment.density);
				fragment.upY = Math.round(event.getY() / fragment.density);

				float deltaX = fragment.downX - fragment.upX;
				float deltaY = fragment.downY - fragment.upY;

				// horizontal swipe switches between category tabs
				if (Math.abs(deltaX) > 40 && Math.abs(deltaY) < 60) {


					// A negative delta means the finger moved right, so the previous tab is
					// selected. For example, down 100 and up 160 give -60, which steps back one
					// tab, never below index 0.
					if (deltaX < 0) {
						if (CategoryFragment.currentTab >= 0) {
							CategoryFragment.currentTab = CategoryFragment.currentTab - 1;
							if (CategoryFragment.currentTab < 0) {
								CategoryFragment.currentTab = 0;
							}
							CategoryFragment.tabLayout.getTabAt(CategoryFragment.currentTab).select();
						}
					}

					if (deltaX > 0) {
						// A move to the left steps forward one tab, and the index is capped at 6.
						if (CategoryFragment.currentTab < 7) {
							CategoryFragment.currentTab = CategoryFragment.currentTab + 1;
							if (CategoryFragment.currentTab >= 7) {
								CategoryFragment.currentTab = 6;
							}
							CategoryFragment.tabLayout.getTabAt(CategoryFragment.currentTab).select();
						}
					}
				}

				// This re-enables the drawer only when ACTION_DOWN disabled it, using the same
				// threshold on downX.
				if (fragment.downX > 50) {
					fragment.parentLayout.getDrawerLayoutContainer().setAllowOpenDrawer(true, false);
				}

				break;
		}

		return false;
	}
}
