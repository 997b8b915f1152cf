package org.telegram.ui;

import android.content.DialogInterface;

import java.util.List;

import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

    /**
     * Confirm handler that marks each picked dialog read.
     */
    class PoshActivitySelMultiMarkReadClickListener implements DialogInterface.OnClickListener {
        final PoshActivitySelMultiMarkReadDelegate parent;
        final List<Long> list;

        PoshActivitySelMultiMarkReadClickListener(final PoshActivitySelMultiMarkReadDelegate parent, final List<Long> list) {
            super();
            this.parent = parent;
            this.list = list;
        }

        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            // Each id is handled on its own, and an empty list does nothing.
            for (final long longValue : list) {
                // Dialogs unknown to the controller are skipped, since their top message and date
                // are needed.
                final TLRPC.TL_dialog dialog = MessagesController.getInstance(parent.parent.activity.currentAccount).getDialog(longValue);
                if (dialog == null) {
                    continue;
                }
                // The top message is the read bound, so messages after it stay unread; top_message
                // is clamped at 0 so a negative id is never sent as max id.
                MessagesController.getInstance(parent.parent.activity.currentAccount).markDialogAsRead(longValue, Math.max(0, dialog.top_message), Math.max(0, dialog.top_message), dialog.last_message_date, false, 0, false);
            }
        }
    }
