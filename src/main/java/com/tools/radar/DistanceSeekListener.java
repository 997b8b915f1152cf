/*
 * Copies the seek bar in the dialog from showSearchSettingsDialog into the fragment's radius and
 * into the number label next to it.
 */
package com.tools.radar;

import android.widget.SeekBar;
import android.widget.TextView;

class DistanceSeekListener implements SeekBar.OnSeekBarChangeListener{

    final RadarFragment fragment;
    final TextView valueView;

    DistanceSeekListener(RadarFragment fragment, TextView valueView){
        this.fragment = fragment;
        this.valueView = valueView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress arrives as an int and is stored in the float radius as miles; milesToKm
        // converts it later, so progress 3 becomes 4.828 km.
        valueView.setText(String.valueOf(progress));
        fragment.radius = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
