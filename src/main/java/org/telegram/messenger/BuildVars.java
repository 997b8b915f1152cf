package org.telegram.messenger;

/**
 * Switches fixed when the app is built.
 */
public class BuildVars {

    /**
     * Not final, so every reading of it is checked at run time.
     */
    public static boolean DEBUG_VERSION = false;
}
