/*
 * Returning true consumes every touch event, so views beneath the one it is attached to never
 * receive touches.
 */
package com.tools.downloads;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final DownloadsFragment fragment;

    ConsumeTouchListener(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
