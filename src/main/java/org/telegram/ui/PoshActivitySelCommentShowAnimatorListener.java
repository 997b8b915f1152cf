/*
 * Once the show animation finishes, the comment view gets tag 2, so the tag changes only after the
 * view is fully shown.
 */
package org.telegram.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PoshActivitySelCommentShowAnimatorListener extends AnimatorListenerAdapter {
    final PoshActivitySel activity;

    PoshActivitySelCommentShowAnimatorListener(final PoshActivitySel activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        activity.commentView.setTag(2);
    }
}
