/*
 * Shows a date-picker dialog: a header with the day, month, year and formatted date, plus a child
 * container that switches between month and year picker fragments. The selected date lives in
 * DatePickerView's static state, and nearly all settings here are static, so newInstance must run
 * first, and each call to it resets them for every instance. When OK is pressed, the picker's date
 * is converted to a Gregorian Calendar and sent to the listener along with the raw fields and the
 * dialog id.
 */
package com.tools.ui.calendar;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.ui.calendar.month.MonthPickerFragment;
import com.tools.ui.calendar.util.CalendarDate;
import com.tools.ui.calendar.util.DatePickerView;
import com.tools.ui.calendar.util.DialogHelper;
import com.tools.ui.calendar.year.YearPickerFragment;

import java.util.Calendar;

import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;

public class CalendarDialogFragment extends DialogFragment implements View.OnClickListener {


    static boolean showTime = false;

    private static TextView yearLabel;
    TextView okButton;
    static public LinearLayout monthButton;
    private static TextView monthLabel;
    private static TextView dateLabel;

    private static TextView dayLabel;
    FrameLayout container;

    /**
     * Static, so a later newInstance replaces the listener of any dialog still showing.
     */
    private static DateSelectionListener listener;

    /**
     * Year range for the year picker; newInstance spans the current year to two years later, and
     * applyTodayLimits may lower maxYear.
     */
    static int minYear, maxYear;
    static int callbackId;
    private static boolean initialized;
    private static GradientDrawable cornerBackground;
    private static int accentColor, secondaryColor;
    private static Typeface typeface;
    public static int monthIndex;

    public static GradientDrawable getCornerBackground() {
        return cornerBackground;
    }

    FragmentManager childFragments;

    public static CalendarDialogFragment newInstance(DateSelectionListener dateSelectedListener, int dialogId, int initialYear, int initialMonth, int initialDay, boolean showTime) {
        CalendarDialogFragment calendarDialogFragment = new CalendarDialogFragment();

        CalendarDialogFragment.showTime = showTime;
        calendarDialogFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDatePickerDialogTheme);
        listener = dateSelectedListener;
        DatePickerView.setDate(initialYear, initialMonth, initialDay, false);
        minYear = new CalendarDate().getYear();
        maxYear = minYear + 2;

        initialized = true;
        callbackId = dialogId;
        accentColor = 0;
        secondaryColor = 0;
        typeface = null;
        monthIndex = 0;

