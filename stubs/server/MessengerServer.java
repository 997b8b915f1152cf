// Stand-in for the messenger's remote server (a service that is not rebuilt): one in-memory world per key.
package server;

import com.google.gson.Gson;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Keeps one signed-in account's users, chats, dialogs, messages, contacts and blocked users, and
 * answers each request of ConnectionsManager from that state, changing it. Sign-in is not
 * rebuilt: each world starts signed in as its self user. Every answer is built fresh, so the
 * client never shares an object with the server. A user's profile change (changeUserName,
 * changeUserPhone, changeUserPhoto) and a message another user sends (receiveMessage) are
 * reported to the connected client's UpdatesListener.
 * <p>
 * World 0 fills itself from the JSON file named by the system property messenger.seed when set:
 * <pre>
 * {
 *   "self": 1,
 *   "users": [{"id": 1, "first_name": "Ann", "last_name": "Lee", "username": "ann", "phone": "15550001",
 *              "bot": false, "contact": false, "mutual": false, "blocked": false, "photo_id": 0,
 *              "online": false, "blocked_me": false}],
 *   "chats": [{"id": 10, "title": "Team", "type": "group|supergroup|channel", "username": null,
 *              "creator": false, "left": false, "members": [1, 2]}],
 *   "messages": [{"id": 1, "dialog_id": 2, "from_id": 2, "date": 1700000000, "edit_date": 0, "text": "hi",
 *                 "unread": true, "mentioned": false, "reply_to_msg_id": 0, "fwd_from_id": 0,
 *                 "fwd_channel_id": 0, "via_bot_id": 0, "post_author": null,
 *                 "file_name": null, "mime_type": null, "size": 0, "content": null, "caption": null}],
 *   "pinned": [2]
 * }
 * </pre>
 * Only ids are required. dialog_id is a user id, or -chat id for groups, supergroups and channels.
 * Dialogs are derived from the messages; a dialog's unread count is its incoming messages with
 * unread set. A message id of 0 takes the next free id; "pinned" lists pinned dialogs, first on
 * top. Users with bot set are bots; a chat the self user is not a member of counts as left.
 * A user with blocked_me set has blocked the self user: the server hides their status and photo.
 * A message with a file_name carries a document, whose bytes are content's UTF-8 bytes, or size
 * zero bytes without content; a file sent by the client keeps its bytes as data.
 */
public class MessengerServer {

    public static final int MAX_PINNED = 5;

    /**
     * Receives what the server reports on its own, as another user's profile change.
     */
    public interface UpdatesListener {
        void onUpdate(TLObject update);
    }

    public static class UserRecord {
        public int id;
        public String first_name;
        public String last_name;
        public String username;
        public String phone;
        public boolean bot;
        public boolean contact;
        public boolean mutual;
        public boolean blocked;
        public long photo_id;
        public boolean online;
        public boolean blocked_me;
    }

    public static class ChatRecord {
        public int id;
        public String title;
        public String username;
        public String type = "group";
        public boolean creator;
        public boolean left;
        public ArrayList<Integer> members = new ArrayList<>();
    }

    public static class MessageRecord {
        public int id;
        public long dialog_id;
        public int from_id;
        public int date;
        public int edit_date;
        public String text;
        public boolean unread;
        public boolean mentioned;
        public int reply_to_msg_id;
        public int fwd_from_id;
        public int fwd_channel_id;
        public int via_bot_id;
        public String post_author;
        public String file_name;
        public String mime_type;
        public long size;
        public String content;
        public byte[] data;
        public String caption;
        /** The user a contact message shares. */
        public int contact_id;
    }

    private static class Seed {
        int self;
        ArrayList<UserRecord> users = new ArrayList<>();
        ArrayList<ChatRecord> chats = new ArrayList<>();
        ArrayList<MessageRecord> messages = new ArrayList<>();
        ArrayList<Long> pinned = new ArrayList<>();
    }

    private static class Conv {
        final long id;
        int pinOrder;
        boolean unreadMark;
        final ArrayList<MessageRecord> messages = new ArrayList<>();

