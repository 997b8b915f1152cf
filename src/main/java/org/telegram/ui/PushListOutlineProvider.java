/*
 * Gives a view a fixed circular outline 56 dp across, anchored at its top-left corner, whatever
 * the view's own size.
 */
package org.telegram.ui;

import android.annotation.SuppressLint;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import org.telegram.messenger.AndroidUtilities;

class PushListOutlineProvider extends ViewOutlineProvider {
    final PushList pushList;

    PushListOutlineProvider(PushList pushList) {
        this.pushList = pushList;
    }

    @SuppressLint("NewApi")
    @Override
    public void getOutline(View view, Outline outline) {
        outline.setOval(0, 0, AndroidUtilities.dp(56), AndroidUtilities.dp(56));
    }
}
