package org.telegram.ui;

import android.content.DialogInterface;

/**
 * Confirmation handler that leaves the selected channel or supergroup, which drops its chat.
 */
class PoshActivitySelChannelLeaveClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySelChannelMenuClickListener owner;

    PoshActivitySelChannelLeaveClickListener(PoshActivitySelChannelMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0, the same call that deletes a chat. selectedDialog is read at the moment OK is
        // tapped.
        owner.parent.activity.getMessagesController().deleteDialog(owner.parent.activity.selectedDialog, 0);
    }
}
