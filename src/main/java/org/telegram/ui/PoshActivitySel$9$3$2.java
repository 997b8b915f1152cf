package org.telegram.ui;

import android.content.DialogInterface;

import org.telegram.messenger.MessagesController;

/**
 * Confirmation handler that clears the selected conversation's history (mode 1), keeping the chat,
 * unlike the mode 0 used when deleting it.
 */
class PoshActivitySel$9$3$2 implements DialogInterface.OnClickListener {
    final PoshActivitySel$9$3 owner;

    PoshActivitySel$9$3$2(final PoshActivitySel$9$3 poshActivitySel$9$3) {
        owner = poshActivitySel$9$3;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        MessagesController.getInstance(((PoshActivitySel)owner.parent.activity).currentAccount).deleteDialog(owner.parent.activity.selectedDialog, 1);
    }
}
