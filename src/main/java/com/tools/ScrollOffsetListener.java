/*
 * Keeps the fragment's extraHeight in step with list scrolling and calls needLayout only when the
 * value actually changes.
 */
package com.tools;

import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.support.widget.RecyclerView;

class ScrollOffsetListener extends RecyclerView.OnScrollListener {
    final SettingsActivity fragment;

    ScrollOffsetListener(SettingsActivity settingsActivity) {
        this.fragment = settingsActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // An empty list or a missing first child leaves extraHeight unchanged.
        if (this.fragment.layoutManager.getItemCount() != 0) {
            View childAt = recyclerView.getChildAt(0);
            if (childAt != null) {
                int i3 = 0;
                // While item 0 is visible, extraHeight is 88 dp plus the first child's top when
                // that top is negative. For example, at 264 px for 88 dp and a top of -100, the
                // result is 164. Once item 0 scrolls away, it is 0.
                if (this.fragment.layoutManager.findFirstVisibleItemPosition() == 0) {
                    int dp = AndroidUtilities.dp(88.0f);
                    if (childAt.getTop() < 0) {
                        i3 = childAt.getTop();
                    }
                    i3 += dp;
                }
                if (this.fragment.extraHeight != i3) {
                    this.fragment.extraHeight = i3;
                    this.fragment.needLayout();
                }
            }
        }
    }
}
