/*
 * Drives the Persian date picker dialog through the helpers of CalendarPickerExample, which open
 * it over a plain activity and tap its views by their text. The tests follow month and year taps
 * into the header labels and the listener call. They check that the day is clamped to the chosen
 * month's length and to today's date, and that the haptic tick of a month tap is rate limited.
 * Expected Gregorian dates are read from java.util.Calendar, whose months start at 0.
 */
package com.tools.ui.calendar;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;

import com.tools.ui.calendar.util.CalendarDate;
import com.tools.ui.calendar.util.DatePickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static com.tools.ui.calendar.CalendarPickerExample.find;
import static com.tools.ui.calendar.CalendarPickerExample.header;
import static com.tools.ui.calendar.CalendarPickerExample.open;
import static com.tools.ui.calendar.CalendarPickerExample.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarDialogFragmentTest {

    @Test
    public void chosenMonthAndYearReachTheListenerAsPersianAndGregorianDate() {
        List<Object[]> received = new ArrayList<>();
        View dialog = open((dialogId, date, year, month, day) -> received.add(new Object[]{dialogId, date, year, month, day}));
        String[] names = CalendarDate.monthNames;
        // Month names are indexed from 0, so names[4] is month 5; the header shows day, name and
        // year, then the date with a zero-padded month.
        assertEquals("20 " + names[4] + " 1403 (1403/05/20)", header(dialog));

        tap(dialog, names[7]);
        int thisYear = new CalendarDate().getYear();
        // Tapping the year label replaces the month grid with a year list, so month names
        // disappear; the list reaches two years past the current Persian year. Picking a year
        // brings the months back with the chosen month and day kept.
        tap(dialog, "1403");
        assertNull(find(dialog, names[0]));
        assertNotNull(find(dialog, String.valueOf(thisYear + 2)));
        assertNull(find(dialog, String.valueOf(thisYear + 3)));
        tap(dialog, String.valueOf(thisYear + 1));
        assertNotNull(find(dialog, names[0]));
        assertEquals("20 " + names[7] + " " + (thisYear + 1) + " (" + (thisYear + 1) + "/08/20)", header(dialog));
        // OK makes one listener call carrying the dialog id 7 given by open, the Persian year,
        // 1-based month and day, and a Calendar for the same day, then detaches the dialog.
        tap(dialog, "OK");

        assertEquals(1, received.size());
        Object[] got = received.get(0);
        assertEquals(7, got[0]);
        assertEquals(thisYear + 1, got[2]);
        assertEquals(8, got[3]);
        assertEquals(20, got[4]);
        // 20 Aban falls on 10 or 11 November
        Calendar date = (Calendar) got[1];
        // The Gregorian year of an Aban date is the Persian year plus 621; for example 20 Aban
        // 1403 falls in November 2024.
        assertEquals(thisYear + 1 + 621, date.get(Calendar.YEAR));
        assertEquals(Calendar.NOVEMBER, date.get(Calendar.MONTH));
        assertTrue(date.get(Calendar.DAY_OF_MONTH) == 10 || date.get(Calendar.DAY_OF_MONTH) == 11);
        assertFalse(dialog.isAttachedToWindow());
    }

    /**
     * Esfand has 29 days in a common year: the month picker and the year picker clamp the day to
     * it, and keep 30 in a leap year.
     */
    @Test
    public void pickersHandOnNoDayTheMonthLacks() {
        List<Object[]> received = new ArrayList<>();
        String esfand = CalendarDate.monthNames[11];
        // Opens on day 30 of month 7 of 1404; tapping Esfand lowers the day to 29, and the
        // listener gets 1404/12/29 with 20 March 2026.
        View dialog = open((dialogId, date, year, month, day) -> received.add(new Object[]{date, year, month, day}), 1404, 7, 30);
        tap(dialog, esfand);
        assertEquals("29 " + esfand + " 1404 (1404/12/29)", header(dialog));
        tap(dialog, "OK");
        assertEquals(Arrays.asList(1404, 12, 29), Arrays.asList(received.get(0)).subList(1, 4));
        Calendar date = (Calendar) received.get(0)[0];
        assertEquals(Arrays.asList(2026, Calendar.MARCH, 20), Arrays.asList(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)));

        // In 1403 Esfand keeps day 30.
        dialog = open(null, 1403, 7, 30);
        tap(dialog, esfand);
        assertEquals("30 " + esfand + " 1403 (1403/12/30)", header(dialog));
        // A year of the picker's range that starts in a common Gregorian year is a common year.
        int common = new CalendarDate().getYear();
        // Steps forward while the Gregorian number is a multiple of 4; two neighbouring years are
        // never both multiples, so common is this year or the next and lies inside the year list.
        // With a current year of 1403 (2024) the loop gives 1404.
        while ((common + 621) % 4 == 0) {
            common++;
        }
        tap(dialog, "1403");
        tap(dialog, String.valueOf(common));
        assertEquals("29 " + esfand + " " + common + " (" + common + "/12/29)", header(dialog));
    }

    @Test
    public void todayLimitsClampTheMonthAndTheDayOnlyInThisMonthFromThisYearOn() {
        CalendarDate today = new CalendarDate();
        CalendarDialogFragment picker = CalendarDialogFragment.newInstanceToday(null, 1, false);
        // earlier is last month, or this month in month 1; with day 31, applyTodayLimits keeps 31
        // in an earlier month and lowers it to today's day in this month.
        int earlier = Math.max(1, today.getMonth() - 1);
        picker.setDate(today.getYear(), earlier, 31);
        picker.applyTodayLimits(true);
        assertEquals(earlier == today.getMonth() ? Math.min(31, today.getDay()) : 31, DatePickerView.getDay());
        // applyTodayLimits(true) sets monthIndex to today's month, and applyTodayLimits(false) at
        // the end sets it back to 0.
        assertEquals(today.getMonth(), CalendarDialogFragment.monthIndex);

        // A date in a later year is pulled back to today: this year, this month and at most
        // today's day.
        picker.setDate(today.getYear() + 1, 12, 31);
        picker.applyTodayLimits(true);
        assertEquals(today.getYear(), DatePickerView.getYear());
        assertEquals(today.getMonth(), DatePickerView.getMonth());
        assertEquals(Math.min(31, today.getDay()), DatePickerView.getDay());
        // a date of an earlier year is kept
        picker.setDate(today.getYear() - 1, 12, 29);
        picker.applyTodayLimits(true);
        assertEquals(Arrays.asList(today.getYear() - 1, 12, 29), Arrays.asList(DatePickerView.getYear(), DatePickerView.getMonth(), DatePickerView.getDay()));
        picker.applyTodayLimits(false);
        assertEquals(0, CalendarDialogFragment.monthIndex);
    }

    @Test
    public void monthTapTicksWhenTheSystemAllowsItAtMostOncePer125Ms() {
        // Haptic feedback is switched on in system settings and the vibrator made present, the two
        // conditions the tick needs here.
        Context context = RuntimeEnvironment.getApplication();
        Settings.System.putInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 1);
        ShadowVibrator vibrator = shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
        vibrator.setHasVibrator(true);
        View dialog = open(null);
        // 200 ms pass before the first tap, which ticks for 5 ms; 100 ms later a tap gets no tick,
        // and 30 ms after that, 130 ms since the last tick and so past 125 ms, the next tap ticks
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        tap(dialog, CalendarDate.monthNames[1]);
        assertEquals(5, vibrator.getMilliseconds());
        // reset zeroes the recorded milliseconds so each later assertion sees only new ticks; the
        // vibrator flag is set again after it.
        ShadowVibrator.reset();
        vibrator.setHasVibrator(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(dialog, CalendarDate.monthNames[2]);
        assertEquals(0, vibrator.getMilliseconds());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        tap(dialog, CalendarDate.monthNames[3]);
        assertEquals(5, vibrator.getMilliseconds());
    }
}
