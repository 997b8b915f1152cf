/*
 * Keeps a list of address strings in a SharedPreferences file, joined into one string with % after
 * each entry. Every read and write first goes through setupSetting, which opens the file on first
 * use and seeds three defaults when no addresses are stored. add appends a new address and Reset
 * replaces the list with a single one, and both write back through Save. getDomains reads the
 * stored string rather than the in-memory list.
 */
package org.telegram.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

import org.telegram.messenger.ApplicationLoader;

public class DialogsActivty {

    static int PRIVATE_MODE;
    private static String PREF_NAME = "addresspx2";
    static Context _context;
    static SharedPreferences pref;
    static SharedPreferences.Editor editor;
    private static boolean loaded;
    private static ArrayList<String> dialogids = new ArrayList<>();
    private static ArrayList<String> dialogusername = new ArrayList<>();

    /**
     * Each entry is followed by %, so the list [a, b] becomes a%b%.
     */
    private static String ConvertToString(ArrayList<String> domains) {
        String k = "";
        for (String s : domains) {
            k += s + "%";
        }
        return k;
    }

    /**
     * Replaces the whole list with the one given address and writes it out at once.
     */
    public static void Reset(String url) {
        setupSetting();
        dialogusername.clear();
        dialogusername.add(url);
        Save();
    }

    private static void Save() {
        String key = "ids";
        setString(key, ConvertToString(dialogids));
        key = "usernames";
        setString(key, ConvertToString(dialogusername));
    }

    public static void add(String domain) {
        setupSetting();
        // Duplicates are ignored, and nothing is written when the address is already present.
        if (!dialogusername.contains(domain)) {
            dialogusername.add(domain);
            Save();
        }
    }


    public static ArrayList<String> getDomains() {
        ArrayList<String> k = new ArrayList<>();
        String key = "usernames";
        String domains = getString(key);
        if (domains != null) {
            // String.split drops trailing empty parts, so a%b% reads back as [a, b]; a missing key
            // yields an empty list.
            String[] qw = domains.split("%");

            ArrayList<String> qw2 = new ArrayList<String>(Arrays.asList(qw));
            k.addAll(qw2);
        }
        return k;
    }

    private static String getString(String key) {
        setupSetting();
        return pref.getString(key, null);
    }

    private static void setString(String key, String value) {
        setupSetting();
        editor.putString(key, value);
        // commit writes the change synchronously before returning.
        editor.commit();
    }

    private static void setupSetting() {
        if (pref == null) {
            _context = ApplicationLoader.applicationContext;
            // With its default value of 0, PRIVATE_MODE selects Context.MODE_PRIVATE.
            pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
            editor = pref.edit();
            // Loads the stored entries and seeds the defaults only while the store is empty. The
            // add calls run inside the pref null check only after pref and editor are assigned, so
            // their nested setupSetting calls return without recursing.
            dialogusername = getDomains();
            if (dialogusername.size() == 0) {
                add("http://lh#.mirror1.example/v1/proxy/?ts1=");
                add("http://lh#.mirror2.example/v1/proxy/?ts1=");
                add("http://lh#.mirror3.example/v1/proxy/?ts1=");
            }
        }
    }

}
