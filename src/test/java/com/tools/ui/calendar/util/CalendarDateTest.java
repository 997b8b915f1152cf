/*
 * Checks CalendarDate's conversion against a table of fixed date pairs, converting each row from
 * Persian to Gregorian and back.
 */
package com.tools.ui.calendar.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CalendarDateTest {

    /** Persian year, month, day, then the Gregorian year, month, day it falls on. */
    private static final int[][] KNOWN = {
            {1370, 1, 1, 1991, 3, 21},
            {1375, 1, 1, 1996, 3, 20},
            {1399, 12, 30, 2021, 3, 20},
            {1402, 10, 11, 2024, 1, 1},
            {1403, 1, 1, 2024, 3, 20},
            {1403, 6, 31, 2024, 9, 21},
            {1403, 7, 1, 2024, 9, 22},
            {1403, 12, 30, 2025, 3, 20},
            {1404, 1, 1, 2025, 3, 21},
            {1404, 12, 29, 2026, 3, 20},
    };

    /**
     * Rows include the last day of 1399 and 1403 (day 30 of month 12) and of 1404 (day 29), both
     * sides of a month 6 to 7 break, and the first day of a Gregorian year.
     */
    @Test
    public void knownDatesConvertBothWays() {
        // Each direction uses a new CalendarDate, so neither result can come from state the other
        // left.
        for (int[] d : KNOWN) {
            CalendarDate date = new CalendarDate();
            date.setLocalDate(d[0], d[1], d[2]);
            assertEquals(d[3] + "-" + d[4] + "-" + d[5], date.getGregorianYear() + "-" + date.getGregorianMonth() + "-" + date.getGregorianDay());
            date = new CalendarDate();
            date.setGregorianDate(d[3], d[4], d[5]);
            assertEquals(d[0] + "/" + d[1] + "/" + d[2], date.getYear() + "/" + date.getMonth() + "/" + date.getDay());
        }
    }
}
