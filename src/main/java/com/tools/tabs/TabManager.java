package com.tools.tabs;

import com.tools.chats.PinnedChats;

/**
 * The chats moved out of the main list into the push list, as PinnedChats keeps them.
 */
public class TabManager {

    /**
     * The list is read from PasscodeStore on each call, so there is nothing to load first.
     */
    public static void init() {
    }

    public static boolean isFavorite(long dialogId) {
        // PinnedChats keys chats by the decimal string of the dialog id.
        return PinnedChats.isPinned(String.valueOf(dialogId));
    }

    public static void removeFavorite(long dialogId) {
        PinnedChats.remove(String.valueOf(dialogId));
    }

    /**
     * Moving a chat back to the main list is only unpinning it.
     */
    public static void moveToMainList(long dialogId) {
        removeFavorite(dialogId);
    }
}
