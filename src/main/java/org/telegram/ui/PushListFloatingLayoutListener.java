/*
 * Runs once, after the next layout pass, to place PushList's floating button according to its
 * hidden flag, then unregisters itself so later layout passes leave the button alone.
 */
package org.telegram.ui;

import android.os.Build;
import android.view.ViewTreeObserver;

import org.telegram.messenger.AndroidUtilities;

class PushListFloatingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PushList pushList;

    PushListFloatingLayoutListener(PushList pushList) {
        this.pushList = pushList;
    }

    @Override
    public void onGlobalLayout() {
        float translationY;
        // Hidden means the button is shifted 100 dp down and not clickable, and shown means no
        // offset and clickable.
        if (this.pushList.floatingHidden) {
            translationY = (float) AndroidUtilities.dp(100.0f);
        } else {
            translationY = 0.0f;
        }
        this.pushList.floatingButton.setTranslationY(translationY);
        this.pushList.floatingButton.setClickable(!this.pushList.floatingHidden);
        if (this.pushList.floatingButton != null) {
            // Before API 16 only the older removal method exists, so the SDK level picks the
            // matching call.
            if (Build.VERSION.SDK_INT < 16) {
                this.pushList.floatingButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                this.pushList.floatingButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }
}
