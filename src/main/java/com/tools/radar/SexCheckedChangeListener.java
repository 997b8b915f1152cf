/*
 * Turns the checked radio button in the settings dialog into RadarFragment.sexFilter: 1 for male,
 * 2 for female and 3 for either. Any other id leaves the value as it was, including the -1 the
 * group reports when it is cleared.
 */
package com.tools.radar;

import android.widget.RadioGroup;

import org.telegram.messenger.R;

class SexCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final RadarSettingsClickListener fragment;

    SexCheckedChangeListener(RadarSettingsClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.male_radio:
                fragment.fragment.sexFilter = 1;
                break;
            case R.id.female_radio:
                fragment.fragment.sexFilter = 2;
                break;
            case R.id.both_radio:
                fragment.fragment.sexFilter = 3;
                break;
        }
    }
}