        return calendarDialogFragment;
    }

    public static CalendarDialogFragment newInstanceToday(DateSelectionListener dateSelectedListener, int dialogId, boolean showTime) {
        CalendarDate cd = new CalendarDate();
        return newInstance(dateSelectedListener, dialogId, cd.getYear(), cd.getMonth(), cd.getDay(), showTime);
    }

    /**
     * The month is 1-based and indexes monthNames at month - 1. The labels are null until
     * onCreateView runs; then, or when the month is outside 1..12, the exception is swallowed, and
     * every label after the failing one keeps its old text. For example, month 13 updates only the
     * day label.
     */
    public static void updateLabels(int year, int month, int day) {
        try {
            dayLabel.setText(String.valueOf(day));

            monthLabel.setText(CalendarDate.monthNames[month - 1]);

            yearLabel.setText(year + "");


            CalendarDate cd = new CalendarDate();

            dateLabel.setText(cd.formatDate(year, month, day));

        } catch (Exception e) {
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Typeface getTypeface() {
        return typeface;
    }

    public void setAccentColor(int color) {
        accentColor = color;
    }


    public void setDate(int year, int month, int day) {

        DatePickerView.setDate(year, month, day, false);

    }


    /**
     * Replaces what is in pickContainer and pushes it on the back stack, so Back returns to the
     * previous picker; childFragments is only assigned in onCreateView.
     */
    void showFragment(Fragment fragment) {
        FragmentTransaction ft = childFragments.beginTransaction();
        ft.replace(R.id.pickContainer, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Calendar months are 0-based, hence the + 1; CalendarDate turns the Gregorian fields into the
     * values the picker stores, the reverse of the conversion on OK.
     */
    public void setDateFromCalendar(Calendar calendar) {
        CalendarDate cd = new CalendarDate();
        cd.setGregorianDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        DatePickerView.setDate(cd.getYear(), cd.getMonth(), cd.getDay(), false);

    }

    // Caps the picker at today's date when enabled.
    public void applyTodayLimits(boolean apply) {
        // This also stores today's month in monthIndex; turning limits off resets it to 0.
        if (apply) {
            CalendarDate cd = new CalendarDate();

            monthIndex = cd.getMonth();
            maxYear = cd.getYear();

            // With newInstance's range, minYear equals the current year, so this fires only when
            // minYear was above it, leaving a two-year span.
            if (minYear > maxYear) {
                minYear = maxYear - 1;
            }

            // From this year on, the month is clamped, and the day only in the current month, e.g.
            // day 28 becomes 10 when today is the 10th; a date of an earlier year stays.
            if (DatePickerView.getYear() >= cd.getYear() && DatePickerView.getMonth() > cd.getMonth()) {
                DatePickerView.setMonth(cd.getMonth());
            }

            if (DatePickerView.getYear() >= cd.getYear() && DatePickerView.getMonth() == cd.getMonth() && DatePickerView.getDay() > cd.getDay()) {
                DatePickerView.setDay(cd.getDay());
            }

            // The year is clamped last because the checks above use >=, so a later-year date is
            // first trimmed to today's month and day: next year, month 5, day 20, with today at
            // month 3, day 10, ends as this year, month 3, day 10.
            if (DatePickerView.getYear() > cd.getYear()) {
                DatePickerView.setYear(cd.getYear());
            }

        } else
            monthIndex = 0;
    }

    @Override
    public void onClick(View v) {
        Fragment selectFragment = null;

        if (v.getId() ==
                R.id.yearLabel)
            selectFragment = new YearPickerFragment(minYear, maxYear);
        else if (v.getId() ==
                R.id.monthLayout)
            selectFragment = new MonthPickerFragment();
        else if (v.getId() ==
                R.id.okButton) {
            if (listener != null) {

                // getInstance starts at the current moment, and set(year, month, day) changes only
                // the date fields, so the reported Calendar keeps the current time of day.
                Calendar calendar = Calendar.getInstance();
                CalendarDate cd = new CalendarDate();

                cd.setLocalDate(DatePickerView.getYear(), DatePickerView.getMonth(), DatePickerView.getDay());

                // The converted month is 1-based; Calendar.set takes it 0-based.
                calendar.set(cd.getGregorianYear(), cd.getGregorianMonth() - 1, cd.getGregorianDay());

                listener.onDateSelected(callbackId, calendar, DatePickerView.getYear(), DatePickerView.getMonth(), DatePickerView.getDay());

                DialogHelper.onDateConfirmed(getActivity());

            }
            // The dialog is dismissed even when no listener is registered.
            this.dismiss();
        }

        if (selectFragment != null)
            showFragment(selectFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.calendar_dialog, null);

        // Zero means unset; newInstance resets both colors to 0, so the defaults apply unless
        // setAccentColor ran in between.
        if (accentColor == 0)
            accentColor = 0xFF0099CC;

        if (secondaryColor == 0)
            secondaryColor = 0xFF808080;


        // Rebuilt on each view creation and exposed through getCornerBackground; an alpha of 80
        // out of 255 draws the accent at about 31% opacity.
        cornerBackground = new GradientDrawable();
        cornerBackground.setCornerRadius(80);
        cornerBackground.setColor(accentColor);
        cornerBackground.setAlpha(80);


        this.container = view.findViewById(R.id.pickContainer);
        childFragments = getChildFragmentManager();


        LinearLayout primarySection = view.findViewById(R.id.primarySection);
        primarySection.setBackgroundColor(Theme.getColor("actionBarDefault"));

        // Kept in static fields so the static updateLabels can reach them.
        dayLabel = view.findViewById(R.id.dayLabel);
        monthLabel = view.findViewById(R.id.monthLabel);
        yearLabel = view.findViewById(R.id.yearLabel);
        dateLabel = view.findViewById(R.id.dateLabel);
        okButton = view.findViewById(R.id.okButton);
        okButton.setTextColor(Color.parseColor("#FF424242"));

        monthButton = view.findViewById(R.id.monthLayout);

        if (typeface != null) {
            dayLabel.setTypeface(typeface);
            monthLabel.setTypeface(typeface);
            yearLabel.setTypeface(typeface);
            dateLabel.setTypeface(typeface);
            okButton.setTypeface(typeface);
        }


        monthButton.setOnClickListener(this);
        yearLabel.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // Fills the header from the shared picker date before any picker opens.
        updateLabels(DatePickerView.getYear(), DatePickerView.getMonth(), DatePickerView.getDay());

        // This runs after the click listener is attached, so the click goes through onClick and
        // opens the month picker as the first content.
        LinearLayout monthButton = view.findViewById(R.id.monthLayout);
        monthButton.performClick();

        return view;
    }

    @Override
    public void onStart() {

        DisplayMetrics metrics = getResources().getDisplayMetrics();


        // The window takes 75% of the screen width and 90% of its height; for example, 1080 by
        // 1920 pixels gives 810 by 1728.
        getDialog().getWindow().setLayout((int) (metrics.widthPixels * 0.75),
                (int) (metrics.heightPixels * 0.9));

        this.setRetainInstance(true);

        super.onStart();

    }


}
