/*
 * Handles the two-item sheet shown for a long-pressed channel or supergroup. Item 0 removes the
 * dialog from its category and reloads the list. Any other item opens a confirmation whose text
 * depends on the chat's megagroup and creator flags; its OK button passes the work to
 * DeleteFromChatListener.
 */
package com.tools.cat;

import android.content.DialogInterface;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;

class ChannelOptionListener implements DialogInterface.OnClickListener {
	final ItemLongClickListener owner;
	final TLRPC.Chat chat;

	ChannelOptionListener(ItemLongClickListener owner, TLRPC.Chat chat) {
		this.owner = owner;
		this.chat = chat;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if (i == 0) {
			owner.fragment.removeFromCategory((int) owner.fragment.selectedDialog);
			// After removal, the dialogs are reloaded through loadDialogs2, from the cache while
			// the dialog list's end has not been reached.
			MessagesController.getInstance(owner.fragment.currentAccount).loadDialogs2(-1, 100, !MessagesController.getInstance(owner.fragment.currentAccount).dialogsEndReached);
			return;
		}
		AlertDialog.Builder builder1 = new AlertDialog.Builder(owner.fragment.getParentActivity());
		builder1.setTitle(LocaleController.getString("AppName", R.string.AppName));
		// A megagroup non-creator gets MegaLeaveAlert and a megagroup creator gets
		// MegaDeleteAlert. A channel creator gets ChannelDeleteAlert, and every other case,
		// including a null chat, gets ChannelLeaveAlert.
		builder1.setMessage(LocaleController.getString(chat != null && chat.megagroup ? (!chat.creator ? "MegaLeaveAlert" : "MegaDeleteAlert") : (chat != null && chat.creator ? "ChannelDeleteAlert" : "ChannelLeaveAlert"), chat != null && chat.megagroup ? (!chat.creator ? R.string.MegaLeaveAlert : R.string.MegaDeleteAlert) : (chat != null && chat.creator ? R.string.ChannelDeleteAlert : R.string.ChannelLeaveAlert)));
		builder1.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DeleteFromChatListener(this));
		builder1.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
		owner.fragment.showDialog(builder1.create());
	}
}
