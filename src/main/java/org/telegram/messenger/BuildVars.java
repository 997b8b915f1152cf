package org.telegram.messenger;

public class BuildVars {
    public static boolean DEBUG_VERSION = false;
}
