package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/**
 * A message as the screens show it: its text (a shared contact's name), caption and document,
 * and the message it replies to when that one was loaded.
 */
public class MessageObject {

    public TLRPC.Message messageOwner;
    public CharSequence messageText;
    public CharSequence caption;
    public MessageObject replyMessageObject;
    public final int currentAccount;

    public MessageObject(int account, TLRPC.Message message) {
        currentAccount = account;
        messageOwner = message;
        // A null text becomes "", so messageText is never null.
        messageText = message.message != null ? message.message : "";
        if (message.media != null) {
            caption = message.media.caption;
            // A non-zero user_id marks a shared contact. Its name replaces the text, while the
            // caption taken above is kept.
            if (message.media.user_id != 0) {
                messageText = ContactsController.formatName(message.media.first_name, message.media.last_name);
            }
        }
    }

    public long getDialogId() {
        return messageOwner.dialog_id;
    }

    public int getId() {
        return messageOwner.id;
    }

    public int getFromId() {
        return messageOwner.from_id;
    }

    public boolean isOut() {
        return messageOwner.out;
    }

    public boolean isForwarded() {
        return messageOwner.fwd_from != null;
    }

    /**
     * True when the message answers another one and that one was loaded.
     */
    public boolean isReply() {
        // Both are needed: a reply whose original was not loaded counts as no reply.
        return messageOwner.reply_to_msg_id != 0 && replyMessageObject != null;
    }

    /**
     * The forwarded message's original channel title or sender name; null if not forwarded or
     * not loaded.
     */
    public String getForwardedName() {
        TLRPC.MessageFwdHeader fwd = messageOwner.fwd_from;
        if (fwd == null) {
            return null;
        }
        // A channel id wins over from_id. An unknown chat or user gives null, with no fallback to
        // the other.
        if (fwd.channel_id != 0) {
            TLRPC.Chat chat = MessagesController.getInstance(currentAccount).getChat(fwd.channel_id);
            return chat != null ? chat.title : null;
        }
        TLRPC.User user = MessagesController.getInstance(currentAccount).getUser(fwd.from_id);
        return user != null ? UserObject.getUserName(user) : null;
    }

    public TLRPC.Document getDocument() {
        return messageOwner.media != null ? messageOwner.media.document : null;
    }

    /**
     * The document's file name attribute, else its file_name; null without a document.
     */
    public String getDocumentName() {
        TLRPC.Document document = getDocument();
        if (document == null) {
            return null;
        }
        // The first file name attribute wins. file_name is used only when no such attribute
        // exists.
        for (TLRPC.DocumentAttribute attribute : document.attributes) {
            if (attribute instanceof TLRPC.TL_documentAttributeFilename) {
                return attribute.file_name;
            }
        }
        return document.file_name;
    }
}
