package com.tools.tabs;

import com.tools.chats.HiddenChats;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;

/**
 * The hidden state of chats, as HiddenChats keeps it, by dialog id.
 */
public class DialogFilter {

    private static final DialogFilter instance = new DialogFilter();

    public static DialogFilter getInstance() {
        return instance;
    }

    public boolean isHidden(long dialogId) {
        // HiddenChats keys chats by the decimal string of the id, so every caller must convert the
        // id the same way.
        return HiddenChats.isHidden(String.valueOf(dialogId));
    }

    public void unhideDialog(long dialogId) {
        HiddenChats.removeDialog(String.valueOf(dialogId));
    }

    /**
     * The dialogs whose hidden state is the one given: the hidden ones, or the others.
     */
    public static ArrayList<TLRPC.TL_dialog> filterDialogs(ArrayList<TLRPC.TL_dialog> dialogs, boolean hidden) {
        ArrayList<TLRPC.TL_dialog> result = new ArrayList<>();
        for (TLRPC.TL_dialog dialog : dialogs) {
            // Each dialog is looked up on its own. The result keeps the input order, and an empty
            // input gives an empty list.
            if (instance.isHidden(dialog.id) == hidden) {
                result.add(dialog);
            }
        }
        return result;
    }
}
