/*
 * Records the user's own gender from the terms dialog in RadarFragment.sexFilter, which
 * TermsAcceptListener checks and stores as RadarSex.
 */
package com.tools.radar;

import android.widget.RadioGroup;

import org.telegram.messenger.R;

class TermsGenderListener implements  RadioGroup.OnCheckedChangeListener{

    final RadarFragment fragment;

    TermsGenderListener(RadarFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button order differs from the search dialogs: the not-selected button gives 3, the
        // male button 1 and the female button 2, so the stored value uses the same codes as the
        // search filter.
        switch (checkedId) {
            case R.id.btn_sexer_no:
                fragment.sexFilter = 3;
                break;
            case R.id.btn_sexer_female:
                fragment.sexFilter = 1;
                break;
            case R.id.btn_sexer_unknown:
                fragment.sexFilter = 2;
                break;
        }
    }
}
