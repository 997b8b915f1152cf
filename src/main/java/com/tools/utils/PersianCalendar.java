/*
 * Finds the Solar Hijri year, month and day of a Gregorian Calendar once, at construction, and
 * formats them together with that calendar's hour and minute. computeDate turns the Gregorian date
 * into a day of the year and subtracts 79 or 80 days to reach the solar new year. It then splits
 * what is left into six 31-day months followed by 30-day months; earlier days count into the last
 * months of the previous solar year. Date fields are fixed once computed, while the time strings
 * read the held Calendar on every call.
 */
package com.tools.utils;

import android.content.SharedPreferences;

import java.util.Calendar;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

public class PersianCalendar {
    private Calendar calendar;

    private int month;
    private int day;
    private int year;
    private int weekday;

    public PersianCalendar() {
        calendar = Calendar.getInstance();
        computeDate();
    }

    public PersianCalendar(Calendar calendar) {
        this.calendar = calendar;
        computeDate();
    }

    // Converts the Gregorian date of the calendar to the Solar Hijri date
    private void computeDate() {
        int intYear = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added; the day tables below are then indexed with
        // intMonth - 1.
        int intMonth = calendar.get(Calendar.MONTH) + 1;
        int intDate = calendar.get(Calendar.DAY_OF_MONTH);
        weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        // Days before each month's first day: A for common years, B for leap years, where B is A
        // plus one from March on.
        int[] A = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int[] B = {0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335};

        // Divisibility by 4 alone picks table A or B and the branches that follow.
        if ((intYear % 4) != 0) {
            // Example, 21 March 2023: 59 + 21 = 80, which is over 79, so day becomes 1; 1 is not
            // past 186 and 1 % 31 is 1, so month 1, day 1, year 2023 - 621 = 1402.
            day = A[intMonth - 1] + intDate;

            if (day > 79) {
                day = day - 79;

                // Past 186 days, the six 31-day months are used up and the rest is split into
                // 30-day months from month 7. Example, 1 October 2023: 273 + 1 - 79 = 195, minus
                // 186 is 9, so month 7, day 9.
                if (day > 186) {
                    day = day - 186;

                    // An exact multiple of 30 is the last day of the previous month: 30 left gives
                    // month 7, day 30, not month 8, day 0.
                    if (day % 30 != 0) {
                        month = (day / 30) + 7;
                        day = (day % 30);
                    } else {
                        month = (day / 30) + 6;
                        day = 30;
                    }

                    intYear = intYear - 621;
                } else {
                    // Likewise an exact multiple of 31 ends a month: 31 gives month 1, day 31, not
                    // month 2, day 0.
                    if (day % 31 == 0) {
                        month = (day / 31);
                        day = 31;
                    } else {
                        month = (day / 31) + 1;
                        day = (day % 31);
                    }

                    intYear = intYear - 621;
                }
            } else {
                // Dates before the solar new year fall in the previous solar year from month 10
                // on; 10 or 11 days are added, then 30-day months are counted from month 10.
                // Example, 1 January 2023: 2023 % 4 is 3, so 1 + 10 = 11, giving month 10, day 11,
                // year 1401.
                if ((intYear > 1996) && (intYear % 4) == 1) {
                    day = day + 11;
                } else {
                    day = day + 10;
                }

                if (day % 30 != 0) {
                    month = (day / 30) + 10;
                    day = (day % 30);
                } else {
                    month = (day / 30) + 9;
                    day = 30;
                }

                intYear = intYear - 622;
            }
        } else {
            day = B[intMonth - 1] + intDate;

            // Leap years before 1996 move the new-year threshold to 80 days; leap years from 1996
            // on use 79, as common years do.
            if (intYear < 1996) {
                if (day > 80) {
                    day = day - 80;

                    if (day > 186) {
                        day = day - 186;

                        if (day % 30 != 0) {
                            month = (day / 30) + 7;
                            day = (day % 30);
                        } else {
                            month = (day / 30) + 6;
                            day = 30;
                        }

                        intYear = intYear - 621;
                    } else {
                        if (day % 31 == 0) {
                            month = (day / 31);
                            day = 31;
                        } else {
                            month = (day / 31) + 1;
                            day = (day % 31);
                        }

                        intYear = intYear - 621;
                    }
                } else {
                    day = day + 10;

                    if (day % 30 != 0) {
                        month = (day / 30) + 10;
                        day = (day % 30);
                    } else {
                        month = (day / 30) + 9;
                        day = 30;
                    }

                    intYear = intYear - 622;
                }
            } else {
                if (day > 79) {
                    day = day - 79;

                    if (day > 186) {
                        day = day - 186;

                        if (day % 30 != 0) {
                            month = (day / 30) + 7;
                            day = (day % 30);
                        } else {
                            month = (day / 30) + 6;
                            day = 30;
                        }

                        intYear = intYear - 621;
                    } else {
                        if (day % 31 == 0) {
                            month = (day / 31);
                            day = 31;
                        } else {
                            month = (day / 31) + 1;
                            day = (day % 31);
                        }

                        intYear = intYear - 621;
                    }
                } else {
                    day = day + 10;

                    if (day % 30 != 0) {
                        month = (day / 30) + 10;
                        day = (day % 30);
                    } else {
                        month = (day / 30) + 9;
                        day = 30;
                    }

                    intYear = intYear - 622;
                }
            }
        }

        year = intYear;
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

    public String getMonthName() {
        return getMonthName(month);
    }

    /**
     * Maps 1 to 12 to a month name string; any other value gives an empty string.
     */
    public static String getMonthName(int month) {
        String monthName = "";
        switch (month) {
            case 1:
                monthName = "\u0641\u0631\u0648\u0631\u062f\u064a\u0646";
                break;
            case 2:
                monthName = "\u0627\u0631\u062f\u064a\u0628\u0647\u0634\u062a";
                break;
            case 3:
                monthName = "\u062e\u0631\u062f\u0627\u062f";
                break;
            case 4:
                monthName = "\u062a\u064a\u0631";
                break;
            case 5:
                monthName = "\u0645\u0631\u062f\u0627\u062f";
                break;
            case 6:
                monthName = "\u0634\u0647\u0631\u064a\u0648\u0631";
                break;
            case 7:
                monthName = "\u0645\u0647\u0631";
                break;
            case 8:
                monthName = "\u0622\u0628\u0627\u0646";
                break;
            case 9:
                monthName = "\u0622\u0630\u0631";
                break;
            case 10:
                monthName = "\u062f\u064a";
                break;
            case 11:
                monthName = "\u0628\u0647\u0645\u0646";
                break;
            case 12:
                monthName = "\u0627\u0633\u0641\u0646\u062f";
                break;
        }
        return monthName;
    }


    public String getDateTimeString() {
        StringBuilder sb = new StringBuilder();
        // Produces day, month name, year, the localized Saat string and the time, each separated
        // by one space.
        sb.append(String.valueOf(day)).append(" ").append(getMonthName()).append(" ").append(String.valueOf(year)).append(" ").append(LocaleController.getString("Saat", R.string.Saat)).append(" ").append(getTimeString());
        return String.valueOf(sb);
    }

    /**
     * Same as getDateTimeString, but without the year.
     */
    public String getDateAndTime() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(day)).append(" ").append(getMonthName()).append(" ").append(LocaleController.getString("Saat", R.string.Saat)).append(" ").append(getTimeString());

        return String.valueOf(sb);
    }

    /**
     * The result ends with a trailing space, as getNumericDate's does.
     */
    public String getDayAndMonth() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(day)).append(" ").append(getMonthName()).append(" ");

        return String.valueOf(sb);
    }

    public String getNumericDate() {
        StringBuilder sb = new StringBuilder();
        // Year/month/day without zero padding, for example 1402/7/9 followed by a space.
        sb.append(String.valueOf(year)).append("/").append(String.valueOf(month)).append("/").append(String.valueOf(day)).append(" ");

        return String.valueOf(sb);
    }

    // Always formats in 24-hour time; the preference is read but not applied
    public String getTimeString() {
        StringBuilder sb = new StringBuilder();
        SharedPreferences sharedPreferences = ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", 0);
        boolean timeFormat2 = sharedPreferences.getBoolean("enable24HourFormat", false);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Values under 10 get a leading zero, so 9 hours and 5 minutes print as 09:05.
        sb.append(hour < 10 ? "0" + hour : hour).append(":").append(minute < 10 ? "0" + minute : minute);

        return String.valueOf(sb);
    }

    @Override
    public String toString() {
        return getDateTimeString();
    }
}
