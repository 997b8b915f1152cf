package com.tools;

/**
 * Placeholder for the settings cache, which issue 9 writes; AppSettingProxy asks it to read the
 * settings again after a change.
 */
public class AppSettings {

    public static void reload() {
    }
}
