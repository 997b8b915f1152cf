/*
 * Touch listener that returns true for every event, so each touch is reported as handled and goes
 * no further than the view it is set on.
 */
package com.tools.radar;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {

    final RadarFragment fragment;

    ConsumeTouchListener(RadarFragment radarFragment) {
        this.fragment = radarFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
