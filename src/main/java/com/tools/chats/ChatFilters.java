package com.tools.chats;

import com.tools.settings2.PasscodeStore;

/**
 * The filter tab's chats: the dialog ids kept in PasscodeStore's filter list.
 */
public class ChatFilters {

    public static boolean accepts(String id) {
        return listContains(PasscodeStore.getFilterIds(), id);
    }

    /**
     * The stored lists run the ids together, each after a "-": "-1001-1002". An id is found with
     * or without its own sign, since callers pass dialog ids both ways.
     */
    static boolean listContains(String list, String id) {
        String key = id.startsWith("-") ? id.substring(1) : id;
        for (String entry : list.split("-")) {
            if (entry.equals(key)) {
                return true;
            }
        }
        return false;
    }
}
