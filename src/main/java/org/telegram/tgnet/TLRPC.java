package org.telegram.tgnet;

import java.util.ArrayList;

/**
 * The messenger's data types and the requests and responses the client exchanges with its server.
 * Dialog ids: a user's dialog is the user id, a basic group's is -chat.id, a channel's or
 * supergroup's is -channel.id.
 */
public class TLRPC {

    public static class TL_error extends TLObject {
        public int code;
        public String text;

        public TL_error() {
        }

        public TL_error(int code, String text) {
            this.code = code;
            this.text = text;
        }
    }

    public static class FileLocation extends TLObject {
        public long volume_id;
        public int local_id;
        public int dc_id;
    }

    public static class UserProfilePhoto extends TLObject {
        public long photo_id;
        public FileLocation photo_small;
        public FileLocation photo_big;
    }

    public static class TL_userProfilePhoto extends UserProfilePhoto {
    }

    public static class TL_userProfilePhotoEmpty extends UserProfilePhoto {
    }

    /**
     * status is null when the server hides it, as it does from the accounts the user blocked.
     */
    public static class User extends TLObject {
        /**
         * This is also the user's dialog id.
         */
        public int id;
        public String first_name;
        public String last_name;
        public String username;
        public String phone;
        public boolean bot;
        public UserProfilePhoto photo;
        public UserStatus status;
    }

    public static class UserStatus extends TLObject {
    }

    public static class TL_userStatusOnline extends UserStatus {
    }

    public static class TL_userStatusOffline extends UserStatus {
    }

    public static class TL_user extends User {
    }

    public static class ChatPhoto extends TLObject {
        public FileLocation photo_small;
        public FileLocation photo_big;
    }

    public static class InputChannel extends TLObject {
        public int channel_id;
    }

    /**
     * A basic group is a TL_chat; channels and supergroups are TL_channel, supergroups with
     * megagroup set. left is set once the signed-in user has left.
     */
    public static class Chat extends TLObject {
        /**
         * Example: a basic group with id 42 has dialog id -42. A negative dialog id alone does not
         * say whether the chat is a TL_chat or a TL_channel.
         */
        public int id;
        public String title;
        public String username;
        public boolean creator;
        public boolean left;
        public boolean megagroup;
        public ChatPhoto photo;
        public InputChannel migrated_to;
    }

    public static class TL_chat extends Chat {
    }

    public static class TL_channel extends Chat {
    }

    public static class EncryptedChat extends TLObject {
        public int id;
    }

    /**
     * The other side of a dialog: exactly one id is set.
     */
    public static class Peer extends TLObject {
        /**
         * The two unset ids stay 0, so the set one is the only non-zero field.
         */
        public int user_id;
        public int chat_id;
        public int channel_id;
    }

    /**
     * One entry of the chat list. pinnedNum orders pinned dialogs, the highest first.
     */
    public static class TL_dialog extends TLObject {
        /**
         * Example: for a Peer with chat_id 42 the id is -42; with user_id 7 it is 7.
         */
        public long id;
        public Peer peer;
        public int top_message;
        public int last_message_date;
        public int unread_count;
        public int unread_mentions_count;
        public boolean unread_mark;
        public boolean pinned;
        /**
         * Example: pinned dialogs with pinnedNum 3, 1 and 2 are listed 3, 2, 1.
         */
        public int pinnedNum;
    }

    public static class MessageFwdHeader extends TLObject {
        public int from_id;
        public int channel_id;
        public int date;
    }

    public static class PhotoSize extends TLObject {
        public String type;
    }

    public static class DocumentAttribute extends TLObject {
        public String file_name;
        public int w;
        public int h;
        public int duration;
    }

    public static class TL_documentAttributeFilename extends DocumentAttribute {
    }

    public static class TL_documentAttributeVideo extends DocumentAttribute {
    }

    public static class TL_documentAttributeAudio extends DocumentAttribute {
    }

    public static class Document extends TLObject {
        public long id;
        public long access_hash;
        public int date;
        public int user_id;
        public int dc_id;
        public String mime_type;
        public long size;
        public String file_name;
        public PhotoSize thumb;
        /**
         * This starts empty and is never null on a new object, so callers can loop over it without
         * a check.
         */
        public ArrayList<DocumentAttribute> attributes = new ArrayList<>();
    }

