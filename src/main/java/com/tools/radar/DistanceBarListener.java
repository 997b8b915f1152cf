/*
 * Copies the seek bar in the dialog opened by createView into the fragment's radius and into the
 * number label beside the bar.
 */
package com.tools.radar;

import android.widget.SeekBar;
import android.widget.TextView;

class DistanceBarListener implements SeekBar.OnSeekBarChangeListener{

    final RadarFragment fragment;
    final TextView valueView;

    DistanceBarListener(RadarFragment fragment,  TextView valueView){
        this.fragment = fragment;
        this.valueView = valueView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so changes made in code update radius too; the value is kept in
        // miles and converted only when a request is built, e.g. progress 10 is sent as 16.0934
        // km.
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
