/*
 * One-shot layout listener. After the next global layout it moves the floating button and the
 * unread button container down by 100dp and 74dp when floatingHidden is set, or to 0 otherwise,
 * and makes a hidden button unclickable. It then unregisters itself, so later layouts leave the
 * translations alone.
 */
package org.telegram.ui;

import android.view.ViewTreeObserver;

import org.telegram.messenger.AndroidUtilities;

class PoshActivitySelFloatingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PoshActivitySel activity;

    PoshActivitySelFloatingLayoutListener(final PoshActivitySel activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.floatingButton.setTranslationY((float)(activity.floatingHidden ? AndroidUtilities.dp(100.0f) : 0));
        activity.unreadFloatingButtonContainer.setTranslationY((float)(activity.floatingHidden ? AndroidUtilities.dp(74.0f) : 0));
        activity.floatingButton.setClickable(!activity.floatingHidden);
        if (activity.floatingButton != null) {
            activity.floatingButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
