/*
 * One-shot layout listener that applies the fragment's floating button hidden state after layout
 * and then unregisters itself.
 */
package com.tools;

import android.os.Build;
import android.view.ViewTreeObserver;

import org.telegram.messenger.AndroidUtilities;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainTabsFragment fragment;

    LayoutListener(MainTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // A hidden button is moved 100dp down and made unclickable. A shown button sits at 0 and
        // takes clicks.
        fragment.floatingButton.setTranslationY(fragment.floatingHidden ? AndroidUtilities.dp(100) : 0);
        fragment.floatingButton.setClickable(!fragment.floatingHidden);
        if (fragment.floatingButton != null) {
            // removeOnGlobalLayoutListener exists only from API 16, so older devices use the older
            // removeGlobalOnLayoutListener name.
            if (Build.VERSION.SDK_INT < 16) {
                fragment.floatingButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                fragment.floatingButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }
}
