/*
 * Receives a confirmed date as a Calendar and as picker fields, with the dialog id.
 */
package com.tools.ui.calendar;

import java.util.Calendar;

public interface DateSelectionListener {
    void onDateSelected(int dialogId, Calendar date, int year, int month, int day);
}
