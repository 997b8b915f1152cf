/*
 * Marks each picked dialog as read up to its top message, then refreshes the adapter and asks
 * MessagesController to reload dialogs. Ids that getDialog does not find are skipped without
 * error.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import java.util.List;

import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

class PushListMultiMarkReadClickListener implements DialogInterface.OnClickListener {
    final PushListMultiMarkReadDelegate parent;
    final List<Long> list;

    PushListMultiMarkReadClickListener(PushListMultiMarkReadDelegate parent, List<Long> list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        // An empty list skips the loop, but the refresh and reload below still run.
        for (Long longValue : this.list) {
            long l = longValue.longValue();
            TLRPC.TL_dialog dialog = MessagesController.getInstance(this.parent.parent.pushList.currentAccount).getDialog(l);
            if (dialog != null) {
                // The top message is the read bound, so messages after it stay unread. Math.max
                // clamps a negative top_message to 0.
                MessagesController.getInstance(this.parent.parent.pushList.currentAccount).markDialogAsRead(l, Math.max(0, dialog.top_message), Math.max(0, dialog.top_message), dialog.last_message_date, true, 0, false);
            }
        }
        // The adapter can be null, so the refresh is guarded while the reload still happens.
        if (this.parent.parent.pushList.dialogsAdapter != null) {
            this.parent.parent.pushList.dialogsAdapter.notifyDataSetChanged();
        }
        // loadDialogs2 gets -1 and 100, and its last flag is the inverse of dialogsEndReached, so
        // dialogsEndReached false passes true.
        MessagesController.getInstance(this.parent.parent.pushList.currentAccount).loadDialogs2(-1, 100, MessagesController.getInstance(this.parent.parent.pushList.currentAccount).dialogsEndReached ? false : true);
    }
}
