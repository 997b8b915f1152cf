/*
 * Marks dialogs read in the list fragment. A dialog with a positive unread_count is cleared
 * through markDialogAsRead up to its top message. A dialog with no unread count but a BaseConfig
 * value of 1 under unread_<id> is cleared through resetUnread instead.
 */
package org.telegram.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

/**
 * Confirmation handler for marking dialogs read; all picks between every dialog in the list
 * and only the selected one.
 */
class PoshActivitySelMarkReadClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySel activity;
    final boolean all;

    PoshActivitySelMarkReadClickListener(PoshActivitySel activity, boolean all) {
        this.activity = activity;
        this.all = all;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("BaseConfig", 0);
        // Set before any work, so the tab counters are recomputed even when the list turns out to
        // be empty.
        this.activity.updateTabCounters = true;
        ArrayList dialogs;
        int a;
        TLRPC.TL_dialog dialog;
        if (this.all) {
            dialogs = this.activity.getDialogsArray();
            if (dialogs != null && !dialogs.isEmpty()) {
                for (a = 0; a < dialogs.size(); a++) {
                    dialog = (TLRPC.TL_dialog) dialogs.get(a);
                    if (dialog.unread_count > 0) {
                        // For top_message -3 both read bounds become 0. The fifth argument is true
                        // on this path and false in the single-dialog case below.
                        MessagesController.getInstance(this.activity.currentAccount).markDialogAsRead(dialog.id, Math.max(0, dialog.top_message), Math.max(0, dialog.top_message), dialog.last_message_date, true, 0, false);
                    } else if (preferences.getInt("unread_" + dialog.id, 0) == 1) {
                        this.activity.resetUnread(preferences, dialog.id);
                    }
                }
                return;
            }
            return;
        }
        // The single case looks up the selected id in dialogs_dict of the current account and
        // applies the same two-way check.
        dialog = (TLRPC.TL_dialog) MessagesController.getInstance(this.activity.currentAccount).dialogs_dict.get(this.activity.selectedDialog);
        if (dialog.unread_count > 0) {
            MessagesController.getInstance(this.activity.currentAccount).markDialogAsRead(dialog.id, Math.max(0, dialog.top_message), Math.max(0, dialog.top_message), dialog.last_message_date, false, 0, false);
        } else if (preferences.getInt("unread_" + dialog.id, 0) == 1) {
            this.activity.resetUnread(preferences, dialog.id);
        }
    }
}
