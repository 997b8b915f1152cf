/*
 * Gives a view a circular outline, which shapes its shadow and clipping.
 */
package com.tools;

import android.annotation.SuppressLint;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import org.telegram.messenger.AndroidUtilities;

class CircleOutlineProvider extends ViewOutlineProvider {

    final MainTabsFragment tabs;

    CircleOutlineProvider(MainTabsFragment tabs) {
        this.tabs = tabs;
    }

    @SuppressLint("NewApi")
    @Override
    public void getOutline(View view, Outline outline) {
        // The oval ignores the view's own size: it is always a 56dp square, converted to pixels,
        // placed at the top-left corner.
        outline.setOval(0, 0, AndroidUtilities.dp(56), AndroidUtilities.dp(56));
    }
}
