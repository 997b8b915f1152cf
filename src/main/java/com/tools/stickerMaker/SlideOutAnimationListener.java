/*
 * Finishes Start_Up when the slide-out animation ends.
 */
package com.tools.stickerMaker;

import android.view.animation.Animation;

class SlideOutAnimationListener implements Animation.AnimationListener {
    final SlideOutClickListener owner;

    SlideOutAnimationListener(SlideOutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.activity.finish();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
