/*
 * Linear layout manager for the PushList list whose only change is reporting that predictive item
 * animations are not supported.
 */
package org.telegram.ui;

import android.content.Context;

import org.telegram.messenger.support.widget.LinearLayoutManager;

class PushListLayoutManager extends LinearLayoutManager {
    final PushList pushList;

    PushListLayoutManager(PushList pushList, Context context) {
        super(context);
        this.pushList = pushList;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
