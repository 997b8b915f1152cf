/*
 * Confirm button of the multi-delete alert. It deletes the picked dialogs through PushList, posts
 * closeChats for the current account on tablets, and refreshes the dialog list.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;

class PushListMultiDeleteClickListener implements DialogInterface.OnClickListener {
    final PushListMultiDeleteDelegate parent;
    final List<Long> list;

    PushListMultiDeleteClickListener(PushListMultiDeleteDelegate parent, List<Long> list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.parent.parent.pushList.deleteSelectedDialogs(this.list);
        // The closeChats notification is posted only after the deletion call has returned, and
        // only on tablets.
        if (AndroidUtilities.isTablet()) {
            NotificationCenter.getInstance(this.parent.parent.pushList.currentAccount).postNotificationName(NotificationCenter.closeChats);
        }
        // The adapter can be null, in which case the refresh is skipped and the deletion still
        // stands.
        if (this.parent.parent.pushList.dialogsAdapter != null) {
            this.parent.parent.pushList.dialogsAdapter.notifyDataSetChanged();
        }
    }
}
