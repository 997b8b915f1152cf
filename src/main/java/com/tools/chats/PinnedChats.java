package com.tools.chats;

import com.tools.settings2.PasscodeStore;

/**
 * Chats moved out of the main list, kept in PasscodeStore's "Poushx" list.
 */
public class PinnedChats {

    /**
     * Matches the id with or without its sign.
     */
    public static boolean isPinned(String id) {
        return ChatFilters.listContains(PasscodeStore.getPoushx(), id);
    }

    public static void remove(String id) {
        PasscodeStore.setPoushx(ChatFilters.listRemove(PasscodeStore.getPoushx(), id));
    }
}
