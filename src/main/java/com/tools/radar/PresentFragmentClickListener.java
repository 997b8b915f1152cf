/*
 * Click handler that opens a new RadarSettingsFragment from the radar fragment on each click.
 */
package com.tools.radar;

import android.view.View;

class PresentFragmentClickListener implements View.OnClickListener {
    final RadarFragment fragment;

    PresentFragmentClickListener(RadarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presentFragment(new RadarSettingsFragment());
    }
}
