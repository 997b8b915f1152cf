package org.telegram.messenger;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.tools.Models.UserUpdateHandler;
import com.tools.tabs.DialogFilter;
import com.tools.tabs.TabManager;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.ProfileActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

/**
 * One account's users, chats and chat list, and the actions on them. Each action goes to the
 * server through ConnectionsManager, applies the server's answer to the local lists and posts
 * NotificationCenter.dialogsNeedReload. There is no local database: loading "from cache" also
 * asks the server.
 */
public class MessagesController {

    /**
     * 1024 is 1 << 10, a single bit.
     */
    public static final int UPDATE_MASK_SELECT_DIALOG = 1024;
    /** The server's limit of pinned dialogs. */
    public static final int maxPinnedDialogsCount = 5;

    /**
     * One controller per account slot. num must be below UserConfig.MAX_ACCOUNT_COUNT, or the
     * array index throws.
     */
    private static final MessagesController[] Instance = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;
    private final HashMap<Integer, TLRPC.User> users = new HashMap<>();
    private final HashMap<Integer, TLRPC.Chat> chats = new HashMap<>();

    /** Pinned dialogs first, then the newest last message first. */
    public ArrayList<TLRPC.TL_dialog> dialogs = new ArrayList<>();
    /**
     * Index of dialogs by id. putDialog and removeDialog keep both in step, holding the same
     * object in each.
     */
    public HashMap<Long, TLRPC.TL_dialog> dialogs_dict = new HashMap<>();
    /** The last message of each loaded dialog, by dialog id. */
    public HashMap<Long, MessageObject> dialogMessage = new HashMap<>();
    // Split of dialogs by sortDialogs, by the rules of org.telegram.ui.Dialogs.
    public ArrayList<TLRPC.TL_dialog> dialogsAll = new ArrayList<>();
    public ArrayList<TLRPC.TL_dialog> dialogsUsers = new ArrayList<>();
    public ArrayList<TLRPC.TL_dialog> dialogsGroups = new ArrayList<>();
    public ArrayList<TLRPC.TL_dialog> dialogsMegaGroups = new ArrayList<>();
    public ArrayList<TLRPC.TL_dialog> dialogsChannels = new ArrayList<>();
    public ArrayList<TLRPC.TL_dialog> dialogsBots = new ArrayList<>();
    // The push list's chats (TabManager) and the hidden ones (DialogFilter); a hidden chat is only
    // in dialogsHiddenOnly. dialogsPosh is filled by no feature.
    public ArrayList<TLRPC.TL_dialog> dialogsFavs = new ArrayList<>();
    public ArrayList<TLRPC.TL_dialog> dialogsPosh = new ArrayList<>();
    public ArrayList<TLRPC.TL_dialog> dialogsHiddenOnly = new ArrayList<>();
    /** Ids of the users the account blocked, as far as loaded or changed here. */
    public ArrayList<Integer> blockedUsers = new ArrayList<>();

    /**
     * Set while a dialog request is out. requestDialogs drops any other call meanwhile, a reload
     * too.
     */
    public boolean loadingDialogs;
    public boolean dialogsEndReached;
    public boolean serverDialogsEndReached;
    public int fontSize;
    private boolean dialogsInTransition;

    public static MessagesController getInstance(int num) {
        // Locks on the array so that check and create happen as one step across threads.
        synchronized (Instance) {
            if (Instance[num] == null) {
                Instance[num] = new MessagesController(num);
            }
            return Instance[num];
        }
    }

