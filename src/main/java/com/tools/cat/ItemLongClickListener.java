/*
 * Handles long presses in the fragment's list. In select-only mode, while search results are
 * shown, or when there is no activity, it can only offer to clear recent searches or hashtags.
 * Otherwise it stores the pressed dialog in selectedDialog and shows a bottom sheet with Remove
 * from category plus a leave or delete entry. ChannelOptionListener handles the choice for
 * channels and DeleteChatListener for all other dialogs; both read selectedDialog back from the
 * fragment.
 */
package com.tools.cat;

import android.view.View;

import java.util.ArrayList;

import org.telegram.messenger.DialogObject;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.Components.RecyclerListView;

class ItemLongClickListener implements RecyclerListView.OnItemLongClickListener {
	final CategoryFragment fragment;

	ItemLongClickListener(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemClick(View view, int position) {
		if (fragment.onlySelect || fragment.searching && fragment.searchWas || fragment.getParentActivity() == null) {
			// The clear prompt needs the search adapter attached to the list. The entry must be a
			// String, or the recent list must be on display; every other case returns false and
			// shows no sheet.
			if ((fragment.searchWas && fragment.searching || fragment.dialogsSearchAdapter.isRecentSearchDisplayed()) && fragment.listView.getAdapter() == fragment.dialogsSearchAdapter) {
				Object entry = fragment.dialogsSearchAdapter.getItem(position);
				if (entry instanceof String || fragment.dialogsSearchAdapter.isRecentSearchDisplayed()) {
					AlertDialog.Builder builder_search = new AlertDialog.Builder(fragment.getParentActivity());
					builder_search.setTitle(LocaleController.getString("AppName", R.string.AppName));
					builder_search.setMessage(LocaleController.getString("ClearSearch", R.string.ClearSearch));
					builder_search.setPositiveButton(LocaleController.getString("ClearButton", R.string.ClearButton).toUpperCase(), new ClearSearchListener(this));
					builder_search.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
					fragment.showDialog(builder_search.create());
					return true;
				}
			}

			return false;
		}

		ArrayList<TLRPC.TL_dialog> dialogs = fragment.getDialogsArray();

		// Positions outside the dialog array return false, so the press is not consumed.
		if (position < 0) {
			return false;
		}

		if (position >= dialogs.size()) {
			return false;
		}

		TLRPC.TL_dialog dialog = dialogs.get(position);

		// The id is kept on the fragment because the sheet and confirm listeners read it later
		// instead of getting it passed in.
		fragment.selectedDialog = dialog.id;
		final boolean pinned = dialog.pinned;

		BottomSheet.Builder builder = new BottomSheet.Builder(fragment.getParentActivity());

		// The 64-bit id is split into two halves. For example, (1L << 32) | 5 gives lower_id 5 and
		// high_id 1, and a high_id of 1 rules out both the group and the user case below.
		final int lower_id = (int) fragment.selectedDialog;
		final int high_id = (int) (fragment.selectedDialog >> 32);

		if (DialogObject.isChannel(dialog)) {
			TLRPC.Chat chat = MessagesController.getInstance(fragment.currentAccount).getChat(-lower_id);
			final int[] icons = new int[]{
					R.drawable.chats_remove,
					R.drawable.chats_delete
			};
			// For a megagroup, the second item reads Delete or Leave according to the creator
			// flag. Plain channels, and a null chat, get the channel wording, with a null chat
			// falling to Leave.
			builder.setItems(chat != null && chat.megagroup ? new CharSequence[]{
					LocaleController.getString("RemoveFromCat", R.string.RemoveFromCat),
					(chat != null && chat.creator ? LocaleController.getString("DeleteMegaMenu", R.string.DeleteMegaMenu) : LocaleController.getString("LeaveMegaMenu", R.string.LeaveMegaMenu))
			} : new CharSequence[]{
					LocaleController.getString("RemoveFromCat", R.string.RemoveFromCat),
					(chat != null && chat.creator ? LocaleController.getString("ChannelDeleteMenu", R.string.ChannelDeleteMenu) : LocaleController.getString("LeaveChannelMenu", R.string.LeaveChannelMenu))
			}, icons, new ChannelOptionListener(this, chat));
		} else {
			// A negative lower id marks a group, and only positive ids are looked up as users, so
			// isBot needs a cached user with the bot flag.
			final boolean isChat = lower_id < 0 && high_id != 1;
			TLRPC.User user = null;
			if (!isChat && lower_id > 0 && high_id != 1) {
				user = MessagesController.getInstance(fragment.currentAccount).getUser(lower_id);
			}
			final boolean isBot = user != null && user.bot;
			final int[] icons = new int[]{
					R.drawable.chats_remove,
					R.drawable.chats_delete
			};
			// The second item reads Delete Chat for groups, Delete and Stop for bots, and Delete
			// otherwise. isChat and isBot reach the listener as deleteAndExit and blockUser.
			builder.setItems(new CharSequence[]{
					LocaleController.getString("RemoveFromCat", R.string.RemoveFromCat),
					isChat ? LocaleController.getString("DeleteChat", R.string.DeleteChat) : (isBot ? LocaleController.getString("DeleteAndStop", R.string.DeleteAndStop) : LocaleController.getString("Delete", R.string.Delete))
			}, icons, new DeleteChatListener(this, isChat, isBot));
		}
		fragment.showDialog(builder.create());
		// Returning true consumes the long press once the sheet is shown.
		return true;
	}
}
