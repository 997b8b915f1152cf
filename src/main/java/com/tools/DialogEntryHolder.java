/*
 * Long-press handler for the hidden chats list. In search it asks whether to clear the search
 * history. On a chat row it stores the chat in fragment.selectedDialog and shows a two-item sheet;
 * the sheet's listener receives what decides its action: the chat for channels, or the chat and
 * bot flags for other dialogs.
 */
package com.tools;

import android.view.View;

import org.telegram.messenger.DialogObject;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.Components.RecyclerListView;

import java.util.ArrayList;

/**
 * Long press in the hidden chats: on a chat, a sheet to unhide it or to delete or leave it; on a
 * recent search or a string row of the search, the question to clear the search history.
 */
class DialogEntryHolder implements RecyclerListView.OnItemLongClickListener {
    final MainTabsFragment fragment;

    DialogEntryHolder(MainTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemClick(View view, int position) {
        // While the search adapter is shown, only string rows or the recent-search list lead to
        // the clear question; other rows return false.
        if (fragment.listView.getAdapter() == fragment.dialogsSearchAdapter) {
            if (!(fragment.dialogsSearchAdapter.getItem(position) instanceof String) && !fragment.dialogsSearchAdapter.isRecentSearchDisplayed()) {
                return false;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity());
            builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
            builder.setMessage(LocaleController.getString("ClearSearch", R.string.ClearSearch));
            builder.setPositiveButton(LocaleController.getString("ClearButton", R.string.ClearButton).toUpperCase(), new ClearRecentClickListener(this));
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            fragment.showDialog(builder.create());
            return true;
        }
        ArrayList<TLRPC.TL_dialog> dialogs = fragment.getDialogsArray();
        // Not handled while the fragment is only picking a chat, or for a position outside the
        // dialog list.
        if (fragment.onlySelect || position < 0 || position >= dialogs.size()) {
            return false;
        }
        TLRPC.TL_dialog dialog = dialogs.get(position);
        // Stored on the fragment before the sheet opens, so the sheet's listeners know which
        // dialog it is.
        fragment.selectedDialog = dialog.id;
        // The dialog id splits into its low and high 32 bits: a negative low half is a group id
        // and a positive one is a user id.
        int lowerId = (int) dialog.id;
        int highId = (int) (dialog.id >> 32);
        MessagesController controller = MessagesController.getInstance(fragment.currentAccount);
        String unhide = LocaleController.getString("RemoveFromHidden", R.string.RemoveFromHidden);
        int[] icons = {R.drawable.chats_unhide, R.drawable.chats_delete};
        BottomSheet.Builder builder = new BottomSheet.Builder(fragment.getParentActivity());
        if (DialogObject.isChannel(dialog)) {
            // The channel's chat id is the negated low half; if the chat is missing, chat is null
            // and the non-creator labels apply.
            TLRPC.Chat chat = controller.getChat(-lowerId);
            boolean creator = chat != null && chat.creator;
            // Four possible labels: the creator of a megagroup gets delete and a member gets
            // leave, and the same split holds for a channel.
            String leave = chat != null && chat.megagroup ? LocaleController.getString(creator ? "DeleteMegaMenu" : "LeaveMegaMenu", creator ? R.string.DeleteMegaMenu : R.string.LeaveMegaMenu)
                    : LocaleController.getString(creator ? "ChannelDeleteMenu" : "LeaveChannelMenu", creator ? R.string.ChannelDeleteMenu : R.string.LeaveChannelMenu);
            builder.setItems(new CharSequence[]{unhide, leave}, icons, new LeaveChannelClickListener(this, chat));
        } else {
            // A dialog whose high half is 1 counts as neither chat nor user, so it gets the plain
            // Delete label.
            boolean isChat = lowerId < 0 && highId != 1;
            // Only a user dialog looks up the user, and only to learn whether it is a bot.
            TLRPC.User user = !isChat && lowerId > 0 && highId != 1 ? controller.getUser(lowerId) : null;
            boolean isBot = user != null && user.bot;
            String delete = isChat ? LocaleController.getString("DeleteChat", R.string.DeleteChat)
                    : LocaleController.getString(isBot ? "DeleteAndStop" : "Delete", isBot ? R.string.DeleteAndStop : R.string.Delete);
            builder.setItems(new CharSequence[]{unhide, delete}, icons, new DeleteDialogClickListener(this, isChat, isBot));
        }
        fragment.showDialog(builder.create());
        return true;
    }
}
