package org.telegram.ui;

import android.content.DialogInterface;

/**
 * Dialog button that hands the captured dialog id to didSelectResult.
 */
class PushListSelectAlertClickListener implements DialogInterface.OnClickListener {
    final PushList pushList;
    final long val$dialog_id;

    PushListSelectAlertClickListener(PushList this$0, long dialogId) {
        this.pushList = this$0;
        this.val$dialog_id = dialogId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.pushList.didSelectResult(this.val$dialog_id, false, false);
    }
}
