/*
 * Carries out a confirmed delete from the chat menu. For a group, it removes the current account's
 * own user from the chat when the chat is not cached or still joined; otherwise it deletes the
 * dialog with mode 0. Other dialogs are deleted with mode 0 directly. Bots are also blocked, and
 * on tablets a closeChats notification is posted with the dialog id.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

class PoshActivitySelChatDeleteClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySelChatMenuClickListener owner;

    PoshActivitySelChatDeleteClickListener(final PoshActivitySelChatMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (owner.isChat) {
            // Group dialog ids are negative, so negating gives the chat id, e.g. -123 gives 123.
            TLRPC.Chat chat = MessagesController.getInstance(((PoshActivitySel)owner.parent.activity).currentAccount).getChat((int) (-owner.parent.activity.selectedDialog));
            // Leaving through deleteUserFromChat runs when the chat is not cached or the user is
            // still in it; once the user is out, only the local dialog is deleted.
            if (chat == null || !ChatObject.isNotInChat(chat)) {
                // The user passed is the account's own, looked up by getClientUserId.
                MessagesController.getInstance(((PoshActivitySel) owner.parent.activity).currentAccount).deleteUserFromChat((int) (-owner.parent.activity.selectedDialog), MessagesController.getInstance(((PoshActivitySel)owner.parent.activity).currentAccount).getUser(Integer.valueOf(UserConfig.getInstance(((PoshActivitySel)owner.parent.activity).currentAccount).getClientUserId())), null);
            } else {
                MessagesController.getInstance(((PoshActivitySel)owner.parent.activity).currentAccount).deleteDialog(owner.parent.activity.selectedDialog, 0);
            }
        } else {
            MessagesController.getInstance(((PoshActivitySel)owner.parent.activity).currentAccount).deleteDialog(owner.parent.activity.selectedDialog, 0);
        }
        // Checked separately from the isChat branch, so a bot dialog is both deleted and blocked.
        if (owner.isBot) {
            // The positive dialog id is cast to int and used as the user id to block.
            MessagesController.getInstance(((PoshActivitySel)owner.parent.activity).currentAccount).blockUser((int) owner.parent.activity.selectedDialog);
        }
        if (AndroidUtilities.isTablet()) {
            NotificationCenter.getInstance(((PoshActivitySel)owner.parent.activity).currentAccount).postNotificationName(NotificationCenter.closeChats, Long.valueOf(owner.parent.activity.selectedDialog));
        }
    }
}
