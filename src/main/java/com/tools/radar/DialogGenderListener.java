/*
 * Turns the gender choice in the settings dialog that createView opens into the numeric filter
 * RadarFragment.sexFilter, which RadarStartClickListener reads when the search starts.
 */
package com.tools.radar;

import android.widget.RadioGroup;

import org.telegram.messenger.R;

class DialogGenderListener implements RadioGroup.OnCheckedChangeListener{

    final RadarFragment fragment;

    DialogGenderListener(RadarFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // With the labels createView sets, 1 means male, 2 female and 3 no preference; any other
        // id leaves the filter unchanged.
        switch (checkedId) {
            case R.id.btn_sexer_no:
                fragment.sexFilter = 1;
                break;
            case R.id.btn_sexer_female:
                fragment.sexFilter = 2;
                break;
            case R.id.btn_sexer_unknown:
                fragment.sexFilter = 3;
                break;
        }
    }
}
