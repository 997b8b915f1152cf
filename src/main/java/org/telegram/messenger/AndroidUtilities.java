package org.telegram.messenger;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.HashMap;

import org.telegram.ui.LaunchActivity;

/**
 * Screen metrics, main-thread posting, keyboard and typeface helpers.
 */
public class AndroidUtilities {

    public static float density = 1;
    public static int statusBarHeight = 0;

    private static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    static {
        checkDisplaySize(ApplicationLoader.applicationContext);
    }

    public static void checkDisplaySize(Context context) {
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
            int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(id);
            }
        }
    }

    public static int dp(float value) {
        if (value == 0) {
            return 0;
        }
        return (int) Math.ceil(density * value);
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        if (delay == 0) {
            ApplicationLoader.applicationHandler.post(runnable);
        } else {
            ApplicationLoader.applicationHandler.postDelayed(runnable, delay);
        }
    }

    public static boolean isTablet() {
        return false;
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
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
        if (editText != null && android.os.Build.VERSION.SDK_INT >= 29) {
            editText.setTextCursorDrawable(null);
        }
    }

    /**
     * Starts the app again from its first screen, in a new task.
     */
    public static void restartApp() {
        Intent intent = new Intent(ApplicationLoader.applicationContext, LaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ApplicationLoader.applicationContext.startActivity(intent);
    }

    /**
     * Loads a font from the app's assets once and keeps it.
     */
    public static Typeface getTypeface(String assetPath) {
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
