/*
 * Stores and reads one proxy's address, port, user name, password, health flag and expiry in a
 * private preferences file named SP_MAIN. The static getters and setters all go through one lazily
 * created instance, whose single editor writes each value and commits it at once. setProxyData is
 * the only public way to write the proxy fields; it stores them one after another, each with its
 * own commit.
 */
package org.telegram.tgnet.helper.extra;

import android.content.Context;
import android.content.SharedPreferences;

public class ProxySharedPresences {

    private SharedPreferences sharedPreferences;

    /**
     * Created once in the constructor and reused for every write; since each put commits right
     * away, no edits are left pending on it between calls.
     */
    public SharedPreferences.Editor editor;

    private static ProxySharedPresences instance;

    private ProxySharedPresences(Context context, String sharedPreferencesName) {
        this.sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public static String getProxyAddress(Context context) {
        return newInstance(context).sharedPreferences.getString("SP_PROXY_ADDRESS", "");
    }

    public static long getProxyExpire(Context context) {
        // Returns 0 when no expiry has been stored yet.
        return newInstance(context).sharedPreferences.getLong("SP_PROXY_EXPIRE", 0);
    }

    public static String getProxyPassword(Context context) {
        return newInstance(context).sharedPreferences.getString("SP_PROXY_PASSWORD", "");
    }

    public static String getProxyPort(Context context) {
        return newInstance(context).sharedPreferences.getString("SP_PROXY_PORT", "");
    }

    public static String getProxyUserName(Context context) {
        return newInstance(context).sharedPreferences.getString("SP_PROXY_USERNAME", "");
    }

    public static boolean isProxyHealth(Context context) {
        // Defaults to true when no health value has been stored yet.
        return newInstance(context).sharedPreferences.getBoolean("SP_PROXY_HEALTH", true);
    }

    /**
     * Only the context passed on the first call opens the preferences; later calls return the same
     * instance and ignore their context.
     */
    public static ProxySharedPresences newInstance(Context context) {
        if (instance == null) {
            instance = new ProxySharedPresences(context, "SP_MAIN");
        }
        return instance;
    }

    private static void setProxyAddress(Context context, String proxyAddress) {
        newInstance(context).putString(proxyAddress, "SP_PROXY_ADDRESS");
    }

    /**
     * Writes six keys in this order, each committed separately, so one call makes six synchronous
     * writes.
     */
    public static void setProxyData(Context context, String proxyAddress, String proxyPort, String userName, String password, boolean health, long expire) {
        setProxyAddress(context, proxyAddress);
        setProxyPort(context, proxyPort);
        setProxyUserName(context, userName);
        setProxyPassword(context, password);
        setProxyHealth(context, health);
        setProxyExpire(context, expire);
    }

    private static void setProxyExpire(Context context, long proxyExpire) {
        newInstance(context).putLong(proxyExpire, "SP_PROXY_EXPIRE");
    }

    private static void setProxyHealth(Context context, boolean proxyHealth) {
        newInstance(context).putBoolean(proxyHealth, "SP_PROXY_HEALTH");
    }

    private static void setProxyPort(Context context, String proxyPort) {
        newInstance(context).putString(proxyPort, "SP_PROXY_PORT");
    }

    private static void setProxyPassword(Context context, String proxyPassword) {
        newInstance(context).putString(proxyPassword, "SP_PROXY_PASSWORD");
    }

    private static void setProxyUserName(Context context, String proxyUserName) {
        newInstance(context).putString(proxyUserName, "SP_PROXY_USERNAME");
    }

    /**
     * Unlike the static getters, which fall back to an empty string, this returns null for a
     * missing key.
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    /**
     * Takes the value before the key, the reverse of the editor's own order; commit writes
     * synchronously on the calling thread.
     */
    public void putBoolean(boolean value, String key) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putLong(long value, String key) {
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Same value-then-key order as putBoolean; a null value is handed straight to the editor.
     */
    public void putString(String value, String key) {
        editor.putString(key, value);
        editor.commit();
    }
}
