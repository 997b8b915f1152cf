/*
 * Maps the gender choice in the dialog from showSearchSettingsDialog to RadarFragment.sexFilter,
 * which RadarStartClickListener uses to pick the request.
 */
package com.tools.radar;

import android.widget.RadioGroup;

import org.telegram.messenger.R;

class SearchGenderListener implements RadioGroup.OnCheckedChangeListener{

    final RadarFragment fragment;

    SearchGenderListener(RadarFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // The first, second and third buttons give 1, 2 and 3; any other id leaves the filter as
        // it was.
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
