package com.tools.settings2;

import com.tools.chats.ChatFilters;

/**
 * The chats locked behind the passcode, kept in PasscodeStore's "SecurityListMain" list: a locked
 * chat opens only after the passcode is entered.
 */
public class HiddenDialogs {

    public static boolean isLocked(String id) {
        return ChatFilters.listContains(PasscodeStore.getSecurityListMain(), id);
    }

    public static void setLocked(String id, boolean locked) {
        String list = PasscodeStore.getSecurityListMain();
        // Locking a chat that is already locked, or unlocking one that is not, leaves the list as
        // it was.
        PasscodeStore.setSecurityListMain(locked ? ChatFilters.listAdd(list, id) : ChatFilters.listRemove(list, id));
    }
}
