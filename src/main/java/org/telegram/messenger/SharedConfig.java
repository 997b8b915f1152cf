/*
 * Holds the app-lock flag shared by every account. The static block reads it from the
 * "sharedconfig" preferences when the class first loads, and saveConfig writes the current value
 * back.
 */
package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings shared by all accounts, kept in the "sharedconfig" preferences.
 */
public class SharedConfig {

    public static boolean appLocked;

    static {
        // ApplicationLoader.applicationContext must already be set when this class first loads; a
        // flag never saved reads as false.
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("sharedconfig", Context.MODE_PRIVATE);
        appLocked = preferences.getBoolean("appLocked", false);
    }

    public static void saveConfig() {
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("sharedconfig", Context.MODE_PRIVATE);
        // apply() updates the preferences in memory at once and writes them to disk in the
        // background.
        preferences.edit().putBoolean("appLocked", appLocked).apply();
    }
}
