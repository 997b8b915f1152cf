/*
 * Performs the deletion after the user confirms the alert, reading the account and selected dialog
 * id from the PushList through the two parent links. For the Delete item it either deletes a
 * dialog the user has already left, or removes the current user from the group and then deletes
 * the dialog. It then blocks the peer when it is a bot and, on tablets, posts closeChats for that
 * dialog. Other items call deleteDialog with a different mode.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

/**
 * Runs the confirmed delete; which is the menu item chosen, where 1, the sheet's Delete, deletes
 * the dialog (leaving a group, blocking a bot) and other values clear the history only.
 */
class PushListDeleteDialogClickListener implements DialogInterface.OnClickListener {

    final PushListDeleteChatClickListener parent;
    final int which;

    PushListDeleteDialogClickListener(PushListDeleteChatClickListener parent, int which)
    {
        this.parent = parent;
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (which == 1) {
            if (parent.isChat) {
                TLRPC.Chat currentChat = MessagesController.getInstance(
                        parent.parent.pushList.currentAccount).getChat((int) -parent.parent.pushList.selectedDialog);
                // For a chat the user is no longer in, only the dialog is removed and
                // deleteUserFromChat is skipped.
                if (currentChat != null && ChatObject.isNotInChat(currentChat)) {
                    MessagesController.getInstance(
                            parent.parent.pushList.currentAccount).deleteDialog(parent.parent.pushList.selectedDialog, 0);
                } else {
                    MessagesController.getInstance(
                            parent.parent.pushList.currentAccount).deleteUserFromChat((int) -parent.parent.pushList.selectedDialog, MessagesController.getInstance(
                                    parent.parent.pushList.currentAccount).getUser(
                                            UserConfig.getInstance(
                                                    parent.parent.pushList.currentAccount).getClientUserId()), null);
                    // Leaving keeps a basic group in the list, so its chat is deleted as well.
                    MessagesController.getInstance(
                            parent.parent.pushList.currentAccount).deleteDialog(parent.parent.pushList.selectedDialog, 0);
                }
            } else {
                MessagesController.getInstance(
                        parent.parent.pushList.currentAccount).deleteDialog(parent.parent.pushList.selectedDialog, 0);
            }
            if (parent.isBot) {
                // For a bot the dialog id is the bot's user id, so casting it to int gives the id
                // to block.
                MessagesController.getInstance(parent.parent.pushList.currentAccount).blockUser((int) (parent.parent.pushList.selectedDialog));
            }
            if (AndroidUtilities.isTablet()) {
                // On tablets the chat may be open beside the list, so closeChats is posted with
                // this dialog id.
                NotificationCenter.getInstance(parent.parent.pushList.currentAccount).postNotificationName(
                        NotificationCenter.closeChats, parent.parent.pushList.selectedDialog);
            }
        } else {
            // Mode 1 here, against 0 in the Delete branch, is the only difference from deleting.
            MessagesController.getInstance(parent.parent.pushList.currentAccount).deleteDialog(
                    parent.parent.pushList.selectedDialog, 1);
        }
    }
}
