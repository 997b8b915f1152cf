package org.telegram.ui;

import android.content.DialogInterface;

import org.telegram.messenger.MessagesController;

/**
 * Confirmation handler that deletes the selected conversation with mode 1, unlike the mode 0 used
 * when clearing history.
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
