/*
 * Starts the sticker flow through Start_Up.start.
 */
package com.tools.stickerMaker;

import android.view.View;

class StartButtonClickListener implements View.OnClickListener {
    final Start_Up activity;

    StartButtonClickListener(Start_Up activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.start();
    }
}
