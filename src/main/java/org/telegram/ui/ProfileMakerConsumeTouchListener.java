package org.telegram.ui;

import android.view.MotionEvent;
import android.view.View;

class ProfileMakerConsumeTouchListener implements View.OnTouchListener {
    final ProfileMaker maker;

    ProfileMakerConsumeTouchListener(ProfileMaker maker) {
        this.maker = maker;
    }
    
    /**
     * Returning true stops the view's own onTouchEvent from seeing the event.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
