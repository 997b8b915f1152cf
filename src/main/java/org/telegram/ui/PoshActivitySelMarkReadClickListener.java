package org.telegram.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

/**
 * Confirmation handler for marking dialogs read; val$all picks between every dialog in the list
 * and only the selected one.
 */
class PoshActivitySelMarkReadClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySel this$0;
    final boolean val$all;

    PoshActivitySelMarkReadClickListener(PoshActivitySel this$0, boolean z) {
        this.this$0 = this$0;
        this.val$all = z;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("BaseConfig", 0);
        this.this$0.updateTabCounters = true;
        ArrayList dialogs;
        int a;
        TLRPC.TL_dialog dialog;
        if (this.val$all) {
            dialogs = this.this$0.getDialogsArray();
            // A null or empty list does nothing, so no counters change beyond the tab refresh
            // flag.
            if (dialogs != null && !dialogs.isEmpty()) {
                for (a = 0; a < dialogs.size(); a++) {
                    dialog = (TLRPC.TL_dialog) dialogs.get(a);
                    if (dialog.unread_count > 0) {
                        // Dialogs with real unread messages are marked read up to top_message,
                        // clamped to 0 so a negative id never goes out.
                        MessagesController.getInstance(this.this$0.currentAccount).markDialogAsRead(dialog.id, Math.max(0, dialog.top_message), Math.max(0, dialog.top_message), dialog.last_message_date, true, 0, false);
                    } else if (preferences.getInt("unread_" + dialog.id, 0) == 1) {
                        // A dialog with no unread count but a stored "unread_<id>" flag of 1 was
                        // marked unread by hand; that flag is cleared instead.
                        this.this$0.resetUnread(preferences, dialog.id);
                    }
                }
                return;
            }
            return;
        }
        // Assumes selectedDialog is still in dialogs_dict; a missing entry throws on the next
        // line.
        dialog = (TLRPC.TL_dialog) MessagesController.getInstance(this.this$0.currentAccount).dialogs_dict.get(this.this$0.selectedDialog);
        if (dialog.unread_count > 0) {
            MessagesController.getInstance(this.this$0.currentAccount).markDialogAsRead(dialog.id, Math.max(0, dialog.top_message), Math.max(0, dialog.top_message), dialog.last_message_date, false, 0, false);
        } else if (preferences.getInt("unread_" + dialog.id, 0) == 1) {
            this.this$0.resetUnread(preferences, dialog.id);
        }
    }
}
