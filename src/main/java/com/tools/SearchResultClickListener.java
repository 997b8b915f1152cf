/*
 * Opens the item the user taps in the dialogs list or the search results. It first turns the
 * tapped object into a dialog id, and for a found message also a message id. In select-only mode
 * that id goes back to the fragment as the result. Otherwise the id is split into the Bundle keys
 * that ChatActivity reads, and the chat is pushed once MessagesController allows it.
 */
package com.tools;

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

class SearchResultClickListener implements RecyclerListView.OnItemClickListener {
    final MainTabsFragment fragment;

    SearchResultClickListener(MainTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps that arrive with no list or adapter set are ignored.
        if (fragment.listView == null || fragment.listView.getAdapter() == null) {
            return;
        }
        RecyclerView.Adapter adapter = fragment.listView.getAdapter();
        long dialog_id = 0;
        int message_id = 0;
        // The active adapter decides how the position is read. The same list view shows either the
        // dialogs or the search results.
        if (adapter == fragment.dialogsAdapter) {
            TLRPC.TL_dialog dialog = fragment.dialogsAdapter.getItem(position);
            if (dialog == null) {
                return;
            }
            dialog_id = dialog.id;
        } else if (adapter == fragment.dialogsSearchAdapter) {
            Object object = fragment.dialogsSearchAdapter.getItem(position);
            if (object instanceof TLRPC.User) {
                TLRPC.User user = (TLRPC.User) object;
                dialog_id = user.id;
                if (fragment.dialogsSearchAdapter.isGlobalSearch(position)) {
                    // Global search results may not be cached yet. They are stored in memory and
                    // in storage so the chat screen can find them by id.
                    ArrayList<TLRPC.User> users = new ArrayList<>();
                    users.add(user);
                    MessagesController.getInstance(fragment.currentAccount).putUsers(users, false);
                    MessagesStorage.getInstance(fragment.currentAccount).putUsersAndChats(users, null, false, true);
                }
                if (!fragment.onlySelect) {
                    fragment.dialogsSearchAdapter.putRecentSearch(dialog_id, user);
                }
            } else if (object instanceof TLRPC.Chat) {
                if (fragment.dialogsSearchAdapter.isGlobalSearch(position)) {
                    ArrayList<TLRPC.Chat> chats = new ArrayList<>();
                    chats.add((TLRPC.Chat) object);
                    MessagesController.getInstance(fragment.currentAccount).putChats(chats, false);
                    MessagesStorage.getInstance(fragment.currentAccount).putUsersAndChats(null, chats, false, true);
                }
                TLRPC.Chat chat = (TLRPC.Chat) object;
                // Positive chat ids become negative dialog ids, for example 55 becomes -55. Other
                // ids are converted by makeBroadcastId.
                if (chat.id > 0) {
                    dialog_id = -chat.id;
                } else {
                    dialog_id = AndroidUtilities.makeBroadcastId(chat.id);
                }
                if (!fragment.onlySelect) {
                    fragment.dialogsSearchAdapter.putRecentSearch(dialog_id, chat);
                }
            } else if (object instanceof TLRPC.EncryptedChat) {
                TLRPC.EncryptedChat chat = (TLRPC.EncryptedChat) object;
                // encrypted chats keep their id in the high 32 bits
                dialog_id = ((long) chat.id) << 32;
                if (!fragment.onlySelect) {
                    fragment.dialogsSearchAdapter.putRecentSearch(dialog_id, chat);
                }
            } else if (object instanceof MessageObject) {
                MessageObject messageObject = (MessageObject) object;
                // A found message opens its own dialog scrolled to it. The current query is also
                // passed to the adapter for hashtag collection.
                dialog_id = messageObject.getDialogId();
                message_id = messageObject.getId();
                fragment.dialogsSearchAdapter.addHashtagsFromMessage(fragment.dialogsSearchAdapter.getLastSearchString());
            } else if (object instanceof String) {
                // A string item only opens the search field with that text. The dialog id stays 0,
                // so the check below returns.
                fragment.actionBar.openSearchField((String) object);
            }
        }
        // Zero means nothing openable was resolved, for example a null dialog row or an item of
        // another type.
        if (dialog_id == 0) {
            return;
        }
        if (fragment.onlySelect) {
            fragment.didSelectResult(dialog_id, true, false);
        } else {
            Bundle args = new Bundle();
            // The low 32 bits and the high 32 bits are read apart. Dialog -123 gives lower_part
            // -123 and high_id -1, so chat_id is 123. User 456 gives user_id 456. An encrypted id
            // of 7 shifted left gives lower 0 and high 7, so enc_id is 7.
            int lower_part = (int) dialog_id;
            int high_id = (int) (dialog_id >> 32);
            if (lower_part != 0) {
                // A high part of 1 stores the low part as the chat id unchanged, with no sign
                // flip.
                if (high_id == 1) {
                    args.putInt("chat_id", lower_part);
                } else {
                    if (lower_part > 0) {
                        args.putInt("user_id", lower_part);
                    } else if (lower_part < 0) {
                        // For a message found in a group that was migrated, the old negative id is
                        // kept as migrated_to and the channel it moved to is opened instead.
                        if (message_id != 0) {
                            TLRPC.Chat chat = MessagesController.getInstance(fragment.currentAccount).getChat(-lower_part);
                            if (chat != null && chat.migrated_to != null) {
                                args.putInt("migrated_to", lower_part);
                                lower_part = -chat.migrated_to.channel_id;
                            }
                        }
                        args.putInt("chat_id", -lower_part);
                    }
                }
            } else {
                args.putInt("enc_id", high_id);
            }
            // Without a message to jump to, the search field is closed before the chat opens.
            if (message_id != 0) {
                args.putInt("message_id", message_id);
            } else {
                if (fragment.actionBar != null) {
                    fragment.actionBar.closeSearchField();
                }
            }
            if (AndroidUtilities.isTablet()) {
                // On tablets, tapping the already opened dialog in the main list does nothing. A
                // search result for it still reopens the chat.
                if (fragment.openedDialogId == dialog_id && adapter != fragment.dialogsSearchAdapter) {
                    return;
                }
                if (fragment.dialogsAdapter != null) {
                    // The opened id is stored on the fragment and passed to the adapter, and
                    // visible rows are refreshed to show the new selection.
                    fragment.dialogsAdapter.setOpenedDialogId(fragment.openedDialogId = dialog_id);
                    fragment.updateVisibleRows(512);
                }
            }
            // When a search string is set, other open chats are closed before the new chat is
            // pushed. Either way the push happens only if checkCanOpenChat allows it.
            if (fragment.searchString != null) {
                if (!MessagesController.getInstance(fragment.currentAccount).checkCanOpenChat(args, fragment)) {
                    return;
                }
                NotificationCenter.getInstance(fragment.currentAccount).postNotificationName(NotificationCenter.closeChats);
                fragment.presentFragment(new ChatActivity(args));
            } else {
                if (!MessagesController.getInstance(fragment.currentAccount).checkCanOpenChat(args, fragment)) {
                    return;
                }
                fragment.presentFragment(new ChatActivity(args));
            }
        }
    }
}
