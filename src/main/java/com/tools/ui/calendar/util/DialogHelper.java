package com.tools.ui.calendar.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class DialogHelper {

    private DialogHelper() {
    }

    /** The picker is done: the keyboard that the screen below had open is hidden. */
    public static void onDateConfirmed(Activity activity) {
        // With no view focused there is no keyboard to hide, so nothing is done.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The token is that of the focused view's window.
            keyboard.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
