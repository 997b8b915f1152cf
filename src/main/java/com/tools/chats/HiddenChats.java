/*
 * Reads and edits the dash-separated list of hidden dialog ids kept in PasscodeStore, using
 * ChatFilters for matching, adding and removing. A signed or unsigned id matches the same entry.
 */
package com.tools.chats;

import com.tools.settings2.PasscodeStore;

/**
 * Chats hidden from the main list, kept in PasscodeStore's "HiddenListMain" list.
 */
public class HiddenChats {

    public static boolean isHidden(String id) {
        return ChatFilters.listContains(PasscodeStore.getHiddenListMain(), id);
    }

    public static void addDialog(String id) {
        // Adding an id that is already present leaves the list unchanged, so it never holds the
        // same id twice.
        PasscodeStore.setHiddenListMain(ChatFilters.listAdd(PasscodeStore.getHiddenListMain(), id));
    }

    public static void removeDialog(String id) {
        PasscodeStore.setHiddenListMain(ChatFilters.listRemove(PasscodeStore.getHiddenListMain(), id));
    }
}
