/*
 * Carries out the deletion confirmed in DeleteChatListener's alert, reading the target from the
 * fragment's selectedDialog. With option 1 it leaves and deletes a group or deletes a private
 * chat, blocks the user when blockUser is set, and on tablets posts closeChats so an open chat
 * pane closes. Any other option calls deleteDialog with mode 1 instead of 0.
 */
package com.tools.cat;

import android.content.DialogInterface;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

class DeleteChatConfirmListener implements DialogInterface.OnClickListener {
	final DeleteChatListener owner;
	final int option;

	DeleteChatConfirmListener(DeleteChatListener owner, int option) {
		this.owner = owner;
		this.option = option;
	}

	@Override
	public void onClick(DialogInterface d, int i) {
		// Reached with option 1, the sheet's Delete item, which takes this full delete path.
		if (option == 1) {
			if (owner.deleteAndExit) {
				// Group dialogs carry the chat id negated in the low 32 bits, so negating recovers
				// it; for example, -123 gives chat 123.
				TLRPC.Chat chat = MessagesController.getInstance(owner.owner.fragment.currentAccount).getChat(-(int) owner.owner.fragment.selectedDialog);
				// The user is removed from the chat only when the chat is unknown or the user is
				// still in it. If they have already left, the dialog is just deleted.
				if (chat == null || !ChatObject.isNotInChat(chat)) {
					MessagesController.getInstance(owner.owner.fragment.currentAccount).deleteUserFromChat(-(int) owner.owner.fragment.selectedDialog, MessagesController.getInstance(owner.owner.fragment.currentAccount).getUser(UserConfig.getInstance(owner.owner.fragment.currentAccount).getClientUserId()), null);
					// Leaving keeps a basic group in the list, so its chat is deleted as well.
					MessagesController.getInstance(owner.owner.fragment.currentAccount).deleteDialog(owner.owner.fragment.selectedDialog, 0);
				} else {
					MessagesController.getInstance(owner.owner.fragment.currentAccount).deleteDialog(owner.owner.fragment.selectedDialog, 0);
				}
			} else {
				// Private chats and bots are deleted directly.
				MessagesController.getInstance(owner.owner.fragment.currentAccount).deleteDialog(owner.owner.fragment.selectedDialog, 0);
			}
			// blockUser is set when the dialog is a bot, so Delete and Stop also blocks it.
			if (owner.blockUser) {
				MessagesController.getInstance(owner.owner.fragment.currentAccount).blockUser((int) owner.owner.fragment.selectedDialog);
			}
			if (AndroidUtilities.isTablet()) {
				NotificationCenter.getInstance(owner.owner.fragment.currentAccount).postNotificationName(NotificationCenter.closeChats, owner.owner.fragment.selectedDialog);
			}
		} else {
			MessagesController.getInstance(owner.owner.fragment.currentAccount).deleteDialog(owner.owner.fragment.selectedDialog, 1);
		}
	}
}
