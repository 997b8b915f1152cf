/*
 * Leaves a channel or supergroup after the user confirms the alert built by
 * PushListLeaveChatClickListener. It removes the current user from the chat whose id is the
 * negated selected dialog id. On tablets it also posts closeChats for that dialog.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;

class PushListDeleteUserClickListener implements DialogInterface.OnClickListener {
    final PushListLeaveChatClickListener parent;

    PushListDeleteUserClickListener(PushListLeaveChatClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is not read; this listener is attached only to the OK button, so any
        // call means confirmation.
        MessagesController.getInstance(
                parent.parent.pushList.currentAccount).deleteUserFromChat(
                        (int) -parent.parent.pushList.selectedDialog,
                        UserConfig.getInstance(
                                parent.parent.pushList.currentAccount).getCurrentUser(), null);
        if (AndroidUtilities.isTablet()) {
            NotificationCenter.getInstance(parent.parent.pushList.currentAccount).postNotificationName(
                    NotificationCenter.closeChats, parent.parent.pushList.selectedDialog);
        }
    }
}
