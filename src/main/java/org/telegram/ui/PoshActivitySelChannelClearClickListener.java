package org.telegram.ui;

import android.content.DialogInterface;

/**
 * Confirmation handler that clears the history of the selected channel or supergroup.
 */
class PoshActivitySelChannelClearClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySelChannelMenuClickListener owner;

    PoshActivitySelChannelClearClickListener(PoshActivitySelChannelMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Mode 1, as in the chat clear listener. selectedDialog is read when OK is tapped, not
        // when the menu opened.
        owner.parent.activity.getMessagesController().deleteDialog(owner.parent.activity.selectedDialog, 1);
    }
}
