/*
 * Receives the picked color: it paints the color button with it and stores it in the app object,
 * where ApplyTextClickListener reads it.
 */
package com.tools.stickerMaker;

import com.tools.stickerMaker.colorpicker.OnColorChangedListener;

class ColorChangedCallback implements OnColorChangedListener {
    final SelectedImgActivity activity;

    ColorChangedCallback(SelectedImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        activity.colorButton.setBackgroundColor(color);
        activity.app.setColor(color);
    }
}
