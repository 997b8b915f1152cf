/*
 * Alert button handler that passes the stored dialog id to PushList.didSelectResult, with both of
 * the other arguments false.
 */
package org.telegram.ui;

import android.content.DialogInterface;

class PushListSelectAlertClickListener implements DialogInterface.OnClickListener {
    final PushList pushList;
    final long dialogId;

    PushListSelectAlertClickListener(PushList pushList, long dialogId) {
        this.pushList = pushList;
        this.dialogId = dialogId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.pushList.didSelectResult(this.dialogId, false, false);
    }
}
