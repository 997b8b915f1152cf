/*
 * Finishes Start_Up once the animation it is attached to ends. Start and repeat events are
 * ignored.
 */
package com.tools.stickerMaker;

import android.view.animation.Animation;

class FinishOnAnimationEndListener implements Animation.AnimationListener {
    final Start_Up activity;

    FinishOnAnimationEndListener(Start_Up activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
