/*
 * Returns true for every touch, marking it consumed so it never reaches views beneath.
 */
package com.tools.profilechecker;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {
    final ProfileCheckerFragment fragment;

    TouchBlockListener(ProfileCheckerFragment profileCheckerFragment) {
        fragment = profileCheckerFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
