/*
 * Builds a four-row grid of month labels, three to a row. A tap writes the chosen month into the
 * shared picker state in DatePickerView, which clamps the day and updates the dialog header. The
 * held month's label starts highlighted, and select moves that single highlight. Haptic feedback
 * is registered only while the fragment is resumed.
 */
package com.tools.ui.calendar.month;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.persianmaterialdatetimepicker.HapticFeedbackHelper;
import com.tools.ui.calendar.CalendarDialogFragment;
import com.tools.ui.calendar.util.CalendarDate;
import com.tools.ui.calendar.util.DatePickerView;

/**
 * The twelve Persian months in rows of three; the picked one is marked. With today's limits on,
 * the months after this one are out of reach in this year.
 */
public class MonthPickerFragment extends Fragment implements View.OnClickListener {
    /**
     * Created in onCreateView and registered in onResume, which runs after it.
     */
    private HapticFeedbackHelper haptics;
    /**
     * The label that holds the highlight, or null before one is chosen; select clears it before
     * marking another.
     */
    private View selected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        haptics = new HapticFeedbackHelper(getActivity());
        // Compares the picker's Persian year with today's, because only the current year can have
        // months disabled.
        boolean thisYear = DatePickerView.getYear() == new CalendarDate().getYear();
        LinearLayout table = new LinearLayout(getActivity());
        table.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int month = 1; month <= 12; month++) {
            // A new row starts at months 1, 4, 7 and 10, so row is set before the first label is
            // added to it.
            if (month % 3 == 1) {
                row = new LinearLayout(getActivity());
                table.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            TextView label = new TextView(getActivity());
            label.setText(CalendarDate.monthNames[month - 1]);
            label.setTag(month);
            label.setGravity(Gravity.CENTER);
            label.setTypeface(CalendarDialogFragment.getTypeface());
            // monthIndex 0 turns the limit off; otherwise, in the current year, months after
            // monthIndex are disabled, so monthIndex 5 leaves months 1 to 5 enabled.
            label.setEnabled(CalendarDialogFragment.monthIndex == 0 || !thisYear || month <= CalendarDialogFragment.monthIndex);
            label.setOnClickListener(this);
            if (month == DatePickerView.getMonth()) {
                select(label);
            }
            row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return table;
    }

    private void select(View label) {
        if (selected != null) {
            selected.setBackground(null);
        }
        label.setBackground(CalendarDialogFragment.getCornerBackground());
        selected = label;
    }

    @Override
    public void onClick(View v) {
        haptics.performHapticFeedback();
        select(v);
        // The tag set in onCreateView carries the 1-based month number.
        int month = (Integer) v.getTag();
        // Keeps the year, clamps the day to the month's length and refreshes the header.
        DatePickerView.setYearAndMonth(DatePickerView.getYear(), month);
    }

    @Override
    public void onResume() {
        super.onResume();
        haptics.register();
    }

    @Override
    public void onPause() {
        // Unregisters before the superclass pause, the reverse of the order used in onResume.
        haptics.unregister();
        super.onPause();
    }
}