        Conv(long id) {
            this.id = id;
        }

        MessageRecord top() {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    private static final LinkedHashMap<Integer, MessengerServer> instances = new LinkedHashMap<>();

    private final int key;
    private final LinkedHashMap<Integer, UserRecord> users = new LinkedHashMap<>();
    private final LinkedHashMap<Integer, ChatRecord> chats = new LinkedHashMap<>();
    private final LinkedHashMap<Long, Conv> dialogs = new LinkedHashMap<>();
    private int selfId;
    private int lastMessageId;
    private int lastPinOrder;
    private String proxy;
    private UpdatesListener updatesListener;

    public static synchronized MessengerServer getInstance(int key) {
        MessengerServer server = instances.get(key);
        if (server == null) {
            instances.put(key, server = new MessengerServer(key));
        }
        return server;
    }

    private MessengerServer(int key) {
        this.key = key;
        reset();
    }

    /**
     * Back to the start: only the self user, or, for world 0, the seed file when one is named.
     */
    public synchronized void reset() {
        users.clear();
        chats.clear();
        dialogs.clear();
        lastMessageId = 0;
        lastPinOrder = 0;
        proxy = null;
        String seedPath = System.getProperty("messenger.seed");
        if (key == 0 && seedPath != null && !seedPath.isEmpty()) {
            loadSeed(seedPath);
        } else {
            selfId = key + 1;
            addUser(selfId, "Account", String.valueOf(key + 1), null, false).phone = "1555000000" + key;
        }
    }

    private void loadSeed(String path) {
        Seed seed;
        try (Reader reader = new FileReader(path)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("messenger.seed: cannot read " + path, e);
        }
        selfId = seed.self;
        for (UserRecord user : seed.users) {
            users.put(user.id, user);
        }
        for (ChatRecord chat : seed.chats) {
            chat.left = chat.left || !chat.members.contains(selfId);
            chats.put(chat.id, chat);
        }
        for (MessageRecord message : seed.messages) {
            lastMessageId = Math.max(lastMessageId, message.id);
        }
        for (MessageRecord message : seed.messages) {
            putMessage(message);
        }
        for (int a = seed.pinned.size() - 1; a >= 0; a--) {
            Conv conv = dialogs.get(seed.pinned.get(a));
            if (conv != null) {
                conv.pinOrder = ++lastPinOrder;
            }
        }
    }

    /**
     * The client's connection runs through this proxy from now on; an empty address means none.
     */
    public synchronized void setProxy(String address, int port, String username, String password) {
        proxy = address == null || address.isEmpty() ? null : username + ":" + password + "@" + address + ":" + port;
    }

    /**
     * The proxy the connection runs through as "user:password@address:port", or null.
     */
    public synchronized String getProxy() {
        return proxy;
    }

    /**
     * 3 when the client is connected straight, 5 when it is connected through its proxy.
     */
    public synchronized int getConnectionState() {
        return proxy == null ? 3 : 5;
    }

    public int getSelfId() {
        return selfId;
    }

    /**
     * The client connected to this world, which is told of the changes below; null for none.
     */
    public synchronized void setUpdatesListener(UpdatesListener listener) {
        updatesListener = listener;
    }

    /**
     * The user changes their names; the connected client is told.
     */
    public void changeUserName(int id, String firstName, String lastName, String username) {
        TLRPC.TL_updateUserName update = new TLRPC.TL_updateUserName();
        synchronized (this) {
            UserRecord user = users.get(id);
            user.first_name = firstName;
            user.last_name = lastName;
            user.username = username;
            update.user_id = id;
            update.first_name = firstName;
            update.last_name = lastName;
            update.username = username;
        }
        report(update);
    }

    public void changeUserPhone(int id, String phone) {
        TLRPC.TL_updateUserPhone update = new TLRPC.TL_updateUserPhone();
        synchronized (this) {
            users.get(id).phone = phone;
            update.user_id = id;
            update.phone = phone;
        }
        report(update);
    }

    /**
     * The user sets a new photo (photoId), or removes theirs (0).
     */
    public void changeUserPhoto(int id, long photoId) {
        TLRPC.TL_updateUserPhoto update = new TLRPC.TL_updateUserPhoto();
        synchronized (this) {
            UserRecord user = users.get(id);
            user.photo_id = photoId;
            update.user_id = id;
            update.photo = toUser(user).photo;
        }
        report(update);
    }

    /** Another user's client reports what it is doing: typing, recording, sending a file. */
    public void reportUserAction(int userId, TLRPC.SendMessageAction action) {
        TLRPC.TL_updateUserTyping update = new TLRPC.TL_updateUserTyping();
        update.user_id = userId;
        update.action = action;
        report(update);
    }

    /** Another user comes online or goes offline. */
    public void reportUserStatus(int userId, boolean online) {
        TLRPC.TL_updateUserStatus update = new TLRPC.TL_updateUserStatus();
        update.user_id = userId;
        update.online = online;
        synchronized (this) {
            if (users.containsKey(userId)) {
                users.get(userId).online = online;
            }
        }
        report(update);
    }

    /** Another user sends the self user a private message; the connected client is told. */
    public void receiveMessage(int fromId, String text) {
        TLRPC.TL_updateNewMessage update = new TLRPC.TL_updateNewMessage();
        synchronized (this) {
            update.message = toMessage(addMessage(fromId, fromId, text, true));
        }
        report(update);
    }

    private void report(TLObject update) {
        UpdatesListener listener;
        synchronized (this) {
            listener = updatesListener;
        }
        if (listener != null) {
            listener.onUpdate(update);
        }
    }

    public synchronized UserRecord addUser(int id, String firstName, String lastName, String username, boolean bot) {
        UserRecord user = new UserRecord();
        user.id = id;
        user.first_name = firstName;
        user.last_name = lastName;
        user.username = username;
        user.bot = bot;
        users.put(id, user);
        return user;
    }

    /**
     * type is "group", "supergroup" or "channel"; the self user is a member.
     */
    public synchronized ChatRecord addChat(int id, String title, String type) {
        ChatRecord chat = new ChatRecord();
        chat.id = id;
        chat.title = title;
        chat.type = type;
        chat.members.add(selfId);
        chats.put(id, chat);
        return chat;
    }

    /**
     * Adds a message from fromId to the dialog, creating the dialog if needed; the date is now.
     */
    public synchronized MessageRecord addMessage(long dialogId, int fromId, String text, boolean unread) {
        MessageRecord message = new MessageRecord();
        message.dialog_id = dialogId;
        message.from_id = fromId;
        message.text = text;
        message.unread = unread && fromId != selfId;
        message.date = (int) (System.currentTimeMillis() / 1000);
        putMessage(message);
        return message;
    }

    private void putMessage(MessageRecord message) {
        if (message.id == 0) {
            // One counter numbers the messages of every dialog, so channel and supergroup messages
            // draw from the same sequence as private ones, unlike Telegram, where each channel and
            // supergroup numbers its own messages.
            message.id = ++lastMessageId;
        }
        Conv conv = dialogs.get(message.dialog_id);
        if (conv == null) {
            dialogs.put(message.dialog_id, conv = new Conv(message.dialog_id));
        }
        conv.messages.add(message);
        conv.messages.sort((a, b) -> Integer.compare(a.id, b.id));
    }

    /**
     * Answers one request: its response, or a TL_error.
     */
    public synchronized TLObject handle(TLObject request) {
        if (request instanceof TLRPC.TL_users_getSelf) {
            return toUser(users.get(selfId));
        } else if (request instanceof TLRPC.TL_messages_getDialogs) {
            return getDialogs((TLRPC.TL_messages_getDialogs) request);
        } else if (request instanceof TLRPC.TL_messages_getHistory) {
            TLRPC.TL_messages_getHistory req = (TLRPC.TL_messages_getHistory) request;
            if (!peerExists(req.peer)) {
                return new TLRPC.TL_error(400, "PEER_ID_INVALID");
            }
            ArrayList<MessageRecord> page = new ArrayList<>();
            Conv conv = dialogs.get(req.peer);
            for (int a = conv == null ? -1 : conv.messages.size() - 1; a >= 0 && page.size() < req.limit; a--) {
                MessageRecord message = conv.messages.get(a);
                if (req.max_id == 0 || message.id < req.max_id) {
                    page.add(message);
                }
            }
            LinkedHashSet<Long> peers = new LinkedHashSet<>();
            peers.add(req.peer);
            return messages(new TLRPC.TL_messages_messages(), page, peers);
        } else if (request instanceof TLRPC.TL_messages_getMessages) {
            TLRPC.TL_messages_getMessages req = (TLRPC.TL_messages_getMessages) request;
            ArrayList<MessageRecord> found = new ArrayList<>();
            Conv conv = dialogs.get(req.peer);
            for (MessageRecord message : conv == null ? new ArrayList<MessageRecord>() : conv.messages) {
                if (req.id.contains(message.id)) {
                    found.add(message);
                }
            }
            return messages(new TLRPC.TL_messages_messages(), found);
        } else if (request instanceof TLRPC.TL_messages_readHistory) {
            TLRPC.TL_messages_readHistory req = (TLRPC.TL_messages_readHistory) request;
            Conv conv = dialogs.get(req.peer);
            if (conv != null) {
                for (MessageRecord message : conv.messages) {
                    if (message.id <= req.max_id) {
                        message.unread = false;
                    }
                }
                conv.unreadMark = false;
            }
            return peerDialogs(req.peer);
        } else if (request instanceof TLRPC.TL_messages_readMentions) {
            TLRPC.TL_messages_readMentions req = (TLRPC.TL_messages_readMentions) request;
            Conv conv = dialogs.get(req.peer);
            for (MessageRecord message : conv == null ? new ArrayList<MessageRecord>() : conv.messages) {
                message.mentioned = false;
            }
            return peerDialogs(req.peer);
        } else if (request instanceof TLRPC.TL_messages_markDialogUnread) {
            TLRPC.TL_messages_markDialogUnread req = (TLRPC.TL_messages_markDialogUnread) request;
            Conv conv = dialogs.get(req.peer);
            if (conv == null) {
                return new TLRPC.TL_error(400, "PEER_ID_INVALID");
            }
            conv.unreadMark = req.unread;
            return peerDialogs(req.peer);
        } else if (request instanceof TLRPC.TL_messages_toggleDialogPin) {
            return togglePin((TLRPC.TL_messages_toggleDialogPin) request);
        } else if (request instanceof TLRPC.TL_messages_deleteHistory) {
            TLRPC.TL_messages_deleteHistory req = (TLRPC.TL_messages_deleteHistory) request;
            Conv conv = dialogs.get(req.peer);
            if (conv != null) {
                conv.messages.clear();
                conv.unreadMark = false;
                if (!req.just_clear) {
                    dialogs.remove(req.peer);
                    ChatRecord chat = req.peer < 0 ? chats.get((int) -req.peer) : null;
                    if (chat != null && !"group".equals(chat.type)) {
                        leave(chat);
                    }
                }
            }
            return peerDialogs(req.peer);
        } else if (request instanceof TLRPC.TL_messages_deleteChatUser) {
            return deleteChatUser((TLRPC.TL_messages_deleteChatUser) request);
        } else if (request instanceof TLRPC.TL_messages_sendMessage) {
            TLRPC.TL_messages_sendMessage req = (TLRPC.TL_messages_sendMessage) request;
            ChatRecord chat = req.peer < 0 ? chats.get((int) -req.peer) : null;
            if (!peerExists(req.peer) || chat != null && chat.left) {
                return new TLRPC.TL_error(400, "PEER_ID_INVALID");
            }
            addMessage(req.peer, selfId, req.message, false).contact_id = req.contact_user_id;
            return peerDialogs(req.peer);
        } else if (request instanceof TLRPC.TL_messages_addChatUser) {
            TLRPC.TL_messages_addChatUser req = (TLRPC.TL_messages_addChatUser) request;
            ChatRecord chat = chats.get(req.chat_id);
            if (chat == null || chat.left) {
                return new TLRPC.TL_error(400, "CHAT_ID_INVALID");
            }
            if (!users.containsKey(req.user_id) || chat.members.contains(req.user_id)) {
                return new TLRPC.TL_error(400, "USER_ID_INVALID");
            }
            chat.members.add(req.user_id);
            return peerDialogs(-req.chat_id);
        } else if (request instanceof TLRPC.TL_contacts_getContacts) {
            return contacts();
        } else if (request instanceof TLRPC.TL_contacts_importContacts) {
            for (String phone : ((TLRPC.TL_contacts_importContacts) request).phones) {
                for (UserRecord user : users.values()) {
                    if (user.id != selfId && user.phone != null && digits(user.phone).equals(digits(phone))) {
                        user.contact = true;
                    }
                }
            }
            return contacts();
        } else if (request instanceof TLRPC.TL_contacts_addContact) {
            TLRPC.TL_contacts_addContact req = (TLRPC.TL_contacts_addContact) request;
            UserRecord user = users.get(req.id);
            if (user == null || user.id == selfId) {
                return new TLRPC.TL_error(400, "CONTACT_ID_INVALID");
            }
            user.first_name = req.first_name;
            user.last_name = req.last_name;
            user.contact = true;
            return contacts();
        } else if (request instanceof TLRPC.TL_contacts_deleteContacts) {
            for (Integer id : ((TLRPC.TL_contacts_deleteContacts) request).id) {
                UserRecord user = users.get(id);
                if (user != null) {
                    user.contact = false;
                }
            }
            return contacts();
        } else if (request instanceof TLRPC.TL_contacts_block || request instanceof TLRPC.TL_contacts_unblock) {
            boolean block = request instanceof TLRPC.TL_contacts_block;
            UserRecord user = users.get(block ? ((TLRPC.TL_contacts_block) request).id : ((TLRPC.TL_contacts_unblock) request).id);
            if (user == null || user.id == selfId) {
                return new TLRPC.TL_error(400, "CONTACT_ID_INVALID");
            }
            user.blocked = block;
            return new TLRPC.TL_boolTrue();
        } else if (request instanceof TLRPC.TL_contacts_getBlocked) {
            TLRPC.TL_contacts_blocked res = new TLRPC.TL_contacts_blocked();
            for (UserRecord user : users.values()) {
                if (user.blocked) {
                    res.users.add(toUser(user));
                }
            }
            return res;
        } else if (request instanceof TLRPC.TL_messages_sendMedia) {
            TLRPC.TL_messages_sendMedia req = (TLRPC.TL_messages_sendMedia) request;
            if (!peerExists(req.peer)) {
                return new TLRPC.TL_error(400, "PEER_ID_INVALID");
            }
            MessageRecord message = addMessage(req.peer, selfId, "", false);
            message.file_name = req.file_name;
            message.mime_type = req.mime_type;
            message.data = req.bytes;
            return peerDialogs(req.peer);
        } else if (request instanceof TLRPC.TL_upload_getFile) {
            return getFile((TLRPC.TL_upload_getFile) request);
        } else if (request instanceof TLRPC.TL_contacts_resolveUsername) {
            String username = ((TLRPC.TL_contacts_resolveUsername) request).username;
            TLRPC.TL_contacts_resolvedPeer res = new TLRPC.TL_contacts_resolvedPeer();
            for (UserRecord user : users.values()) {
                if (username.equalsIgnoreCase(user.username)) {
                    res.users.add(toUser(user));
                }
            }
            for (ChatRecord chat : chats.values()) {
                if (username.equalsIgnoreCase(chat.username)) {
                    res.chats.add(toChat(chat));
                }
            }
            return res.users.isEmpty() && res.chats.isEmpty() ? new TLRPC.TL_error(400, "USERNAME_NOT_OCCUPIED") : res;
        } else if (request instanceof TLRPC.TL_photos_deleteProfilePhoto) {
            UserRecord self = users.get(selfId);
            self.photo_id = 0;
            return toUser(self);
        } else if (request instanceof TLRPC.TL_account_updateProfile) {
            TLRPC.TL_account_updateProfile req = (TLRPC.TL_account_updateProfile) request;
            UserRecord self = users.get(selfId);
            self.first_name = req.first_name;
            self.last_name = req.last_name;
            return toUser(self);
        } else if (request instanceof TLRPC.TL_account_updateUsername) {
            UserRecord self = users.get(selfId);
            self.username = ((TLRPC.TL_account_updateUsername) request).username;
            return toUser(self);
        }
        return new TLRPC.TL_error(400, "METHOD_NOT_SUPPORTED");
    }

    private TLObject getDialogs(TLRPC.TL_messages_getDialogs req) {
        ArrayList<Conv> list = new ArrayList<>(dialogs.values());
        Collections.sort(list, (a, b) -> {
            if (a.pinOrder != b.pinOrder) {
                return Integer.compare(b.pinOrder, a.pinOrder);
            }
            MessageRecord ta = a.top();
            MessageRecord tb = b.top();
            int da = ta == null ? 0 : ta.date;
            int db = tb == null ? 0 : tb.date;
            if (da != db) {
                return Integer.compare(db, da);
            }
            return Integer.compare(tb == null ? 0 : tb.id, ta == null ? 0 : ta.id);
        });
        TLRPC.TL_messages_dialogs res = new TLRPC.TL_messages_dialogs();
        ArrayList<MessageRecord> tops = new ArrayList<>();
        LinkedHashSet<Long> peers = new LinkedHashSet<>();
        for (int a = Math.max(0, req.offset); a < list.size() && a < req.offset + req.limit; a++) {
            Conv conv = list.get(a);
            res.dialogs.add(toDialog(conv));
            peers.add(conv.id);
            if (conv.top() != null) {
                tops.add(conv.top());
            }
        }
        res.count = list.size();
        return messages(res, tops, peers);
    }

    /**
     * A part of a document's bytes; the document id is its message's id.
     */
    private TLObject getFile(TLRPC.TL_upload_getFile req) {
        for (Conv conv : dialogs.values()) {
            for (MessageRecord message : conv.messages) {
                if (message.id == req.id && message.file_name != null) {
                    byte[] bytes = bytes(message);
                    // Any offset and limit are taken and clamped to the file, so an offset past
                    // the end gives empty bytes; Telegram's upload.getFile instead rejects offsets
                    // and limits that are not on 4 KB boundaries.
                    int from = Math.min(req.offset, bytes.length);
                    TLRPC.TL_upload_file res = new TLRPC.TL_upload_file();
                    res.bytes = Arrays.copyOfRange(bytes, from, Math.min(bytes.length, from + req.limit));
                    return res;
                }
            }
        }
        return new TLRPC.TL_error(400, "FILE_ID_INVALID");
    }

    private static byte[] bytes(MessageRecord message) {
        if (message.data != null) {
            return message.data;
        }
        return message.content != null ? message.content.getBytes(StandardCharsets.UTF_8) : new byte[(int) message.size];
    }

    private TLObject togglePin(TLRPC.TL_messages_toggleDialogPin req) {
        Conv conv = dialogs.get(req.peer);
        if (conv == null) {
            return new TLRPC.TL_error(400, "PEER_ID_INVALID");
        }
        if (req.pinned && conv.pinOrder == 0) {
            int pinned = 0;
            for (Conv other : dialogs.values()) {
                if (other.pinOrder != 0) {
                    pinned++;
                }
            }
            if (pinned >= MAX_PINNED) {
                return new TLRPC.TL_error(400, "PINNED_DIALOGS_TOO_MUCH");
            }
            conv.pinOrder = ++lastPinOrder;
        } else if (!req.pinned) {
            conv.pinOrder = 0;
        }
        return peerDialogs(req.peer);
    }

    private TLObject deleteChatUser(TLRPC.TL_messages_deleteChatUser req) {
        ChatRecord chat = chats.get(req.chat_id);
        if (chat == null) {
            return new TLRPC.TL_error(400, "CHAT_ID_INVALID");
        }
        if (req.user_id != selfId && !chat.creator) {
            return new TLRPC.TL_error(400, "CHAT_ADMIN_REQUIRED");
        }
        if (!chat.members.contains(req.user_id)) {
            return new TLRPC.TL_error(400, "USER_NOT_PARTICIPANT");
        }
        if (req.user_id == selfId) {
            leave(chat);
        } else {
            chat.members.remove(Integer.valueOf(req.user_id));
        }
        return peerDialogs(-req.chat_id);
    }

    /**
     * The self user leaves; a channel or supergroup also drops out of the chat list, a basic group
     * stays there until it is deleted.
     */
    private void leave(ChatRecord chat) {
        chat.members.remove(Integer.valueOf(selfId));
        chat.left = true;
        if (!"group".equals(chat.type)) {
            dialogs.remove((long) -chat.id);
        }
    }

    private TLRPC.TL_messages_peerDialogs peerDialogs(long peer) {
        TLRPC.TL_messages_peerDialogs res = new TLRPC.TL_messages_peerDialogs();
        ArrayList<MessageRecord> tops = new ArrayList<>();
        Conv conv = dialogs.get(peer);
        if (conv != null) {
            res.dialogs.add(toDialog(conv));
            if (conv.top() != null) {
                tops.add(conv.top());
            }
        }
        LinkedHashSet<Long> peers = new LinkedHashSet<>();
        peers.add(peer);
        return messages(res, tops, peers);
    }

    private TLRPC.TL_contacts_contacts contacts() {
        TLRPC.TL_contacts_contacts res = new TLRPC.TL_contacts_contacts();
        for (UserRecord user : users.values()) {
            if (user.contact) {
                TLRPC.TL_contact contact = new TLRPC.TL_contact();
                contact.user_id = user.id;
                contact.mutual = user.mutual;
                res.contacts.add(contact);
                res.users.add(toUser(user));
            }
        }
        return res;
    }

    private <T extends TLRPC.TL_messages_messages> T messages(T res, ArrayList<MessageRecord> list) {
        return messages(res, list, new LinkedHashSet<Long>());
    }

    /**
     * Fills res with the messages and with every user and chat they or the peers refer to, the
     * self user always among them.
     */
    private <T extends TLRPC.TL_messages_messages> T messages(T res, ArrayList<MessageRecord> list, LinkedHashSet<Long> peers) {
        LinkedHashSet<Integer> userIds = new LinkedHashSet<>();
        LinkedHashSet<Integer> chatIds = new LinkedHashSet<>();
        userIds.add(selfId);
        for (MessageRecord message : list) {
            res.messages.add(toMessage(message));
            peers.add(message.dialog_id);
            userIds.add(message.from_id);
            userIds.add(message.fwd_from_id);
            userIds.add(message.via_bot_id);
            chatIds.add(message.fwd_channel_id);
        }
        for (long peer : peers) {
            if (peer > 0) {
                userIds.add((int) peer);
            } else {
                chatIds.add((int) -peer);
            }
        }
        for (int id : userIds) {
            if (users.containsKey(id)) {
                res.users.add(toUser(users.get(id)));
            }
        }
        for (int id : chatIds) {
            if (chats.containsKey(id)) {
                res.chats.add(toChat(chats.get(id)));
            }
        }
        return res;
    }

    private boolean peerExists(long peer) {
        return peer > 0 ? users.containsKey((int) peer) : chats.containsKey((int) -peer);
    }

    private static String digits(String phone) {
        return phone.replaceAll("[^0-9]", "");
    }

    private TLRPC.User toUser(UserRecord record) {
        TLRPC.User user = new TLRPC.TL_user();
        user.id = record.id;
        user.first_name = record.first_name;
        user.last_name = record.last_name;
        user.username = record.username;
        user.phone = record.phone;
        user.bot = record.bot;
        if (!record.blocked_me) {
            user.status = record.online ? new TLRPC.TL_userStatusOnline() : new TLRPC.TL_userStatusOffline();
        }
        if (record.photo_id != 0 && !record.blocked_me) {
            user.photo = new TLRPC.TL_userProfilePhoto();
            user.photo.photo_id = record.photo_id;
            user.photo.photo_small = location(record.photo_id, 1);
            user.photo.photo_big = location(record.photo_id, 2);
        } else {
            user.photo = new TLRPC.TL_userProfilePhotoEmpty();
        }
        return user;
    }

    private static TLRPC.FileLocation location(long volumeId, int localId) {
        TLRPC.FileLocation location = new TLRPC.FileLocation();
        location.volume_id = volumeId;
        location.local_id = localId;
        location.dc_id = 1;
        return location;
    }

    private TLRPC.Chat toChat(ChatRecord record) {
        TLRPC.Chat chat = "group".equals(record.type) ? new TLRPC.TL_chat() : new TLRPC.TL_channel();
        chat.id = record.id;
        chat.title = record.title;
        chat.username = record.username;
        chat.creator = record.creator;
        chat.left = record.left;
        chat.megagroup = "supergroup".equals(record.type);
        return chat;
    }

    private TLRPC.Message toMessage(MessageRecord record) {
        TLRPC.Message message = new TLRPC.TL_message();
        message.id = record.id;
        message.dialog_id = record.dialog_id;
        message.from_id = record.from_id;
        message.date = record.date;
        message.edit_date = record.edit_date;
        message.message = record.text;
        message.out = record.from_id == selfId;
        message.unread = record.unread;
        message.mentioned = record.mentioned;
        message.reply_to_msg_id = record.reply_to_msg_id;
        if (record.fwd_from_id != 0 || record.fwd_channel_id != 0) {
            message.fwd_from = new TLRPC.MessageFwdHeader();
            message.fwd_from.from_id = record.fwd_from_id;
            message.fwd_from.channel_id = record.fwd_channel_id;
        }
        message.via_bot_id = record.via_bot_id;
        UserRecord bot = users.get(record.via_bot_id);
        message.via_bot_name = bot != null ? bot.username : null;
        message.post_author = record.post_author;
        if (record.file_name != null) {
            TLRPC.Document document = new TLRPC.TL_document();
            // The document's id is the message's id and it carries no access hash, unlike
            // Telegram, where a document has its own id and access hash apart from any message.
            document.id = record.id;
            document.date = record.date;
            document.user_id = record.from_id;
            document.dc_id = 1;
            document.mime_type = record.mime_type;
            document.size = bytes(record).length;
            TLRPC.DocumentAttribute name = new TLRPC.TL_documentAttributeFilename();
            name.file_name = record.file_name;
            document.attributes.add(name);
            message.media = new TLRPC.MessageMedia();
            message.media.document = document;
            message.media.caption = record.caption;
        }
        UserRecord contact = users.get(record.contact_id);
        if (contact != null) {
            message.media = new TLRPC.MessageMedia();
            message.media.user_id = contact.id;
            message.media.first_name = contact.first_name;
            message.media.last_name = contact.last_name;
            message.media.phone_number = contact.phone;
        }
        return message;
    }

    private TLRPC.TL_dialog toDialog(Conv conv) {
        TLRPC.TL_dialog dialog = new TLRPC.TL_dialog();
        dialog.id = conv.id;
        dialog.peer = new TLRPC.Peer();
        ChatRecord chat = conv.id < 0 ? chats.get((int) -conv.id) : null;
        if (conv.id > 0) {
            dialog.peer.user_id = (int) conv.id;
        } else if (chat == null || "group".equals(chat.type)) {
            dialog.peer.chat_id = (int) -conv.id;
        } else {
            dialog.peer.channel_id = (int) -conv.id;
        }
        MessageRecord top = conv.top();
        dialog.top_message = top == null ? 0 : top.id;
        dialog.last_message_date = top == null ? 0 : top.date;
        for (MessageRecord message : conv.messages) {
            if (message.from_id != selfId && message.unread) {
                dialog.unread_count++;
            }
            if (message.from_id != selfId && message.mentioned) {
                dialog.unread_mentions_count++;
            }
        }
        dialog.unread_mark = conv.unreadMark;
        dialog.pinned = conv.pinOrder != 0;
        dialog.pinnedNum = conv.pinOrder;
        return dialog;
    }
}
