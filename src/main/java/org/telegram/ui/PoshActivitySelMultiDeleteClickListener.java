/*
 * Confirmed delete step of the bulk menu. It passes the picked ids to deleteSelectedDialogs of the
 * originating list, posts closeChats for the current account on tablets, and redraws the list
 * adapter when one exists.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;

class PoshActivitySelMultiDeleteClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySelMultiDeleteDelegate parent;
    final List<Long> list;

    PoshActivitySelMultiDeleteClickListener(final PoshActivitySelMultiDeleteDelegate parent, final List<Long> list) {
        super();
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        parent.parent.activity.deleteSelectedDialogs(list);
        if (AndroidUtilities.isTablet()) {
            NotificationCenter.getInstance(parent.parent.activity.currentAccount).postNotificationName(NotificationCenter.closeChats, new Object[0]);
        }
        // The adapter check skips the redraw when the list has no adapter yet.
        if (parent.parent.activity.dialogsAdapter != null) {
            parent.parent.activity.dialogsAdapter.notifyDataSetChanged();
        }
    }
}
