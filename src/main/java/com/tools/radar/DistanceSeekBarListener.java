/*
 * Copies the distance slider's value into a label and into the radar fragment's radius field. It
 * reaches the fragment through the settings click listener that created it.
 */
package com.tools.radar;

import android.widget.SeekBar;
import android.widget.TextView;

class DistanceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final RadarSettingsClickListener fragment;
    final TextView textView;

    DistanceSeekBarListener(RadarSettingsClickListener fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        textView.setText(String.valueOf(i));
        // The raw progress is stored without conversion, so radius takes the seek bar's own range
        // and step.
        fragment.fragment.radius = i;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
