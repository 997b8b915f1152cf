/*
 * Opens the Persian date picker in an empty activity, taps a month, the year label and next year,
 * presses OK, and prints the header before and after along with what the listener receives. Its
 * static helpers are shared with CalendarDialogFragmentTest: open shows the dialog and returns its
 * decor view, header joins four labels, and tap and find reach views by their exact text.
 */
package com.tools.ui.calendar;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tools.ui.calendar.util.CalendarDate;

import org.telegram.messenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's date picker example, not a test: opens the picker on 20 Mordad 1403, picks Aban and
 * the year after this one, presses OK and prints what the listener receives.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarPickerExample {

    @Test
    public void run() {
        // The listener prints the Persian date it gets and the Calendar formatted as yyyy-MM-dd
        // with Locale.US.
        View dialog = open((dialogId, date, year, month, day) -> System.out.println("listener: dialog " + dialogId
                + ", Persian " + year + "/" + month + "/" + day
                + ", Gregorian " + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.getTime())));
        System.out.println("opened on: " + header(dialog));
        tap(dialog, CalendarDate.monthNames[7]);
        tap(dialog, "1403");
        tap(dialog, String.valueOf(new CalendarDate().getYear() + 1));
        System.out.println("chosen:    " + header(dialog));
        tap(dialog, "OK");
    }

    /** The picker on 1403/5/20 over a plain activity; returns its window's view. */
    static View open(DateSelectionListener listener) {
        return open(listener, 1403, 5, 20);
    }

    static View open(DateSelectionListener listener, int year, int month, int day) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 7 becomes the dialogId argument of every listener call.
        CalendarDialogFragment picker = CalendarDialogFragment.newInstance(listener, 7, year, month, day, false);
        picker.show(activity.getFragmentManager(), "calendar");
        // Idling the main looper runs the fragment transaction, so getDialog returns the shown
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return picker.getDialog().getWindow().getDecorView();
    }

    static String header(View dialog) {
        return text(dialog, R.id.dayLabel) + " " + text(dialog, R.id.monthLabel) + " " + text(dialog, R.id.yearLabel)
                + " (" + text(dialog, R.id.dateLabel) + ")";
    }

    private static CharSequence text(View dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText();
    }

    static void tap(View dialog, String text) {
        // Throws NullPointerException when no view shows the text; idling afterwards lets the
        // click's posted updates reach the labels.
        find(dialog, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        // Depth-first: a matching TextView returns itself, otherwise children are searched in
        // order and the first match wins; contentEquals compares the text exactly, case included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