    public static class TL_document extends Document {
    }

    /**
     * A document, or a shared contact: user_id with the names and phone it was sent with.
     */
    public static class MessageMedia extends TLObject {
        public Document document;
        public String caption;
        public int user_id;
        public String first_name;
        public String last_name;
        public String phone_number;
    }

    /**
     * A message of dialog dialog_id. unread marks an incoming message not read yet; mentioned
     * marks an unseen mention of the signed-in user.
     */
    public static class Message extends TLObject {
        public int id;
        /**
         * The dialog id, so it is negative for group and channel messages and is the other user's
         * id in a private chat.
         */
        public long dialog_id;
        public int from_id;
        public int date;
        public int edit_date;
        public String message;
        public boolean out;
        public boolean unread;
        public boolean mentioned;
        public int reply_to_msg_id;
        public MessageFwdHeader fwd_from;
        public int via_bot_id;
        public String via_bot_name;
        public String post_author;
        public MessageMedia media;
    }

    public static class TL_message extends Message {
    }

    public static class TL_contact extends TLObject {
        public int user_id;
        public boolean mutual;
    }

    public static class TL_updateUserName extends TLObject {
        public int user_id;
        public String first_name;
        public String last_name;
        public String username;
    }

    public static class TL_updateUserPhone extends TLObject {
        public int user_id;
        public String phone;
    }

    public static class TL_updateUserPhoto extends TLObject {
        public int user_id;
        public UserProfilePhoto photo;
    }

    public static class TL_boolTrue extends TLObject {
    }

    // Updates the server pushes: what another user's client is doing, and whether it is online.

    public static class SendMessageAction extends TLObject {
    }

    public static class TL_sendMessageTypingAction extends SendMessageAction {
    }

    public static class TL_sendMessageRecordAudioAction extends SendMessageAction {
    }

    public static class TL_sendMessageRecordRoundAction extends SendMessageAction {
    }

    public static class TL_sendMessageUploadDocumentAction extends SendMessageAction {
    }

    public static class TL_updateUserTyping extends TLObject {
        public int user_id;
        public SendMessageAction action;
    }

    public static class TL_updateUserStatus extends TLObject {
        public int user_id;
        public boolean online;
    }

    public static class TL_updateNewMessage extends TLObject {
        public Message message;
    }

    // Requests. A peer is a dialog id.

    /** Answered with the signed-in User. */
    public static class TL_users_getSelf extends TLObject {
    }

    /** Dialogs in list order, from index offset; answered with TL_messages_dialogs. */
    public static class TL_messages_getDialogs extends TLObject {
        /**
         * Example: pages of 100 use offsets 0, 100, 200 and so on, until the offset reaches count
         * in TL_messages_dialogs.
         */
        public int offset;
        public int limit;
    }

    /** Messages older than max_id (0: the newest), newest first; answered with TL_messages_messages. */
    public static class TL_messages_getHistory extends TLObject {
        public long peer;
        /**
         * To page back, pass the id of the last, oldest message of the previous answer as the next
         * max_id.
         */
        public int max_id;
        public int limit;
    }

    /** The messages of peer with the given ids; answered with TL_messages_messages. */
    public static class TL_messages_getMessages extends TLObject {
        public long peer;
        public ArrayList<Integer> id = new ArrayList<>();
    }

    /** Reads incoming messages up to max_id and clears the unread mark. */
    public static class TL_messages_readHistory extends TLObject {
        public long peer;
        public int max_id;
    }

    public static class TL_messages_readMentions extends TLObject {
        public long peer;
    }

    public static class TL_messages_markDialogUnread extends TLObject {
        public long peer;
        public boolean unread;
    }

    public static class TL_messages_toggleDialogPin extends TLObject {
        public long peer;
        public boolean pinned;
    }

    /** Clears the history; without just_clear also removes the dialog (and leaves a channel). */
    public static class TL_messages_deleteHistory extends TLObject {
        public long peer;
        /**
         * With just_clear set, the dialog stays in the list with no history.
         */
        public boolean just_clear;
    }

    /** Removes user_id from the chat; the signed-in user's own id leaves it. */
    public static class TL_messages_deleteChatUser extends TLObject {
        /**
         * chat_id is Chat.id, not the dialog id: dialog -42 is chat_id 42.
         */
        public int chat_id;
        public int user_id;
    }

