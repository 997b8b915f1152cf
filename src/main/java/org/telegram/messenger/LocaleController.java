package org.telegram.messenger;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * The app's texts. A text is found by its key; the id passed beside it is used only when no
 * string has that key, since several keys share one id in the callers.
 */
public class LocaleController {

    private static final HashMap<String, Integer> keyIds = new HashMap<>();

    private static final LocaleController Instance = new LocaleController();

    /**
     * A message's date and time to the second, as its details show them.
     */
    public final SimpleDateFormat formatterMsgDetails = new SimpleDateFormat("d MMM yyyy, HH:mm:ss", Locale.US);

    public static LocaleController getInstance() {
        return Instance;
    }

    public static String getString(String key, int res) {
        Context context = ApplicationLoader.applicationContext;
        Integer id;
        // keyIds is shared by every caller thread, so lookup and fill happen under one lock. An
        // unknown key is cached as 0, so getIdentifier runs once per key.
        synchronized (keyIds) {
            id = keyIds.get(key);
            if (id == null) {
                id = context.getResources().getIdentifier(key, "string", context.getPackageName());
                keyIds.put(key, id);
            }
        }
        // getIdentifier gives 0 when no string has the key, and only then is res used.
        return context.getString(id != 0 ? id : res);
    }

    public static String getCurrentLanguageName() {
        return Locale.getDefault().getDisplayLanguage(Locale.getDefault());
    }

    public static String formatString(String key, int res, Object... args) {
        // Locale.US fixes digits and separators whatever the device language is.
        return String.format(Locale.US, getString(key, res), args);
    }
}
