/*
 * Confirms unmuting several dialogs. It calls PushList.toggleUnMute with true for each picked id,
 * refreshes the adapter when one exists, then reloads dialogs with a flag that is the inverse of
 * dialogsEndReached.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import java.util.List;

import org.telegram.messenger.MessagesController;

class PushListMultiUnmuteClickListener implements DialogInterface.OnClickListener {
    final PushListMultiUnmuteDelegate parent;
    final List<Long> list;

    PushListMultiUnmuteClickListener(PushListMultiUnmuteDelegate parent, List<Long> list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // With an empty list no dialog changes, but the refresh and reload still run.
        for (Long longValue : this.list) {
            this.parent.parent.pushList.toggleUnMute(true, longValue.longValue());
        }
        if (this.parent.parent.pushList.dialogsAdapter != null) {
            this.parent.parent.pushList.dialogsAdapter.notifyDataSetChanged();
        }
        MessagesController.getInstance(this.parent.parent.pushList.currentAccount).loadDialogs2(-1, 100, MessagesController.getInstance(this.parent.parent.pushList.currentAccount).dialogsEndReached ? false : true);
    }
}
