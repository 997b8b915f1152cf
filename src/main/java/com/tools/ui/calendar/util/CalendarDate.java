package com.tools.ui.calendar.util;

import com.tools.utils.PersianCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * One day in both calendars: its Persian (Solar Hijri) date, month 1-based, and the Gregorian
 * date it falls on, month 1-based too. PersianCalendar converts Gregorian to Persian; the way back
 * counts the days from the first day of the Solar year as PersianCalendar places it.
 */
public class CalendarDate {

    public static final String[] monthNames = new String[12];

    static {
        for (int i = 0; i < 12; i++) {
            // Index 0 holds month 1.
            monthNames[i] = PersianCalendar.getMonthName(i + 1);
        }
    }

    private int year, month, day;
    private int gregorianYear, gregorianMonth, gregorianDay;

    /** Today. */
    public CalendarDate() {
        setGregorian(Calendar.getInstance());
    }

    public void setGregorianDate(int year, int month, int day) {
        // Calendar counts months from 0.
        setGregorian(new GregorianCalendar(year, month - 1, day));
    }

    /**
     * The Solar year starts on 20 March in Gregorian leap years from 1996 on and on 21 March
     * otherwise; its first six months have 31 days, the rest 30.
     */
    public void setLocalDate(int year, int month, int day) {
        // Solar year Y starts in Gregorian year Y + 621; for example, 1403 starts in 2024.
        int firstYear = year + 621;
        Calendar calendar = new GregorianCalendar(firstYear, Calendar.MARCH, firstYear % 4 == 0 && firstYear >= 1996 ? 20 : 21);
        // This is the day offset from the year's first day; month 7, day 1 is 186. For example,
        // 1403/05/20 is 4 × 31 + 19 = 143 days after 20 March 2024, which is 10 August 2024.
        calendar.add(Calendar.DAY_OF_YEAR, (month <= 6 ? (month - 1) * 31 : 186 + (month - 7) * 30) + day - 1);
        // The Persian fields are read back through PersianCalendar, so they hold whatever date it
        // places.
        setGregorian(calendar);
    }

    /**
     * The days of the month in the given year, as this conversion counts them: the last day that
     * still falls in the month.
     */
    public static int getMonthLength(int year, int month) {
        CalendarDate date = new CalendarDate();
        // The pre-decrement makes 31 the first day tried. The loop steps down until the day still
        // falls in the month; for example, day 31 of month 7 lands on month 8, so the length is
        // 30.
        int length = 32;
        do {
            date.setLocalDate(year, month, --length);
        } while (date.getMonth() != month);
        return length;
    }

    private void setGregorian(Calendar calendar) {
        PersianCalendar persian = new PersianCalendar(calendar);
        year = persian.getYear();
        month = persian.getMonth();
        day = persian.getDay();
        gregorianYear = calendar.get(Calendar.YEAR);
        // Calendar's 0-based month is stored 1-based.
        gregorianMonth = calendar.get(Calendar.MONTH) + 1;
        gregorianDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** For example 1403/05/20. */
    public String formatDate(int year, int month, int day) {
        // Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(Locale.US, "%d/%02d/%02d", year, month, day);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getGregorianYear() {
        return gregorianYear;
    }

    public int getGregorianMonth() {
        return gregorianMonth;
    }

    public int getGregorianDay() {
        return gregorianDay;
    }
}
