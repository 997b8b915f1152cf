/*
 * Toggles SelectedImgActivity's static view pager and toolbar container together. Hidden becomes
 * visible with the show animation; visible becomes gone with the hide animation.
 */
package com.tools.stickerMaker;

import android.view.View;
import android.view.animation.Animation;

class ViewToggleClickListener implements View.OnClickListener {
    final SelectedImgActivity activity;
    final Animation showAnimation, hideAnimation;

    ViewToggleClickListener(SelectedImgActivity activity, Animation showAnimation, Animation hideAnimation) {
        this.activity = activity;
        this.showAnimation = showAnimation;
        this.hideAnimation = hideAnimation;
    }

    @Override
    public void onClick(View v) {
        int visibility;
        // INVISIBLE also counts as hidden, so it too is shown on click.
        if (SelectedImgActivity.viewPager.getVisibility() != View.VISIBLE) {
            // Started before the visibility change. A hidden view still plays the animation once
            // it is set VISIBLE below.
            SelectedImgActivity.viewPager.startAnimation(showAnimation);
            visibility = View.VISIBLE;
        } else {
            SelectedImgActivity.viewPager.startAnimation(hideAnimation);
            visibility = View.GONE;
        }
        SelectedImgActivity.viewPager.setVisibility(visibility);
        // The toolbar only follows the pager's state, so the two stay in step only if nothing else
        // changes them separately.
        SelectedImgActivity.toolbarContainer.setVisibility(visibility);
    }
}
