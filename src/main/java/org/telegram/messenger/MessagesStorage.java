package org.telegram.messenger;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

import java.util.ArrayList;

/**
 * The account's local store. The client keeps no database: what is stored goes to the
 * controller's maps.
 */
public class MessagesStorage {

    /**
     * One instance per account slot; num must be below UserConfig.MAX_ACCOUNT_COUNT or the array
     * index throws.
     */
    private static final MessagesStorage[] Instance = new MessagesStorage[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;

    public interface IntCallback {
        void run(int param);
    }

    public static MessagesStorage getInstance(int num) {
        synchronized (Instance) {
            if (Instance[num] == null) {
                Instance[num] = new MessagesStorage(num);
            }
            return Instance[num];
        }
    }

    private MessagesStorage(int account) {
        currentAccount = account;
    }

    /**
     * Hands the callback the number of contacts the account has on the server.
     */
    public void getContactsCount(IntCallback callback) {
        // The request is answered before sendRequest returns, so the callback has already run when
        // this method returns. An error is reported as 0 contacts, the same as an empty list.
        ConnectionsManager.getInstance(currentAccount).sendRequest(new TLRPC.TL_contacts_getContacts(),
                (response, error) -> callback.run(error == null ? ((TLRPC.TL_contacts_contacts) response).contacts.size() : 0));
    }

    public void putUsersAndChats(ArrayList<TLRPC.User> users, ArrayList<TLRPC.Chat> chats, boolean withTransaction, boolean useQueue) {
        MessagesController.getInstance(currentAccount).putUsers(users, true);
        MessagesController.getInstance(currentAccount).putChats(chats, true);
    }
}
