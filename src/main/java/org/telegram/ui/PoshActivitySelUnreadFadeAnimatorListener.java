/*
 * Animator listener that sets the owning PoshActivitySel's unreadFloatingButtonContainer to
 * INVISIBLE when the animation it is attached to ends.
 */
package org.telegram.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class PoshActivitySelUnreadFadeAnimatorListener extends AnimatorListenerAdapter {
    final PoshActivitySel activity;

    PoshActivitySelUnreadFadeAnimatorListener(final PoshActivitySel activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // INVISIBLE hides the container but keeps its layout space, unlike GONE.
        activity.unreadFloatingButtonContainer.setVisibility(View.INVISIBLE);
    }
}
