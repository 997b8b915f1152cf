package org.telegram.ui;

import android.content.Context;

import org.telegram.messenger.support.widget.LinearLayoutManager;

/**
 * Layout manager with predictive item animations turned off.
 */
class PushList$4 extends LinearLayoutManager {
    final PushList pushList;

    PushList$4(PushList this$0, Context context) {
        super(context);
        this.pushList = this$0;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