    private MessagesController(int account) {
        currentAccount = account;
        // The key must stay as spelled here to read the saved size. The default is 18 on tablets,
        // 16 otherwise.
        fontSize = ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Activity.MODE_PRIVATE)
                .getInt("fons_size", AndroidUtilities.isTablet() ? 18 : 16);
    }

    /**
     * One preferences file, not per account.
     */
    public static SharedPreferences getGlobalNotificationsSettings() {
        return ApplicationLoader.applicationContext.getSharedPreferences("Notifications", Activity.MODE_PRIVATE);
    }

    public TLRPC.User getUser(Integer id) {
        return users.get(id);
    }

    public TLRPC.Chat getChat(Integer id) {
        return chats.get(id);
    }

    /**
     * The server has no secret chats.
     */
    public TLRPC.EncryptedChat getEncryptedChat(int id) {
        return null;
    }

    public TLRPC.TL_dialog getDialog(long dialogId) {
        return dialogs_dict.get(dialogId);
    }

    /**
     * A later copy replaces the earlier one by id, so a reference taken before still shows the old
     * object. fromCache changes nothing, and a null list is ignored.
     */
    public void putUsers(ArrayList<TLRPC.User> list, boolean fromCache) {
        if (list != null) {
            for (TLRPC.User user : list) {
                users.put(user.id, user);
            }
        }
    }

    public void putChats(ArrayList<TLRPC.Chat> list, boolean fromCache) {
        if (list != null) {
            for (TLRPC.Chat chat : list) {
                chats.put(chat.id, chat);
            }
        }
    }

    /**
     * What the server pushes. A change of a user's profile: UserUpdateHandler records it against
     * the user as cached before it, then the cached user takes it. Another user's status: posted
     * as showStatusNotifications with the user and the update, on the main thread. A new message:
     * the chat list is loaded again and didReceiveNewMessages posted, on the main thread.
     */
    public void processUpdate(TLObject update) {
        UserUpdateHandler handler = new UserUpdateHandler();
        if (update instanceof TLRPC.TL_updateUserStatus || update instanceof TLRPC.TL_updateUserTyping) {
            // The id is read here, so the runnable below looks the user up only when it runs on
            // the main thread.
            int userId = update instanceof TLRPC.TL_updateUserStatus ? ((TLRPC.TL_updateUserStatus) update).user_id : ((TLRPC.TL_updateUserTyping) update).user_id;
            AndroidUtilities.runOnUIThread(() -> {
                TLRPC.User user = getUser(userId);
                // Only a status update changes the status. A typing update is posted without
                // touching the user.
                if (user != null && update instanceof TLRPC.TL_updateUserStatus) {
                    user.status = ((TLRPC.TL_updateUserStatus) update).online ? new TLRPC.TL_userStatusOnline() : new TLRPC.TL_userStatusOffline();
                }
                // Unknown users and the signed-in user's own updates are never posted.
                if (user != null && userId != UserConfig.getInstance(currentAccount).getClientUserId()) {
                    NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.showStatusNotifications, user, update);
                }
            });
        } else if (update instanceof TLRPC.TL_updateNewMessage) {
            TLRPC.Message message = ((TLRPC.TL_updateNewMessage) update).message;
            AndroidUtilities.runOnUIThread(() -> {
                // One more than is loaded leaves room for a new dialog. With 20 loaded this
                // reloads 21 from the top. While another load runs, this reload is dropped, but
                // the notification below is still posted.
                loadDialogs2(0, dialogs.size() + 1, false);
                ArrayList<MessageObject> objects = new ArrayList<>();
                objects.add(new MessageObject(currentAccount, message));
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.didReceiveNewMessages, message.dialog_id, objects);
            });
        } else if (update instanceof TLRPC.TL_updateUserName) {
            TLRPC.TL_updateUserName name = (TLRPC.TL_updateUserName) update;
            TLRPC.User user = getUser(name.user_id);
            // user may be null for a user not loaded. The handler still gets the update, and only
            // a known user changes.
            handler.onUserNameUpdated(user, name);
            if (user != null) {
                user.first_name = name.first_name;
                user.last_name = name.last_name;
                user.username = name.username;
            }
        } else if (update instanceof TLRPC.TL_updateUserPhone) {
            TLRPC.TL_updateUserPhone phone = (TLRPC.TL_updateUserPhone) update;
            TLRPC.User user = getUser(phone.user_id);
            handler.onUserPhoneUpdated(user, phone);
            if (user != null) {
                user.phone = phone.phone;
            }
        } else if (update instanceof TLRPC.TL_updateUserPhoto) {
            TLRPC.TL_updateUserPhoto photo = (TLRPC.TL_updateUserPhoto) update;
            TLRPC.User user = getUser(photo.user_id);
            handler.onUserPhotoUpdated(user, photo);
            if (user != null) {
                user.photo = photo.photo;
            }
        }
    }

    /**
     * The server keeps no sponsored proxy channel, so no dialog is the proxy's.
     */
    public boolean isProxyDialog(long dialogId) {
        return false;
    }

    /**
     * A chat opens only when its user or chat ("user_id" or "chat_id" in the arguments) is known.
     */
    public boolean checkCanOpenChat(Bundle bundle, BaseFragment fragment) {
        // getInt gives 0 for a missing key. When both ids are 0, the result is true.
        int userId = bundle.getInt("user_id");
        int chatId = bundle.getInt("chat_id");
        return userId != 0 ? getUser(userId) != null : chatId == 0 || getChat(chatId) != null;
    }

    /**
     * Opens the user or chat with this user name, asking the server when it is not known: type 0
     * presents its profile, another type its chat. An unknown name opens nothing.
     */
    public void openByUserName(String username, BaseFragment fragment, int type) {
        if (username == null || fragment == null) {
            return;
        }
        // A known name opens at once without a request. The search ignores case.
        TLObject peer = findByUserName(username);
        if (peer != null) {
            openPeer(peer, fragment, type);
            return;
        }
        TLRPC.TL_contacts_resolveUsername req = new TLRPC.TL_contacts_resolveUsername();
        req.username = username;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            // On an error nothing opens.
            if (error == null) {
                putUsers(((TLRPC.TL_contacts_resolvedPeer) response).users, false);
                putChats(((TLRPC.TL_contacts_resolvedPeer) response).chats, false);
                openPeer(findByUserName(username), fragment, type);
            }
        });
    }

    private void openPeer(TLObject peer, BaseFragment fragment, int type) {
        Bundle args = new Bundle();
        if (peer instanceof TLRPC.User) {
            args.putInt("user_id", ((TLRPC.User) peer).id);
        } else {
            args.putInt("chat_id", ((TLRPC.Chat) peer).id);
        }
        fragment.presentFragment(type == 0 ? new ProfileActivity(args) : new ChatActivity(args));
    }

    private TLObject findByUserName(String username) {
        // Users are searched before chats, so a user wins when both have the name. A null username
        // never matches.
        for (TLRPC.User user : users.values()) {
            if (username.equalsIgnoreCase(user.username)) {
                return user;
            }
        }
        for (TLRPC.Chat chat : chats.values()) {
            if (username.equalsIgnoreCase(chat.username)) {
                return chat;
            }
        }
        return null;
    }

    /**
     * Set while the list animates a dialog's removal.
     */
    public void setDialogsInTransition(boolean value) {
        dialogsInTransition = value;
    }

    public boolean isDialogsInTransition() {
        return dialogsInTransition;
    }

    /**
     * Loads count dialogs from index offset of the server's list; offset -1 continues after the
     * loaded ones.
     */
    public void loadDialogs(int offset, int count, boolean fromCache) {
        // Any negative offset continues at dialogs.size(). With 40 loaded, that is offset 40.
        requestDialogs(offset < 0 ? dialogs.size() : offset, count, false);
    }

    /**
     * Reloads the list from the top, at least as many dialogs as are loaded now, and drops the
     * dialogs the server no longer lists.
     */
    public void loadDialogs2(int offset, int count, boolean fromCache) {
        // offset is ignored and the list always starts at 0. Asking for fewer than are loaded
        // would drop the tail as unlisted. With count 21 and 40 loaded, 40 are asked for.
        requestDialogs(0, Math.max(count, dialogs.size()), true);
    }

    private void requestDialogs(int offset, int count, boolean reload) {
        // Only one dialog request at a time. A second call is dropped, not queued.
        if (loadingDialogs) {
            return;
        }
        loadingDialogs = true;
        TLRPC.TL_messages_getDialogs req = new TLRPC.TL_messages_getDialogs();
        req.offset = offset;
        req.limit = count;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            // Cleared on error too, so a failed request does not block later loads.
            loadingDialogs = false;
            if (error == null) {
                TLRPC.TL_messages_dialogs res = (TLRPC.TL_messages_dialogs) response;
                putUsers(res.users, false);
                putChats(res.chats, false);
                HashSet<Long> listed = new HashSet<>();
                for (TLRPC.TL_dialog dialog : res.dialogs) {
                    putDialog(dialog);
                    listed.add(dialog.id);
                }
                // Only a reload drops dialogs, so a page load never removes any.
                if (reload) {
                    // Iterates a copy because removeDialog changes dialogs during the loop.
                    for (TLRPC.TL_dialog dialog : new ArrayList<>(dialogs)) {
                        if (!listed.contains(dialog.id)) {
                            removeDialog(dialog.id);
                        }
                    }
                }
                putTopMessages(res.messages);
                // The end is reached when this page reaches the server's total: offset 40 plus 15
                // received meets count 55.
                dialogsEndReached = serverDialogsEndReached = offset + res.dialogs.size() >= res.count;
            }
            // Runs on error too, so every request ends with a sort and a dialogsNeedReload.
            sortDialogs(null);
            NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.dialogsNeedReload);
        });
    }

    /**
     * Adds the dialog, or updates the loaded one in place so that every list holding it sees the
     * change.
     */
    private void putDialog(TLRPC.TL_dialog dialog) {
        TLRPC.TL_dialog old = dialogs_dict.get(dialog.id);
        if (old == null) {
            dialogs.add(dialog);
            dialogs_dict.put(dialog.id, dialog);
            return;
        }
        // Copying into the old object keeps it the same instance in dialogs, dialogs_dict and the
        // split lists.
        old.peer = dialog.peer;
        old.top_message = dialog.top_message;
        old.last_message_date = dialog.last_message_date;
        old.unread_count = dialog.unread_count;
        old.unread_mentions_count = dialog.unread_mentions_count;
        old.unread_mark = dialog.unread_mark;
        old.pinned = dialog.pinned;
        old.pinnedNum = dialog.pinnedNum;
    }

    private void removeDialog(long dialogId) {
        TLRPC.TL_dialog dialog = dialogs_dict.remove(dialogId);
        // The last message goes even when the dialog itself was not loaded.
        dialogMessage.remove(dialogId);
        if (dialog != null) {
            // The per-type lists still hold it until the next sortDialogs, which every caller runs
            // right after.
            dialogs.remove(dialog);
            dialogsFavs.remove(dialog);
            dialogsPosh.remove(dialog);
            dialogsHiddenOnly.remove(dialog);
        }
    }

    private void putTopMessages(ArrayList<TLRPC.Message> messages) {
        for (TLRPC.Message message : messages) {
            // One entry per dialog. With several messages for a dialog, the last one in the list
            // wins.
            dialogMessage.put(message.dialog_id, new MessageObject(currentAccount, message));
        }
    }

    /**
     * Orders dialogs (pinned first by pin order, then newest last message first) and splits them
     * into the per-type lists, the push list's and the hidden ones. chatsDict, when given, is
     * searched for chats before the loaded ones.
     */
    public void sortDialogs(HashMap<Integer, TLRPC.Chat> chatsDict) {
        // Higher pinnedNum first, then the later date, then the higher top_message id as
        // tie-break.
        Collections.sort(dialogs, (a, b) -> {
            if (a.pinnedNum != b.pinnedNum) {
                return Integer.compare(b.pinnedNum, a.pinnedNum);
            }
            if (a.last_message_date != b.last_message_date) {
                return Integer.compare(b.last_message_date, a.last_message_date);
            }
            return Integer.compare(b.top_message, a.top_message);
        });
        dialogsAll.clear();
        dialogsUsers.clear();
        dialogsGroups.clear();
        dialogsMegaGroups.clear();
        dialogsChannels.clear();
        dialogsBots.clear();
        // dialogsPosh is not cleared here and keeps what it holds.
        dialogsFavs.clear();
        dialogsHiddenOnly.clear();
        for (TLRPC.TL_dialog dialog : dialogs) {
            dialogsAll.add(dialog);
            // Hidden is checked first, so a hidden dialog never enters dialogsFavs. It still
            // enters dialogsAll and one per-type list.
            if (DialogFilter.getInstance().isHidden(dialog.id)) {
                dialogsHiddenOnly.add(dialog);
            } else if (TabManager.isFavorite(dialog.id)) {
                dialogsFavs.add(dialog);
            }
            // lowerId is the id's low 32 bits and highId its high 32 bits. For example, dialog id
            // -100 gives lowerId -100 and highId -1.
            int lowerId = (int) dialog.id;
            int highId = (int) (dialog.id >> 32);
            if (DialogObject.isChannel(dialog)) {
                // A channel's chat is keyed by -lowerId. chatsDict is used only when it has that
                // key. An unknown chat goes to dialogsChannels.
                TLRPC.Chat chat = chatsDict != null && chatsDict.containsKey(-lowerId) ? chatsDict.get(-lowerId) : getChat(-lowerId);
                (chat != null && chat.megagroup ? dialogsMegaGroups : dialogsChannels).add(dialog);
            } else if (lowerId < 0 && highId != 1) {
                dialogsGroups.add(dialog);
            } else {
                // A highId of 1, a non-positive lowerId or an unknown user all go to dialogsUsers.
                TLRPC.User user = lowerId > 0 && highId != 1 ? getUser(lowerId) : null;
                (user != null && user.bot ? dialogsBots : dialogsUsers).add(dialog);
            }
        }
    }

    /**
     * Applies the server's state of one dialog after an action on it: gone when the answer holds
     * no dialog.
     */
    private void applyPeerDialogs(long dialogId, TLObject response, TLRPC.TL_error error) {
        if (error != null) {
            return;
        }
        TLRPC.TL_messages_peerDialogs res = (TLRPC.TL_messages_peerDialogs) response;
        putUsers(res.users, false);
        putChats(res.chats, false);
        // Only dialogId is removed when the answer is empty. Other loaded dialogs are untouched.
        if (res.dialogs.isEmpty()) {
            removeDialog(dialogId);
        } else {
            for (TLRPC.TL_dialog dialog : res.dialogs) {
                putDialog(dialog);
            }
            // The old last message goes first, so an answer without one leaves none rather than a
            // stale one.
            dialogMessage.remove(dialogId);
            putTopMessages(res.messages);
        }
        sortDialogs(null);
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.dialogsNeedReload);
    }

    /**
     * Loads count messages of the dialog older than maxId (0: the newest ones) and posts
     * NotificationCenter.messagesDidLoad with (dialogId, ArrayList of MessageObject newest first,
     * classGuid). Replies get their replyMessageObject.
     */
    public void loadMessages(long dialogId, int count, int maxId, int classGuid) {
        TLRPC.TL_messages_getHistory req = new TLRPC.TL_messages_getHistory();
        req.peer = dialogId;
        req.max_id = maxId;
        req.limit = count;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            ArrayList<MessageObject> objects = new ArrayList<>();
            if (error == null) {
                TLRPC.TL_messages_messages res = (TLRPC.TL_messages_messages) response;
                putUsers(res.users, false);
                putChats(res.chats, false);
                // Holds this page's messages by id, so a reply within the page finds its original
                // without a request.
                HashMap<Integer, MessageObject> byId = new HashMap<>();
                TLRPC.TL_messages_getMessages replies = new TLRPC.TL_messages_getMessages();
                replies.peer = dialogId;
                for (TLRPC.Message message : res.messages) {
                    MessageObject object = new MessageObject(currentAccount, message);
                    objects.add(object);
                    byId.put(message.id, object);
                }
                for (TLRPC.Message message : res.messages) {
                    // Only replies to messages outside this page are asked for.
                    if (message.reply_to_msg_id != 0 && !byId.containsKey(message.reply_to_msg_id)) {
                        replies.id.add(message.reply_to_msg_id);
                    }
                }
                if (!replies.id.isEmpty()) {
                    ConnectionsManager.getInstance(currentAccount).sendRequest(replies, (response2, error2) -> {
                        if (error2 == null) {
                            TLRPC.TL_messages_messages found = (TLRPC.TL_messages_messages) response2;
                            putUsers(found.users, false);
                            putChats(found.chats, false);
                            for (TLRPC.Message message : found.messages) {
                                byId.put(message.id, new MessageObject(currentAccount, message));
                            }
                        }
                    });
                }
                for (MessageObject object : objects) {
                    object.replyMessageObject = byId.get(object.messageOwner.reply_to_msg_id);
                }
            }
            // Posted on error too, with an empty list, so the screen with classGuid always hears
            // back.
            NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.messagesDidLoad, dialogId, objects, classGuid);
        });
    }

    /**
     * True while fewer than maxPinnedDialogsCount dialogs are pinned (secret chats have none).
     */
    public boolean canPinDialog(boolean secret) {
        int pinned = 0;
        for (TLRPC.TL_dialog dialog : dialogs) {
            // A dialog whose low 32 bits are 0 counts as secret here. Only pins of the asked kind
            // are counted.
            if (dialog.pinned && ((int) dialog.id != 0) != secret) {
                pinned++;
            }
        }
        // With 4 pinned a fifth is allowed; with 5 it is not.
        return pinned < maxPinnedDialogsCount;
    }

    /**
     * Pins or unpins a loaded dialog; false when it is not loaded or the pin limit is reached.
     * peer and taskId are not needed: the dialog id names the dialog.
     */
    public boolean pinDialog(long dialogId, boolean pin, TLObject peer, long taskId) {
        TLRPC.TL_dialog dialog = dialogs_dict.get(dialogId);
        // Unpinning, or pinning a dialog already pinned, skips the limit check.
        if (dialog == null || pin && !dialog.pinned && !canPinDialog((int) dialogId == 0)) {
            return false;
        }
        TLRPC.TL_messages_toggleDialogPin req = new TLRPC.TL_messages_toggleDialogPin();
        req.peer = dialogId;
        req.pinned = pin;
        // The local pin changes only when the answer arrives. true means only that the request
        // went out.
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> applyPeerDialogs(dialogId, response, error));
        return true;
    }

    public void markDialogAsRead(long dialogId, int maxPositiveId, int maxNegativeId, int maxDate, boolean popup, int countDiff, boolean readNow) {
        markDialogAsRead(dialogId, maxPositiveId, maxNegativeId, maxDate, popup, countDiff, readNow, 0);
    }

    /**
     * Reads the dialog's incoming messages up to maxPositiveId and clears its unread mark; the
     * server reports the count left. The other arguments are kept for the callers' form.
     */
    public void markDialogAsRead(long dialogId, int maxPositiveId, int maxNegativeId, int maxDate, boolean popup, int countDiff, boolean readNow, int scheduledCount) {
        TLRPC.TL_messages_readHistory req = new TLRPC.TL_messages_readHistory();
        req.peer = dialogId;
        req.max_id = maxPositiveId;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> applyPeerDialogs(dialogId, response, error));
    }

    /**
     * The mark is also noted in "BaseConfig" as "unread_" + dialogId, which marking all read clears.
     */
    public void markDialogAsUnread(long dialogId, TLObject peer, long taskId) {
        // Saved before the request and kept even if the request fails.
        ApplicationLoader.applicationContext.getSharedPreferences("BaseConfig", Activity.MODE_PRIVATE).edit().putInt("unread_" + dialogId, 1).apply();
        TLRPC.TL_messages_markDialogUnread req = new TLRPC.TL_messages_markDialogUnread();
        req.peer = dialogId;
        req.unread = true;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> applyPeerDialogs(dialogId, response, error));
    }

    public void markMentionsAsRead(long dialogId) {
        TLRPC.TL_messages_readMentions req = new TLRPC.TL_messages_readMentions();
        req.peer = dialogId;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> applyPeerDialogs(dialogId, response, error));
    }

    /**
     * onlyHistory 1 clears the history and keeps the dialog; 0 deletes the dialog, which for a
     * channel or supergroup also leaves it.
     */
    public void deleteDialog(long dialogId, int onlyHistory) {
        TLRPC.TL_messages_deleteHistory req = new TLRPC.TL_messages_deleteHistory();
        req.peer = dialogId;
        // Only 1 clears the history; any other value deletes the dialog.
        req.just_clear = onlyHistory == 1;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> applyPeerDialogs(dialogId, response, error));
    }

    /**
     * Removes user from the chat; the signed-in user leaves it, after which ChatObject.isNotInChat
     * holds. A left channel or supergroup drops out of the list; a basic group stays until deleted.
     */
    public void deleteUserFromChat(int chatId, TLRPC.User user, TLObject info) {
        if (user == null) {
            return;
        }
        TLRPC.TL_messages_deleteChatUser req = new TLRPC.TL_messages_deleteChatUser();
        req.chat_id = chatId;
        req.user_id = user.id;
        // A chat's dialog id is -chatId; chat 55 is dialog -55.
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> applyPeerDialogs(-chatId, response, error));
    }

    /**
     * Adds the user to the chat; the chat's dialog is loaded again.
     */
    public void addUserToChat(int chatId, TLRPC.User user) {
        TLRPC.TL_messages_addChatUser req = new TLRPC.TL_messages_addChatUser();
        req.chat_id = chatId;
        req.user_id = user.id;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> applyPeerDialogs(-chatId, response, error));
    }

    /**
     * Sends the text, or the user contactUserId (not 0) as a contact, to the dialog, which then
     * shows it as its last message.
     */
    public void sendMessage(long dialogId, String text, int contactUserId) {
        TLRPC.TL_messages_sendMessage req = new TLRPC.TL_messages_sendMessage();
        req.peer = dialogId;
        req.message = text;
        req.contact_user_id = contactUserId;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> applyPeerDialogs(dialogId, response, error));
    }

    public void blockUser(int userId) {
        TLRPC.TL_contacts_block req = new TLRPC.TL_contacts_block();
        req.id = userId;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            // Added only after the server agrees, and only once. A repeat posts nothing.
            if (error == null && !blockedUsers.contains(userId)) {
                blockedUsers.add(userId);
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.blockedUsersDidLoad);
            }
        });
    }

    public void unblockUser(int userId) {
        TLRPC.TL_contacts_unblock req = new TLRPC.TL_contacts_unblock();
        req.id = userId;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            if (error == null) {
                // Integer.valueOf removes the element equal to the id. remove(int) would remove by
                // index.
                blockedUsers.remove(Integer.valueOf(userId));
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.blockedUsersDidLoad);
            }
        });
    }

    public void loadBlockedUsers() {
        ConnectionsManager.getInstance(currentAccount).sendRequest(new TLRPC.TL_contacts_getBlocked(), (response, error) -> {
            if (error == null) {
                TLRPC.TL_contacts_blocked res = (TLRPC.TL_contacts_blocked) response;
                putUsers(res.users, false);
                // The whole list is replaced by the answer's users.
                blockedUsers.clear();
                for (TLRPC.User user : res.users) {
                    blockedUsers.add(user.id);
                }
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.blockedUsersDidLoad);
            }
        });
    }

    /**
     * Removes the signed-in user's profile photo; photo is not needed, the current one goes.
     */
    public void deleteUserPhoto(TLObject photo) {
        ConnectionsManager.getInstance(currentAccount).sendRequest(new TLRPC.TL_photos_deleteProfilePhoto(), (response, error) -> {
            if (error == null) {
                // The answer is the signed-in user as it now stands.
                UserConfig.getInstance(currentAccount).setCurrentUser((TLRPC.User) response);
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.mainUserInfoChanged);
            }
        });
    }

    /**
     * Forgets everything loaded, as after switching to another server.
     */
    public void cleanup() {
        users.clear();
        chats.clear();
        dialogs.clear();
        dialogs_dict.clear();
        dialogMessage.clear();
        dialogsFavs.clear();
        // Cleared here because sortDialogs never clears dialogsPosh.
        dialogsPosh.clear();
        dialogsHiddenOnly.clear();
        blockedUsers.clear();
        dialogsEndReached = serverDialogsEndReached = false;
        // Sorting the empty list also empties every per-type list.
        sortDialogs(null);
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.dialogsNeedReload);
    }
}
