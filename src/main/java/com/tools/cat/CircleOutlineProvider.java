/*
 * Gives a view a fixed circular outline 56 dp across, whatever the view's size. That outline
 * shapes its elevation shadow.
 */
package com.tools.cat;

import android.annotation.SuppressLint;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import org.telegram.messenger.AndroidUtilities;

class CircleOutlineProvider extends ViewOutlineProvider {
    final CategoryFragment fragment;

    CircleOutlineProvider(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * ViewOutlineProvider comes from API 21 and the lint check is suppressed, so this must be
     * attached only on such devices.
     */
    @SuppressLint("NewApi")
    @Override
    public void getOutline(View view, Outline outline) {
        outline.setOval(0, 0, AndroidUtilities.dp(56), AndroidUtilities.dp(56));

    }
}
