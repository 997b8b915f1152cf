package org.telegram.messenger;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Per-account event bus: observers register for an event id and are called on the main thread
 * with the arguments of each post.
 */
public class NotificationCenter {

    /**
     * Ids are handed out in declaration order starting at 1, so inserting an event renumbers every
     * event declared after it.
     */
    private static int totalEvents = 1;

    public static final int dialogsNeedReload = totalEvents++;
    public static final int closeChats = totalEvents++;
    public static final int mainUserInfoChanged = totalEvents++;
    public static final int notificationsSettingsUpdated = totalEvents++;
    public static final int refreshTabs = totalEvents++;
    public static final int showStatusNotifications = totalEvents++;
    public static final int myPaint = totalEvents++;
    /** args: dialog id (Long), ArrayList&lt;MessageObject&gt; newest first, classGuid (Integer). */
    public static final int messagesDidLoad = totalEvents++;
    /** args: dialog id (Long), ArrayList&lt;MessageObject&gt; of the messages that arrived. */
    public static final int didReceiveNewMessages = totalEvents++;
    public static final int contactsDidLoad = totalEvents++;
    public static final int blockedUsersDidLoad = totalEvents++;

    private static final NotificationCenter[] Instance = new NotificationCenter[UserConfig.MAX_ACCOUNT_COUNT];

    /**
     * Keyed by event id. A SparseArray has no locking, so adding, removing and posting all stay on
     * the main thread.
     */
    private final SparseArray<ArrayList<NotificationCenterDelegate>> observers = new SparseArray<>();
    private final int currentAccount;

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, int account, Object... args);
    }

    public static NotificationCenter getInstance(int num) {
        synchronized (Instance) {
            if (Instance[num] == null) {
                Instance[num] = new NotificationCenter(num);
            }
            return Instance[num];
        }
    }

    private NotificationCenter(int account) {
        currentAccount = account;
    }

    /**
     * Observers see a copy of the list, so they may add or remove observers while being called.
     */
    public void postNotificationName(int id, Object... args) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        // With no observers for the id the post does nothing, and its args are dropped.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Iterating a copy stops an observer that removes itself from breaking the loop. An
        // observer added during a post is first called on the next post.
        for (NotificationCenterDelegate delegate : new ArrayList<>(list)) {
            delegate.didReceivedNotification(id, currentAccount, args);
        }
    }

    public void addObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list == null) {
            observers.put(id, list = new ArrayList<>());
        }
        // Registering twice keeps one entry, so a single removeObserver undoes it.
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public void removeObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list != null) {
            list.remove(observer);
        }
    }
}
