package com.tools;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;

/**
 * Dialogs a list keeps aside to show without reloading them.
 */
public class DialogCache {
    /**
     * Static, so this single list is shared by every user of the class for the life of the
     * process.
     */
    public static ArrayList<TLRPC.TL_dialog> cachedDialogs = new ArrayList<>();
}
