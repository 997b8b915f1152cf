/*
 * Slides Start_Up's animation view out through the top, then lets SlideOutAnimationListener finish
 * the activity.
 */
package com.tools.stickerMaker;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import org.telegram.messenger.R;

class SlideOutClickListener implements View.OnClickListener {
    final Start_Up activity;

    SlideOutClickListener(Start_Up activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // canClose is cleared on the first click, so further clicks during the animation neither
        // restart it nor add another listener.
        if (activity.canClose) {
            activity.canClose = false;
            RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.animation_view);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_top);
            layout.startAnimation(animation);
            // Reads back the animation that was just started, so the listener is attached to the
            // running instance.
            animation = layout.getAnimation();
            animation.setAnimationListener(new SlideOutAnimationListener(this));
        }
    }
}
