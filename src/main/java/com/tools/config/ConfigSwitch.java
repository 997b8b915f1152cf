package com.tools.config;

import android.content.Context;

import org.telegram.messenger.ApplicationLoader;

/**
 * Whether the app still offers its updates: on until the user declines the update prompt.
 */
public class ConfigSwitch {

    public static boolean isEnabled() {
        // Defaults to true, so updates are offered until false is stored.
        return ApplicationLoader.applicationContext.getSharedPreferences("ConfigSwitch", Context.MODE_PRIVATE).getBoolean("enabled", true);
    }

    public static void setEnabled(Boolean enabled) {
        // commit() writes synchronously, so the value is stored when this returns.
        ApplicationLoader.applicationContext.getSharedPreferences("ConfigSwitch", Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).commit();
    }
}
