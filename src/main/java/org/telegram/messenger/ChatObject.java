package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class ChatObject {

    /**
     * Channels and supergroups; basic groups are not.
     */
    public static boolean isChannel(TLRPC.Chat chat) {
        // A null chat is never a channel.
        return chat instanceof TLRPC.TL_channel;
    }

    /**
     * True when the signed-in user is no member of the chat (left it, or it is unknown).
     */
    public static boolean isNotInChat(TLRPC.Chat chat) {
        // A chat not loaded counts as one the user is not in.
        return chat == null || chat.left;
    }
}
