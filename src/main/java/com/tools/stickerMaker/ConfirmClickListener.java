/*
 * Records the user's confirmation on Start_Up, then lets the activity continue through proceed.
 */
package com.tools.stickerMaker;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final Start_Up activity;

    ConfirmClickListener(Start_Up activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmed = true;
        activity.proceed();
    }
}
