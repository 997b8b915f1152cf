/*
 * Lists the years from minYear to maxYear as a scrolling column and highlights the year
 * DatePickerView holds. A tap writes the chosen year, together with the held month, through
 * setYearAndMonth, which clamps the day and refreshes the header. It then pops the back stack to
 * leave this list. Haptic feedback is registered only while the fragment is resumed.
 */
package com.tools.ui.calendar.year;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tools.persianmaterialdatetimepicker.HapticFeedbackHelper;
import com.tools.ui.calendar.CalendarDialogFragment;
import com.tools.ui.calendar.util.DatePickerView;

/**
 * The Persian years from minYear to maxYear; picking one marks it in the header and goes back to
 * the month picker.
 */
public class YearPickerFragment extends Fragment implements View.OnClickListener {
    /**
     * Both bounds are inclusive; if minYear is greater than maxYear, the list is empty.
     */
    private final int minYear, maxYear;
    private HapticFeedbackHelper haptics;

    public YearPickerFragment(int minYear, int maxYear) {
        this.minYear = minYear;
        this.maxYear = maxYear;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        haptics = new HapticFeedbackHelper(getActivity());
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int year = minYear; year <= maxYear; year++) {
            TextView label = new TextView(getActivity());
            label.setText(String.valueOf(year));
            // The tag carries the year for onClick to read back.
            label.setTag(year);
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, 24, 0, 24);
            label.setTypeface(CalendarDialogFragment.getTypeface());
            label.setOnClickListener(this);
            // Only the held year gets the highlight, and a tap leaves the screen, so the highlight
            // never has to move.
            if (year == DatePickerView.getYear()) {
                label.setBackground(CalendarDialogFragment.getCornerBackground());
            }
            list.addView(label);
        }
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onClick(View v) {
        haptics.performHapticFeedback();
        // If the held day is past the end of the month in the new year, it becomes that month's
        // last day.
        DatePickerView.setYearAndMonth((Integer) v.getTag(), DatePickerView.getMonth());
        getFragmentManager().popBackStack();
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
