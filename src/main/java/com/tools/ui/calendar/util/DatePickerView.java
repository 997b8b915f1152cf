package com.tools.ui.calendar.util;

import com.tools.ui.calendar.CalendarDialogFragment;

/**
 * The Persian date the picker holds (month 1-based), shared by the dialog and its month and year
 * pickers.
 */
public final class DatePickerView {
    /**
     * One date per process, shared by the dialog and every picker; the plain setters below leave
     * the header as it was.
     */
    private static int year, month, day;

    private DatePickerView() {
    }

    /** With showLabels the dialog's header shows the new date at once. */
    public static void setDate(int year, int month, int day, boolean showLabels) {
        DatePickerView.year = year;
        DatePickerView.month = month;
        DatePickerView.day = day;
        if (showLabels) {
            CalendarDialogFragment.updateLabels(year, month, day);
        }
    }

    /**
     * A year or month picked keeps the day where the month has it, else takes the month's last;
     * the header shows the new date.
     */
    public static void setYearAndMonth(int year, int month) {
        // The day is clamped to the new month's length, so day 31 in a 30-day month becomes 30.
        setDate(year, month, Math.min(day, CalendarDate.getMonthLength(year, month)), true);
    }

    public static int getYear() {
        return year;
    }

    public static int getMonth() {
        return month;
    }

    public static int getDay() {
        return day;
    }

    public static void setYear(int year) {
        DatePickerView.year = year;
    }

    public static void setMonth(int month) {
        DatePickerView.month = month;
    }

    public static void setDay(int day) {
        DatePickerView.day = day;
    }
}
