package org.telegram.ui;

import android.view.MotionEvent;
import android.view.View;

class ProfileMaker$4 implements View.OnTouchListener {
    final ProfileMaker maker;

    ProfileMaker$4(ProfileMaker maker) {
        this.maker = maker;
    }
    
    /**
     * Returning true consumes every touch, so the view's own handlers never see any events.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
