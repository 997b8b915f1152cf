package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class DialogObject {

    /**
     * True for channel and supergroup dialogs: the server names their peer by channel id.
     */
    public static boolean isChannel(TLRPC.TL_dialog dialog) {
        // A dialog without a peer is never a channel.
        return dialog != null && dialog.peer != null && dialog.peer.channel_id != 0;
    }
}
