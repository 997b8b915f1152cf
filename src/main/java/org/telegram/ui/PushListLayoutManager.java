package org.telegram.ui;

import android.content.Context;

import org.telegram.messenger.support.widget.LinearLayoutManager;

/**
 * Layout manager with predictive item animations turned off.
 */
class PushListLayoutManager extends LinearLayoutManager {
    final PushList pushList;

    PushListLayoutManager(PushList this$0, Context context) {
        super(context);
        this.pushList = this$0;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
