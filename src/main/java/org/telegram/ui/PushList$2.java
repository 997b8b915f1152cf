package org.telegram.ui;

import android.view.View;

/**
 * Opens the multi-dialog action menu.
 */
class PushList$2 implements View.OnClickListener {
    final PushList pushList;

    PushList$2(PushList this$0) {
        this.pushList = this$0;
    }

    @Override
    public void onClick(View v) {
        this.pushList.showMultiDialogActions();
    }
}