    /** Sends a message of the signed-in user: the text, or the user contact_user_id as a contact; answered with TL_messages_peerDialogs. */
    public static class TL_messages_sendMessage extends TLObject {
        public long peer;
        public String message;
        public int contact_user_id;
    }

    /** Adds user_id to the chat; answered with TL_messages_peerDialogs. */
    public static class TL_messages_addChatUser extends TLObject {
        /**
         * Same rule as above: the positive Chat.id, not the dialog id.
         */
        public int chat_id;
        public int user_id;
    }

    public static class TL_contacts_getContacts extends TLObject {
    }

    /** Keeps the user id as a contact under the names; answered with TL_contacts_contacts. */
    public static class TL_contacts_addContact extends TLObject {
        public int id;
        public String first_name;
        public String last_name;
    }

    public static class TL_contacts_importContacts extends TLObject {
        public ArrayList<String> phones = new ArrayList<>();
    }

    public static class TL_contacts_deleteContacts extends TLObject {
        public ArrayList<Integer> id = new ArrayList<>();
    }

    public static class TL_contacts_block extends TLObject {
        public int id;
    }

    public static class TL_contacts_unblock extends TLObject {
        public int id;
    }

    public static class TL_contacts_getBlocked extends TLObject {
    }

    /** Finds the user or chat with this user name; answered with a TL_contacts_resolvedPeer. */
    public static class TL_contacts_resolveUsername extends TLObject {
        public String username;
    }

    /** Removes the signed-in user's profile photo; answered with the updated User. */
    public static class TL_photos_deleteProfilePhoto extends TLObject {
    }

    /** Renames the signed-in user; answered with the updated User. */
    public static class TL_account_updateProfile extends TLObject {
        public String first_name;
        public String last_name;
    }

    /** Up to limit bytes of the document id from byte offset; answered with TL_upload_file, fewer bytes at the end. */
    public static class TL_upload_getFile extends TLObject {
        public long id;
        /**
         * Example: a 2500-byte document read with limit 1024 takes offsets 0, 1024 and 2048. The
         * last answer holds 452 bytes; fewer than limit bytes mean the end was reached.
         */
        public int offset;
        public int limit;
    }

    /** Sets the signed-in user's user name; answered with the updated User. */
    public static class TL_account_updateUsername extends TLObject {
        public String username;
    }

    /** Sends a file to the dialog peer as the signed-in user's message; answered with TL_messages_peerDialogs. */
    public static class TL_messages_sendMedia extends TLObject {
        public long peer;
        public String file_name;
        public String mime_type;
        public byte[] bytes;
    }

    // Responses

    public static class TL_messages_messages extends TLObject {
        /**
         * These lists start empty, so an answer with nothing in it has empty lists, not null.
         */
        public ArrayList<Message> messages = new ArrayList<>();
        public ArrayList<Chat> chats = new ArrayList<>();
        public ArrayList<User> users = new ArrayList<>();
    }

    /** A page of dialogs with their top messages; count is the total number of dialogs. */
    public static class TL_messages_dialogs extends TL_messages_messages {
        /**
         * This also carries messages, chats and users from TL_messages_messages, so the page's top
         * messages and the users and chats arrive in the same answer.
         */
        public ArrayList<TL_dialog> dialogs = new ArrayList<>();
        public int count;
    }

    /** The state of one dialog after an action on it; no dialog when it no longer exists. */
    public static class TL_messages_peerDialogs extends TL_messages_messages {
        /**
         * Empty, not null, when the dialog no longer exists.
         */
        public ArrayList<TL_dialog> dialogs = new ArrayList<>();
    }

    public static class TL_contacts_contacts extends TLObject {
        public ArrayList<TL_contact> contacts = new ArrayList<>();
        public ArrayList<User> users = new ArrayList<>();
    }

    public static class TL_contacts_blocked extends TLObject {
        public ArrayList<User> users = new ArrayList<>();
    }

    public static class TL_upload_file extends TLObject {
        public byte[] bytes;
    }

    public static class TL_contacts_resolvedPeer extends TLObject {
        public ArrayList<Chat> chats = new ArrayList<>();
        public ArrayList<User> users = new ArrayList<>();
    }
}
