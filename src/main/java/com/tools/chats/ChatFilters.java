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
    public static boolean listContains(String list, String id) {
        // One leading sign is stripped, so "-1001" and "1001" match the same entry.
        String key = id.startsWith("-") ? id.substring(1) : id;
        // Splitting "-1001-1002" gives "", "1001" and "1002".
        for (String entry : list.split("-")) {
            if (entry.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The list with the id added in the form listContains reads: without its sign, after a "-".
     */
    public static String listAdd(String list, String id) {
        // An id already present leaves the list as it is, so no entry is stored twice.
        return listContains(list, id) ? list : list + "-" + (id.startsWith("-") ? id.substring(1) : id);
    }

    /**
     * The list without the id, whichever sign it is given with.
     */
    public static String listRemove(String list, String id) {
        String key = id.startsWith("-") ? id.substring(1) : id;
        StringBuilder kept = new StringBuilder();
        for (String entry : list.split("-")) {
            // Empty entries are dropped, so the result is empty or starts with "-". Example:
            // removing "-1001" from "-1001-1002" gives "-1002".
            if (!entry.isEmpty() && !entry.equals(key)) {
                kept.append('-').append(entry);
            }
        }
        return kept.toString();
    }
}
