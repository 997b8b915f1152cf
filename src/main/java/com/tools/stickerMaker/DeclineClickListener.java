/*
 * Records the user's refusal on Start_Up, then lets the activity continue through proceed.
 */
package com.tools.stickerMaker;

import android.view.View;

class DeclineClickListener implements View.OnClickListener {
    final Start_Up activity;

    DeclineClickListener(Start_Up activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmed = false;
        activity.proceed();
    }
}
