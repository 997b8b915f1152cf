package org.telegram.tgnet;

import org.telegram.messenger.ContactsController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;

import server.MessengerServer;

/**
 * One account's link to the messenger server. The server is the in-process stand-in in stubs/,
 * so every request is answered at once: the delegate runs on the calling thread before
 * sendRequest returns. Each account reaches its own server world; switchBackend moves the account
 * between the production and the test world.
 */
public class ConnectionsManager {

    public static final int ConnectionStateConnected = 3;

    private static final ConnectionsManager[] Instance = new ConnectionsManager[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;
    private int lastRequestToken;
    private boolean testBackend;

    public static ConnectionsManager getInstance(int num) {
        synchronized (Instance) {
            if (Instance[num] == null) {
                Instance[num] = new ConnectionsManager(num);
            }
            return Instance[num];
        }
    }

    private ConnectionsManager(int account) {
        currentAccount = account;
        listenForUpdates();
    }

    private void listenForUpdates() {
        MessengerServer.getInstance(serverKey()).setUpdatesListener(update -> MessagesController.getInstance(currentAccount).processUpdate(update));
    }

    /**
     * Returns the request's token. The delegate (may be null) gets either the response or the
     * error, synchronously.
     */
    public int sendRequest(TLObject request, RequestDelegate delegate) {
        int token = ++lastRequestToken;
        TLObject result = MessengerServer.getInstance(serverKey()).handle(request);
        if (delegate != null) {
            if (result instanceof TLRPC.TL_error) {
                delegate.run(null, (TLRPC.TL_error) result);
            } else {
                delegate.run(result, null);
            }
        }
        return token;
    }

    /**
     * The in-process server is always reachable.
     */
    public int getConnectionState() {
        return ConnectionStateConnected;
    }

    /**
     * Moves the account to the other backend: its signed-in user and loaded data are dropped and
     * the chat list is loaded again from the other world.
     */
    public void switchBackend() {
        testBackend = !testBackend;
        listenForUpdates();
        UserConfig.getInstance(currentAccount).setCurrentUser(null);
        ContactsController.getInstance(currentAccount).cleanup();
        MessagesController.getInstance(currentAccount).cleanup();
        MessagesController.getInstance(currentAccount).loadDialogs(0, 100, false);
    }

    private int serverKey() {
        return testBackend ? currentAccount + UserConfig.MAX_ACCOUNT_COUNT : currentAccount;
    }
}
