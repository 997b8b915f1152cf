package org.telegram.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class PoshActivitySel$20 extends AnimatorListenerAdapter {
    final PoshActivitySel activity;

    PoshActivitySel$20(final PoshActivitySel activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // Hides rather than removes the unread button container once the fade finishes, so it
        // keeps its layout space and can be shown again.
        activity.unreadFloatingButtonContainer.setVisibility(View.INVISIBLE);
    }
}
