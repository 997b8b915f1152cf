/*
 * Removes the current user from the selected group or channel after the leave alert is confirmed.
 * On tablets it also closes the chat if it is open.
 */
package com.tools;

import android.content.DialogInterface;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;

class DeleteFromChatClickListener implements DialogInterface.OnClickListener {
    final LeaveChannelClickListener parent;

    DeleteFromChatClickListener(LeaveChannelClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Negating the negative dialog id gives the chat id. The current user object comes from
        // UserConfig of the same account.
        MessagesController.getInstance(parent.holder.fragment.currentAccount).deleteUserFromChat((int) -parent.holder.fragment.selectedDialog, UserConfig.getInstance(parent.holder.fragment.currentAccount).getCurrentUser(), null);
        // On tablets a chat can stay open beside the list, so closeChats is posted with this
        // dialog id.
        if (AndroidUtilities.isTablet()) {
            NotificationCenter.getInstance(parent.holder.fragment.currentAccount).postNotificationName(NotificationCenter.closeChats, parent.holder.fragment.selectedDialog);
        }
    }
}
