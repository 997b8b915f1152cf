/*
 * Runs the user's confirmed choice from the chat action sheet once the second alert is accepted.
 * The parent listener supplies the flags and the holder, and the holder gives the fragment's
 * account and selected dialog id. The chosen path deletes the dialog, optionally leaves the group
 * and blocks the user, and on tablets asks open chat screens to close.
 */
package com.tools;

import android.content.DialogInterface;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    final DeleteDialogClickListener parent;
    /**
     * This is the index of the item picked in the first sheet. It is distinct from the OK button
     * index that onClick receives as its parameter, which the method ignores.
     */
    final int which;

    ConfirmDeleteClickListener(DeleteDialogClickListener parent, int which) {
        this.parent = parent;
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 1 is the sheet's Delete, which takes the delete path below; any other index only
        // clears the history.
        if (this.which == 1) {
            // Group dialogs use negative ids, so negating selectedDialog gives the chat id. For
            // example, a selectedDialog of -123 looks up chat 123.
            if (parent.deleteAndExit) {
                TLRPC.Chat currentChat = MessagesController.getInstance(parent.holder.fragment.currentAccount).getChat((int) -parent.holder.fragment.selectedDialog);
                // A chat missing from the cache is treated as one the user is still in, so the
                // user leaves first. A chat the user already left is only deleted.
                if (currentChat == null || !ChatObject.isNotInChat(currentChat)) {
                    MessagesController.getInstance(parent.holder.fragment.currentAccount).deleteUserFromChat((int) -parent.holder.fragment.selectedDialog, MessagesController.getInstance(parent.holder.fragment.currentAccount).getUser(UserConfig.getInstance(parent.holder.fragment.currentAccount).getClientUserId()), null);
                    // Leaving keeps a basic group in the list, so its chat is deleted as well.
                    MessagesController.getInstance(parent.holder.fragment.currentAccount).deleteDialog(parent.holder.fragment.selectedDialog, 0);
                } else {
                    MessagesController.getInstance(parent.holder.fragment.currentAccount).deleteDialog(parent.holder.fragment.selectedDialog, 0);
                }
            } else {
                MessagesController.getInstance(parent.holder.fragment.currentAccount).deleteDialog(parent.holder.fragment.selectedDialog, 0);
            }
            if (parent.blockUser) {
                // The blocking cast assumes a user dialog, whose id is the positive user id. The
                // flag is applied after the delete, whichever delete branch ran.
                MessagesController.getInstance(parent.holder.fragment.currentAccount).blockUser((int) parent.holder.fragment.selectedDialog);
            }
            // On tablets the chat may be open beside the list, so a closeChats notice carrying
            // this dialog id is sent.
            if (AndroidUtilities.isTablet()) {
                NotificationCenter.getInstance(parent.holder.fragment.currentAccount).postNotificationName(NotificationCenter.closeChats, parent.holder.fragment.selectedDialog);
            }
        } else {
            MessagesController.getInstance(parent.holder.fragment.currentAccount).deleteDialog(parent.holder.fragment.selectedDialog, 1);
        }
    }
}
