package com.tools.utils;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;

import java.util.ArrayList;

/**
 * The answering machine's listener: while started, every message that arrives for the account
 * shown is handed to MessageNotifier, one MessageTask each, on the main thread.
 */
public class NotificationService {

    /**
     * -1 means not started; otherwise the account whose messages are observed.
     */
    private static int account = -1;

    private static final NotificationCenter.NotificationCenterDelegate observer = (id, currentAccount, args) -> {
        // args[1] is the list of new messages; each is posted on its own to the main thread.
        for (Object message : (ArrayList<?>) args[1]) {
            AndroidUtilities.runOnUIThread(new MessageTask((MessageObject) message));
        }
    };

    public static void start() {
        // Stopping first keeps the observer from being added twice or left on a previous account.
        stop();
        account = UserConfig.selectedAccount;
        NotificationCenter.getInstance(account).addObserver(observer, NotificationCenter.didReceiveNewMessages);
    }

    public static void stop() {
        if (account >= 0) {
            NotificationCenter.getInstance(account).removeObserver(observer, NotificationCenter.didReceiveNewMessages);
            account = -1;
        }
    }
}
