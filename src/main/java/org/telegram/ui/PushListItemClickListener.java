/*
 * Opens the dialog tapped in the PushList, or reports it. The item is read from whichever adapter
 * the list currently shows. From the dialogs adapter it is a dialog; from the search adapter it is
 * a user, chat, secret chat, message or string, and each becomes one 64-bit dialog id. In
 * select-only mode that id goes to didSelectResult. Otherwise it is split into its lower and high
 * 32-bit halves to build ChatActivity arguments, and the chat is presented once checkCanOpenChat
 * allows it.
 */
package org.telegram.ui;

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
import org.telegram.ui.Components.RecyclerListView;

class PushListItemClickListener implements RecyclerListView.OnItemClickListener {
    final PushList pushList;

    PushListItemClickListener(PushList pushList) {
        this.pushList = pushList;
    }

    @Override
    public void onItemClick(View view, int position) {
        // do internal checks
        if (pushList.listView == null || pushList.listView.getAdapter() == null) {
            return;
        }
        // take data from adapter
        RecyclerView.Adapter adapter = pushList.listView.getAdapter();
        long dialog_id = 0;
        int message_id = 0;
        if (adapter == pushList.dialogsAdapter) {
            // get dialog
            TLRPC.TL_dialog dialog = pushList.dialogsAdapter.getItem(position);
            // A missing item leaves nothing to open.
            if (dialog == null) return;
            dialog_id = dialog.id;
        } else if (adapter == pushList.dialogsSearchAdapter) {
            // get dialog via search data
            Object obj = pushList.dialogsSearchAdapter.getItem(position);
            if (obj instanceof TLRPC.User) {
                TLRPC.User user = (TLRPC.User) obj;
                dialog_id = user.id;
                // Global search results are added to MessagesController and MessagesStorage before
                // the chat is opened by id.
                if (pushList.dialogsSearchAdapter.isGlobalSearch(position)) {
                    ArrayList<TLRPC.User> users = new ArrayList<>();
                    users.add(user);
                    MessagesController.getInstance(pushList.currentAccount).putUsers(users, false);
                    MessagesStorage.getInstance(pushList.currentAccount).putUsersAndChats(users, null, false, true);
                }
                // Recent searches are recorded only in normal mode, never when the list is opened
                // just to select a dialog.
                if (!pushList.onlySelect)
                    pushList.dialogsSearchAdapter.putRecentSearch(dialog_id, user);
            } else {
                TLRPC.Chat chat = null;
                if (obj instanceof TLRPC.Chat) {
                    if (pushList.dialogsSearchAdapter.isGlobalSearch(position)) {
                        ArrayList<TLRPC.Chat> chats = new ArrayList<>();
                        chats.add((TLRPC.Chat) obj);
                        MessagesController.getInstance(pushList.currentAccount).putChats(chats, false);
                        MessagesStorage.getInstance(pushList.currentAccount).putUsersAndChats(null, chats, false, true);
                    }
                    chat = (TLRPC.Chat) obj;
                    // Positive chat ids become negative dialog ids, so chat 42 gives dialog -42.
                    // Other ids go through makeBroadcastId.
                    if (chat.id > 0) {
                        dialog_id = -chat.id;
                    } else {
                        dialog_id = AndroidUtilities.makeBroadcastId(chat.id);
                    }
                    if (!pushList.onlySelect)
                        pushList.dialogsSearchAdapter.putRecentSearch(dialog_id, chat);
                } else if (obj instanceof TLRPC.EncryptedChat) {
                    TLRPC.EncryptedChat encryptedChat = (TLRPC.EncryptedChat) obj;
                    // A secret chat id goes in the high 32 bits with a zero lower half, so id 5
                    // gives 5 << 32 = 21474836480. Below, lower_part is then 0 and high_id is
                    // passed as enc_id.
                    dialog_id = ((long) encryptedChat.id) << 32;
                    if (!pushList.onlySelect)
                        pushList.dialogsSearchAdapter.putRecentSearch(dialog_id, encryptedChat);
                } else if (obj instanceof MessageObject) {
                    MessageObject messageObject = (MessageObject) obj;
                    dialog_id = messageObject.getDialogId();
                    message_id = messageObject.getId();
                    // A message result records hashtags from the current search string, and the
                    // chat later opens at that message.
                    pushList.dialogsSearchAdapter.addHashtagsFromMessage(pushList.dialogsSearchAdapter.getLastSearchString());
                } else if (obj instanceof String) {
                    // A string item is put into the search field and leaves dialog_id at 0, so the
                    // method returns just below.
                    pushList.actionBar.openSearchField((String) obj);
                }
            }
        }
        // Zero means nothing openable was tapped, for example a string item or an unknown object.
        if (dialog_id == 0) return;
        if (pushList.onlySelect) {
            pushList.didSelectResult(dialog_id, true, false);
        } else {
            // open chat with selected contact
            Bundle args = new Bundle();
            // The lower half holds a user id (positive) or a negated chat id; a high half of 1
            // marks an id whose lower half is passed directly as chat_id.
            int lower_part = (int) dialog_id;
            int high_id = (int) (dialog_id >> 32);
            if (lower_part != 0) {
                if (high_id == 1) {
                    args.putInt("chat_id", lower_part);
                } else {
                    if (lower_part > 0) {
                        args.putInt("user_id", lower_part);
                    } else if (lower_part < 0) {
                        // Only when jumping to a found message: if the group migrated to a
                        // channel, the channel is opened and the old group id is passed as
                        // migrated_to. For example, lower -42 with channel_id 900 gives
                        // migrated_to -42 and chat_id 900.
                        if (message_id != 0) {
                            TLRPC.Chat chat = MessagesController.getInstance(pushList.currentAccount).getChat(-lower_part);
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
            if (message_id != 0) {
                args.putInt("message_id", message_id);
            } else {
                // Without a target message, the search field is closed as the chat opens.
                if (pushList.actionBar != null)
                    pushList.actionBar.closeSearchField();
            }
            if (AndroidUtilities.isTablet()) {
                // On tablets, tapping the already opened dialog in the main list does nothing,
                // while a search result for it still opens it again.
                if (pushList.openedDialogId == dialog_id && adapter != pushList.dialogsSearchAdapter) {
                    return;
                }
                if (pushList.dialogsAdapter != null) {
                    // The opened id is stored and given to the adapter, and the selection rows are
                    // refreshed so the highlight moves.
                    pushList.openedDialogId = dialog_id;
                    pushList.dialogsAdapter.setOpenedDialogId(pushList.openedDialogId);
                    pushList.updateVisibleRows(MessagesController.UPDATE_MASK_SELECT_DIALOG);
                }
            }
            // With a search string set, closeChats is posted before the new chat is presented;
            // both branches still need checkCanOpenChat to pass.
            if (pushList.searchString != null) {
                if (MessagesController.getInstance(pushList.currentAccount).checkCanOpenChat(args, pushList)) {
                    NotificationCenter.getInstance(pushList.currentAccount).postNotificationName(NotificationCenter.closeChats);
                    pushList.presentFragment(new ChatActivity(args));
                }
            } else {
                if (MessagesController.getInstance(pushList.currentAccount).checkCanOpenChat(args, pushList)) {
                    pushList.presentFragment(new ChatActivity(args));
                }
            }
        }
    }
}
