package org.telegram.ui;

import android.content.DialogInterface;

import org.telegram.messenger.MessagesController;

/**
 * Confirmation handler that clears the selected conversation's history (mode 1), keeping the chat,
 * unlike the mode 0 used when deleting it.
 */
class PoshActivitySelChatClearClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySelChatMenuClickListener owner;

    PoshActivitySelChatClearClickListener(final PoshActivitySelChatMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // selectedDialog is read at confirm time, not captured with the menu, so it must still
        // name the row the prompt was shown for.
        MessagesController.getInstance(((PoshActivitySel)owner.parent.activity).currentAccount).deleteDialog(owner.parent.activity.selectedDialog, 1);
    }
}
