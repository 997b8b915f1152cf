package org.telegram.ui;

import android.content.DialogInterface;

/**
 * Confirmation handler that leaves the selected channel or supergroup, which drops its chat.
 */
class PoshActivitySel$9$2$2 implements DialogInterface.OnClickListener {
    final PoshActivitySel$9$2 owner;

    PoshActivitySel$9$2$2(PoshActivitySel$9$2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.parent.activity.getMessagesController().deleteDialog(owner.parent.activity.selectedDialog, 0);
    }
}
