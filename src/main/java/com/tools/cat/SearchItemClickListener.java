/*
 * Row click handler for CategoryFragment's list. It turns the clicked row into a dialog id, then
 * either reports that id or opens the chat. Rows come from the dialogs adapter or the search
 * adapter, and search results may be users, chats, secret chats, messages or strings. Global
 * results are cached before use. In select mode the id goes to didSelectResult; otherwise the id
 * is split into Bundle arguments for a new ChatActivity. A dialog id that is still 0 means there
 * is nothing to open.
 */
package com.tools.cat;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Components.RecyclerListView;

class SearchItemClickListener implements RecyclerListView.OnItemClickListener {
    final CategoryFragment fragment;

    SearchItemClickListener(CategoryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Without a list or an adapter there is no source to read the row from.
        if (fragment.listView == null || fragment.listView.getAdapter() == null) {
            return;
        }
        RecyclerView.Adapter adapter = fragment.listView.getAdapter();
        long dialog_id = 0;
        int message_id = 0;
        // Which branch runs depends on the adapter the list currently shows; any other adapter
        // leaves dialog_id at 0.
        if (adapter == fragment.dialogsAdapter) {
            TLRPC.TL_dialog dialog = fragment.dialogsAdapter.getItem(position);
            if (dialog == null) {
                return;
            }
            dialog_id = dialog.id;
        } else if (adapter == fragment.dialogsSearchAdapter) {
            Object obj = fragment.dialogsSearchAdapter.getItem(position);
            if (obj instanceof TLRPC.User) {
                dialog_id = ((TLRPC.User) obj).id;
                // Global search users are added to the in-memory controller and to storage before
                // they are used.
                if (fragment.dialogsSearchAdapter.isGlobalSearch(position)) {
                    ArrayList<TLRPC.User> users = new ArrayList<>();
                    users.add((TLRPC.User) obj);
                    MessagesController.getInstance(fragment.currentAccount).putUsers(users, false);
                    MessagesStorage.getInstance(fragment.currentAccount).putUsersAndChats(users, null, false, true);
                }
                // Recent searches are recorded only outside select mode.
                if (!fragment.onlySelect) {
                    fragment.dialogsSearchAdapter.putRecentSearch(dialog_id, (TLRPC.User) obj);
                }
            } else if (obj instanceof TLRPC.Chat) {
                if (fragment.dialogsSearchAdapter.isGlobalSearch(position)) {
                    ArrayList<TLRPC.Chat> chats = new ArrayList<>();
                    chats.add((TLRPC.Chat) obj);
                    MessagesController.getInstance(fragment.currentAccount).putChats(chats, false);
                    MessagesStorage.getInstance(fragment.currentAccount).putUsersAndChats(null, chats, false, true);
                }
                // A chat with a positive id gets its id negated, so chat 42 becomes dialog -42;
                // any other id goes through makeBroadcastId.
                if (((TLRPC.Chat) obj).id > 0) {
                    dialog_id = -((TLRPC.Chat) obj).id;
                } else {
                    dialog_id = AndroidUtilities.makeBroadcastId(((TLRPC.Chat) obj).id);
                }
                if (!fragment.onlySelect) {
                    fragment.dialogsSearchAdapter.putRecentSearch(dialog_id, (TLRPC.Chat) obj);
                }
            } else if (obj instanceof TLRPC.EncryptedChat) {
                // Secret chats keep their id in the high 32 bits. For example, id 5 gives 5 << 32
                // = 21474836480, whose low part is 0.
                dialog_id = ((long) ((TLRPC.EncryptedChat) obj).id) << 32;
                if (!fragment.onlySelect) {
                    fragment.dialogsSearchAdapter.putRecentSearch(dialog_id, (TLRPC.EncryptedChat) obj);
                }
            } else if (obj instanceof MessageObject) {
                MessageObject messageObject = (MessageObject) obj;
                dialog_id = messageObject.getDialogId();
                message_id = messageObject.getId();
                // A message result sets both the dialog and the message to open, and the last
                // search string is passed to addHashtagsFromMessage.
                fragment.dialogsSearchAdapter.addHashtagsFromMessage(fragment.dialogsSearchAdapter.getLastSearchString());
            } else if (obj instanceof String) {
                // A string result fills the search field with that string. dialog_id stays 0, so
                // the method returns below.
                fragment.actionBar.openSearchField((String) obj);
            }
        }
        if (dialog_id == 0) {
            return;
        }
        if (fragment.onlySelect) {
            fragment.didSelectResult(dialog_id, true, false);
        } else {
            Bundle args = new Bundle();
            // The id is split into parts. The low 32 bits hold a positive user id or a negated
            // chat id. A high part of 1 is read as a chat id. A low part of 0 means the high bits
            // hold a secret-chat id. For example, dialog -42 gives lower_part -42 and high_id -1,
            // which leads to chat_id 42.
            int lower_part = (int) dialog_id;
            int high_id = (int) (dialog_id >> 32);
            if (lower_part != 0) {
                if (high_id == 1) {
                    args.putInt("chat_id", lower_part);
                } else {
                    if (lower_part > 0) {
                        args.putInt("user_id", lower_part);
                    } else if (lower_part < 0) {
                        // Only for message results, a chat that has migrated keeps its old id as
                        // migrated_to and opens the channel instead.
                        if (message_id != 0) {
                            TLRPC.Chat chat = MessagesController.getInstance(fragment.currentAccount).getChat(-lower_part);
                            if (chat != null && chat.migrated_to != null) {
                                args.putInt("migrated_to", lower_part);
                                // lower_part becomes the negated channel id, so the negation below
                                // yields the positive channel id.
                                lower_part = -chat.migrated_to.channel_id;
                            }
                        }
                        args.putInt("chat_id", -lower_part);
                    }
                }
            } else {
                // For example, dialog 21474836480 gives a low part of 0 and enc_id 5.
                args.putInt("enc_id", high_id);
            }
            // Without a target message the search field is closed; with a target message it stays
            // open.
            if (message_id != 0) {
                args.putInt("message_id", message_id);
            } else {
                if (fragment.actionBar != null) {
                    fragment.actionBar.closeSearchField();
                }
            }
            // On tablets, tapping the dialog that is already open from the dialogs list does
            // nothing. Otherwise the opened id is recorded in the fragment and the adapter, and
            // the visible rows are refreshed.
            if (AndroidUtilities.isTablet()) {
                if (fragment.openedDialogId == dialog_id && adapter != fragment.dialogsSearchAdapter) {
                    return;
                } else if (fragment.dialogsAdapter != null) {
                    fragment.openedDialogId = dialog_id;
                    fragment.dialogsAdapter.setOpenedDialogId(dialog_id);
                    fragment.updateVisibleRows(512);
                }
            }
            // When a search string is set, open chats are closed through the notification centre
            // before the new chat is shown. Both paths open the chat only if checkCanOpenChat
            // passes.
            if (fragment.searchString != null) {
                if (MessagesController.getInstance(fragment.currentAccount).checkCanOpenChat(args, fragment)) {
                    NotificationCenter.getInstance(fragment.currentAccount).postNotificationName(NotificationCenter.closeChats);
                    fragment.presentFragment(new ChatActivity(args));
                }
            } else {
                if (MessagesController.getInstance(fragment.currentAccount).checkCanOpenChat(args, fragment)) {
                    fragment.presentFragment(new ChatActivity(args));
                }
            }

        }
    }
}
