package org.telegram.messenger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Typeface;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.LaunchActivity;

import java.util.HashMap;
import java.util.Locale;

import org.telegram.ui.LaunchActivity;

/**
 * Screen metrics, main-thread posting, keyboard, shortcut and typeface helpers.
 */
public class AndroidUtilities {

    public static float density = 1;
    public static int statusBarHeight = 0;

    private static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    static {
        // Runs when the class is first used; with no application context yet, density stays 1 and
        // the status bar height 0.
        checkDisplaySize(ApplicationLoader.applicationContext);
    }

    public static void checkDisplaySize(Context context) {
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
            int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // An id of 0 means the system has no such dimension.
            if (id > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(id);
            }
        }
    }

    public static int dp(float value) {
        if (value == 0) {
            return 0;
        }
        // Rounded up so small sizes never fall to nothing: at density 2.625, dp(1) gives 3.
        return (int) Math.ceil(density * value);
    }

    /**
     * Bytes in B, KB, MB or GB of 1024, with one decimal above bytes: "900 B", "1.5 KB".
     */
    public static String formatFileSize(long size) {
        // 1536 gives "1.5 KB"; 900 gives "900 B"; Locale.US keeps the decimal point a dot.
        if (size < 1024) {
            return size + " B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", size / 1024.0f);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.1f MB", size / 1024.0f / 1024.0f);
        }
        return String.format(Locale.US, "%.1f GB", size / 1024.0f / 1024.0f / 1024.0f);
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        if (delay == 0) {
            // Posted even on the main thread, so the runnable runs after the current work, not
            // inline.
            ApplicationLoader.applicationHandler.post(runnable);
        } else {
            ApplicationLoader.applicationHandler.postDelayed(runnable, delay);
        }
    }

    /**
     * Starts the app again: its first screen in a fresh task, in a new process.
     */
    public static void restartApp() {
        Context context = ApplicationLoader.applicationContext;
        // The activity is started before the process dies; in the other order nothing would be
        // started.
        context.startActivity(Intent.makeRestartActivityTask(new ComponentName(context, LaunchActivity.class)));
        Process.killProcess(Process.myPid());
    }

    /**
     * Asks the launcher to pin a shortcut, named after the user, that opens LaunchActivity on the
     * user's chat ("userId" in its intent).
     */
    public static void installShortcut(int userId) {
        Context context = ApplicationLoader.applicationContext;
        TLRPC.User user = MessagesController.getInstance(UserConfig.selectedAccount).getUser(userId);
        Intent intent = new Intent(context, LaunchActivity.class).setAction(Intent.ACTION_VIEW).putExtra("userId", userId);
        // The id depends on the user only, so a second request for the same user names the same
        // shortcut.
        ShortcutInfo shortcut = new ShortcutInfo.Builder(context, "sdid_" + userId).setShortLabel(UserObject.getUserName(user)).setIntent(intent).build();
        // requestPinShortcut needs API 26; the launcher may still decline.
        context.getSystemService(ShortcutManager.class).requestPinShortcut(shortcut, null);
    }

    public static boolean isTablet() {
        return false;
    }

    /**
     * The dialog id of a broadcast: the high half 1, the chat id in the low half.
     */
    public static long makeBroadcastId(int id) {
        // The id is masked to 32 bits, so id 5 gives 0x100000005 and a negative id never sets the
        // high half beyond 1.
        return 0x0000000100000000L | ((long) id & 0x00000000FFFFFFFFL);
    }

    /**
     * A screen whose shorter side is under 700dp, as a tablet's layouts tell it apart.
     */
    public static boolean isSmallTablet() {
        DisplayMetrics metrics = ApplicationLoader.applicationContext.getResources().getDisplayMetrics();
        // At density 2.625, a 1080-pixel side gives about 411dp, which is under 700.
        return Math.min(metrics.widthPixels, metrics.heightPixels) / density < 700;
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // The input method shows only for a view that has focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The field's cursor takes the text colour instead of a drawable.
     */
    public static void clearCursorDrawable(EditText editText) {
        // setTextCursorDrawable exists from API 29; below it the cursor is left as it is.
        if (editText != null && android.os.Build.VERSION.SDK_INT >= 29) {
            editText.setTextCursorDrawable(null);
        }
    }

    /**
     * Loads a font from the app's assets once and keeps it.
     */
    public static Typeface getTypeface(String assetPath) {
        // Locked so that two threads asking for the same path load it only once.
        synchronized (typefaceCache) {
            Typeface typeface = typefaceCache.get(assetPath);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(ApplicationLoader.applicationContext.getAssets(), assetPath);
                typefaceCache.put(assetPath, typeface);
            }
            return typeface;
        }
    }
}
