/*
 * Gives a view a circular outline 56 dp across, anchored at the view's top-left corner whatever
 * the view's actual size. Both sides use the same dp value, so the oval is always a circle.
 */
package com.tools;

import android.annotation.SuppressLint;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import org.telegram.messenger.AndroidUtilities;

class CircleOutlineProvider2 extends ViewOutlineProvider {
    final SettingsActivity fragment;

    CircleOutlineProvider2(SettingsActivity settingsActivity) {
        this.fragment = settingsActivity;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void getOutline(View view, Outline outline) {
        outline.setOval(0, 0, AndroidUtilities.dp(56.0f), AndroidUtilities.dp(56.0f));
    }
}
