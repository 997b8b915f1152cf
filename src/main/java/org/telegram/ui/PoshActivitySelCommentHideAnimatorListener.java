/*
 * When the hide animation ends, the comment view is set to GONE so it no longer takes layout
 * space; it stays laid out while the animation runs.
 */
package org.telegram.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class PoshActivitySelCommentHideAnimatorListener extends AnimatorListenerAdapter {
    final PoshActivitySel activity;

    PoshActivitySelCommentHideAnimatorListener(final PoshActivitySel activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        activity.commentView.setVisibility(View.GONE);
    }
}
