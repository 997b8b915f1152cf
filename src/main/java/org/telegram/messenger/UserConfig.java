package org.telegram.messenger;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

import java.util.ArrayList;

/**
 * The signed-in accounts; selectedAccount is the one the screens show.
 */
public class UserConfig {

    /**
     * Account numbers run from 0 to 2; every per-account getInstance indexes an array of this
     * size.
     */
    public static final int MAX_ACCOUNT_COUNT = 3;
    public static int selectedAccount;

    private static final UserConfig[] Instance = new UserConfig[MAX_ACCOUNT_COUNT];

    private final int currentAccount;
    private TLRPC.User currentUser;

    public static UserConfig getInstance(int num) {
        synchronized (Instance) {
            if (Instance[num] == null) {
                Instance[num] = new UserConfig(num);
            }
            return Instance[num];
        }
    }

    private UserConfig(int account) {
        currentAccount = account;
    }

    /**
     * The signed-in user. Sign-in itself is the server's: the first call asks it who that is.
     */
    public TLRPC.User getCurrentUser() {
        if (currentUser == null) {
            // The answer arrives before sendRequest returns, so on success the user set here is
            // already returned below. On error null is returned, and the next call asks again.
            ConnectionsManager.getInstance(currentAccount).sendRequest(new TLRPC.TL_users_getSelf(), (response, error) -> {
                if (error == null) {
                    setCurrentUser((TLRPC.User) response);
                }
            });
        }
        return currentUser;
    }

    public int getClientUserId() {
        TLRPC.User user = getCurrentUser();
        // 0 stands for no signed-in user.
        return user != null ? user.id : 0;
    }

    /**
     * Also puts the user into the controller, so getUser(getClientUserId()) finds it.
     */
    public void setCurrentUser(TLRPC.User user) {
        currentUser = user;
        // Clearing the user leaves the old entry in the controller's users.
        if (user != null) {
            ArrayList<TLRPC.User> users = new ArrayList<>();
            users.add(user);
            MessagesController.getInstance(currentAccount).putUsers(users, false);
        }
    }
}
