/*
 * Handles the two-item sheet for a long-pressed private chat, group or bot. Item 0 removes the
 * dialog from its category and reloads the list. Item 1 opens a confirmation whose text depends on
 * deleteAndExit, and its OK button passes the chosen index on to DeleteChatConfirmListener.
 * ItemLongClickListener sets deleteAndExit for groups and blockUser for bots.
 */
package com.tools.cat;

import android.content.DialogInterface;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;

class DeleteChatListener implements DialogInterface.OnClickListener {
	final ItemLongClickListener owner;
	final boolean deleteAndExit;
	final boolean blockUser;

	DeleteChatListener(ItemLongClickListener owner, boolean deleteAndExit, boolean blockUser) {
		this.owner = owner;
		this.deleteAndExit = deleteAndExit;
		this.blockUser = blockUser;
	}

	@Override
	public void onClick(DialogInterface dialog, final int which) {
		if (which == 0) {
			owner.fragment.removeFromCategory((int) owner.fragment.selectedDialog);
			// The reload matches the channel path: loadDialogs2, from the cache until the dialog
			// list's end is reached.
			MessagesController.getInstance(owner.fragment.currentAccount).loadDialogs2(-1, 100, !MessagesController.getInstance(owner.fragment.currentAccount).dialogsEndReached);
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(owner.fragment.getParentActivity());
		builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
		builder.setMessage(LocaleController.getString(deleteAndExit ? "AreYouSureDeleteAndExit" : "AreYouSureDeleteThisChat", deleteAndExit ? R.string.AreYouSureDeleteAndExit : R.string.AreYouSureDeleteThisChat));
		// The index goes along as the option, so the confirm step knows which item was picked.
		builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DeleteChatConfirmListener(this, which));
		builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
		owner.fragment.showDialog(builder.create());
	}
}
