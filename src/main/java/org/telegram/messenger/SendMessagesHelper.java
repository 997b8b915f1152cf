package org.telegram.messenger;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

/**
 * Sends what the user writes to a chat of the account.
 */
public class SendMessagesHelper {

    private static final SendMessagesHelper[] Instance = new SendMessagesHelper[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;

    public static SendMessagesHelper getInstance(int num) {
        synchronized (Instance) {
            if (Instance[num] == null) {
                Instance[num] = new SendMessagesHelper(num);
            }
            return Instance[num];
        }
    }

    private SendMessagesHelper(int account) {
        currentAccount = account;
    }

    /**
     * Sends the text to the dialog; the chat list then shows it as the dialog's last message.
     */
    public void sendMessage(String message, long peer) {
        TLRPC.TL_messages_sendMessage req = new TLRPC.TL_messages_sendMessage();
        req.peer = peer;
        req.message = message;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> MessagesController.getInstance(currentAccount).applyPeerDialogs(peer, response, error));
    }
}
