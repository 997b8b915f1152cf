/*
 * Keeps a login count as a string in the shared preferences file "RadarContss", opened lazily from
 * the application context on first use and then reused by both accessors; an unset count reads as
 * "0".
 */
package com.tools.radar;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

public class LoginCountStore {

    static SharedPreferences preferences;
    static SharedPreferences.Editor editor;
    static Context appContext;
    static int mode;

     public static String getLoginCount() {
        ensureLoaded();
        return preferences.getString("RadarLoginCount","0" );
    }

    public static void setLoginCount(String loginCount) {
        ensureLoaded();
        editor.putString("RadarLoginCount",loginCount);
           // commit writes synchronously, so a following getLoginCount sees the new value.
           editor.commit();
    }

  private static void ensureLoaded() {

        if (preferences == null)
        {
        appContext = ApplicationLoader.applicationContext;
        preferences = appContext.getSharedPreferences("RadarContss", mode);
        editor = preferences.edit();
        }
    }
}
