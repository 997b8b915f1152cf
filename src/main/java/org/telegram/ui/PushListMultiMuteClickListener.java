/*
 * Confirms muting several dialogs. It calls PushList.toggleMute with true for each picked id,
 * refreshes the adapter when one exists, then reloads dialogs with a flag that is the inverse of
 * dialogsEndReached.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import java.util.List;

import org.telegram.messenger.MessagesController;

class PushListMultiMuteClickListener implements DialogInterface.OnClickListener {
    final PushListMultiMuteDelegate parent;
    final List<Long> list;

    PushListMultiMuteClickListener(PushListMultiMuteDelegate parent, List<Long> list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // With an empty list no dialog changes, but the refresh and reload still run.
        for (Long longValue : this.list) {
            this.parent.parent.pushList.toggleMute(true, longValue.longValue());
        }
        if (this.parent.parent.pushList.dialogsAdapter != null) {
            this.parent.parent.pushList.dialogsAdapter.notifyDataSetChanged();
        }
        MessagesController.getInstance(this.parent.parent.pushList.currentAccount).loadDialogs2(-1, 100, MessagesController.getInstance(this.parent.parent.pushList.currentAccount).dialogsEndReached ? false : true);
    }
}
