/*
 * Builds the long-press menu for the PushList. Outside select-only mode, and when no searched
 * results are shown, it stores the pressed dialog's id in pushList.selectedDialog. It then shows a
 * bottom sheet whose first item moves the dialog to the main list and whose second deletes or
 * leaves it. Channels and supergroups get PushListLeaveChatClickListener, other dialogs
 * PushListDeleteChatClickListener, and both read selectedDialog later, so it is set before the
 * sheet is shown. While search results or recent searches are shown, it can instead offer to clear
 * the search history. It returns true only when a dialog is shown.
 */
package org.telegram.ui;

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

class PushListItemLongClickListener implements RecyclerListView.OnItemLongClickListener {
    final PushList pushList;

    PushListItemLongClickListener(PushList pushList) {
        this.pushList = pushList;
    }

    @Override
    public boolean onItemClick(View view, final int position) {

        // The dialog menu appears only outside select-only mode, when searched results are not on
        // screen, and with an attached activity.
        if ((!pushList.onlySelect && (!pushList.searching || !pushList.searchWas) && pushList.getParentActivity() != null)) {
            ArrayList<TLRPC.TL_dialog> dialogs = pushList.getDialogsArray();
            // Positions outside 0 to size-1 of the current dialogs array return false without
            // showing a menu.
            if (position < 0)
                return false;
            if(position >= dialogs.size()) return false;

            final TLRPC.TL_dialog dialog = dialogs.get(position);

            pushList.selectedDialog = dialog.id;
            boolean isPinned = dialog.pinned;
            BottomSheet.Builder builder = new BottomSheet.Builder(pushList.getParentActivity());
            // The lower half gives the peer id (negated for chats) and the high half marks special
            // ids.
            final int lower_id = (int) pushList.selectedDialog;
            final int high_id = (int) (pushList.selectedDialog >> 32);
            if (DialogObject.isChannel(dialog)) {
                TLRPC.Chat chat = MessagesController.getInstance(pushList.currentAccount).getChat(-lower_id);
                // Icons follow the item order: an arrow for moving to the main list and the delete
                // icon for the second item.
                int[] icons = new int[]{R.drawable.ic_list_arrow,R.drawable.tooltip_delete};
                String[] dialogsDelete;
                // A supergroup gets group wording and any other channel gets channel wording. The
                // creator sees delete instead of leave, and a null chat falls back to leave.
                if (chat != null && chat.megagroup) {
                    dialogsDelete = new String[]{
                            LocaleController.getString("MoveToMainList", R.string.MoveToMainList),
                            (chat != null && chat.creator ? LocaleController.getString("DeleteMegaMenu", R.string.DeleteMegaMenu) : LocaleController.getString("LeaveMegaMenu", R.string.LeaveMegaMenu)),

                    };

                } else {
                    dialogsDelete = new String[]{
                            LocaleController.getString("MoveToMainList", R.string.MoveToMainList),
                            (chat != null && chat.creator ? LocaleController.getString("ChannelDeleteMenu", R.string.ChannelDeleteMenu) : LocaleController.getString("LeaveChannelMenu", R.string.LeaveChannelMenu)),
                    };
                }

                builder.setItems(dialogsDelete, icons,new PushListLeaveChatClickListener(this,chat));
            } else {
                // A negative lower half with a high half other than 1 is a group. A positive lower
                // half is a user, looked up to see whether it is a bot.
                boolean isChat = lower_id < 0 && high_id != 1;
                TLRPC.User user = null;
                if (!isChat && lower_id > 0 && high_id != 1) {
                    user = MessagesController.getInstance(pushList.currentAccount).getUser(lower_id);
                }
                boolean isBot = user != null && user.bot;
                String[] options;
                if (isChat) {
                    options = new String[]{
                            LocaleController.getString("MoveToMainList", R.string.MoveToMainList),
                            LocaleController.getString("DeleteChat", R.string.DeleteChat)
                    };
                } else {
                    options = new String[]{
                            LocaleController.getString("MoveToMainList", R.string.MoveToMainList),
                            (isBot ? LocaleController.getString("DeleteAndStop", R.string.DeleteAndStop) : LocaleController.getString("Delete", R.string.Delete))
                    };
                }

                int[] icons = new int[]{R.drawable.ic_list_arrow,R.drawable.tooltip_delete};

                builder.setItems(options, icons,new PushListDeleteChatClickListener(this,isChat,isBot));
            }
           pushList.showDialog(builder.create());
            return true;
        } else if ((pushList.searchWas && pushList.searching) || pushList.dialogsSearchAdapter.isRecentSearchDisplayed()) {
            // Only a string item, or any entry while recent searches are displayed, offers
            // clearing; other search results fall through to return false.
            if (pushList.listView.getAdapter() == pushList.dialogsSearchAdapter && (pushList.dialogsSearchAdapter.getItem(position) instanceof String || pushList.dialogsSearchAdapter.isRecentSearchDisplayed())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(pushList.getParentActivity());
                builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
                builder.setMessage(LocaleController.getString("ClearSearch", R.string.ClearSearch));
                builder.setPositiveButton(LocaleController.getString("ClearButton", R.string.ClearButton).toUpperCase(),new PushListClearSearchClickListener(this));
                builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
                pushList.showDialog(builder.create());
                return true;
            }
        }
        return false;
    }
}
