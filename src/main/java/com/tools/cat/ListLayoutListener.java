/*
 * One-shot global layout callback for CategoryFragment's floating button. When floatingHidden is
 * set, it moves the button down by 100dp and makes it unclickable; otherwise it sets the offset to
 * 0 and makes it clickable. It then unregisters itself so it runs only once.
 */
package com.tools.cat;

import android.os.Build;
import android.view.ViewTreeObserver;

import org.telegram.messenger.AndroidUtilities;

class ListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CategoryFragment fragment;

    ListLayoutListener(CategoryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.floatingButton.setTranslationY(fragment.floatingHidden ? AndroidUtilities.dp(100) : 0);
        fragment.floatingButton.setClickable(!fragment.floatingHidden);
        if (fragment.floatingButton != null) {
            // Before API 16 only the older removeGlobalOnLayoutListener method exists.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                fragment.floatingButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                fragment.floatingButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }
}
