package org.telegram.ui;

import android.content.DialogInterface;

/**
 * Confirmation handler that clears the history of the selected channel or supergroup.
 */
class PoshActivitySel$9$2$1 implements DialogInterface.OnClickListener {
    final PoshActivitySel$9$2 owner;

    PoshActivitySel$9$2$1(PoshActivitySel$9$2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.parent.activity.getMessagesController().deleteDialog(owner.parent.activity.selectedDialog, 1);
    }
}
