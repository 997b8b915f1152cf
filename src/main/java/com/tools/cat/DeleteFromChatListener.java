/*
 * On confirmation from ChannelOptionListener's alert, removes the current user from the selected
 * channel or supergroup. The chat id is the negated low half of selectedDialog. On tablets it also
 * posts closeChats with the dialog id so an open chat view closes. Unlike the group path, it makes
 * no call to deleteDialog.
 */
package com.tools.cat;

import android.content.DialogInterface;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;

class DeleteFromChatListener implements DialogInterface.OnClickListener {
	final ChannelOptionListener owner;

	DeleteFromChatListener(ChannelOptionListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		MessagesController.getInstance(owner.owner.fragment.currentAccount).deleteUserFromChat(-(int) owner.owner.fragment.selectedDialog, UserConfig.getInstance(owner.owner.fragment.currentAccount).getCurrentUser(), null);
		if (AndroidUtilities.isTablet()) {
			NotificationCenter.getInstance(owner.owner.fragment.currentAccount).postNotificationName(NotificationCenter.closeChats, owner.owner.fragment.selectedDialog);
		}
	}
}
