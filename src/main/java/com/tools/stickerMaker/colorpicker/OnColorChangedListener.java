/*
 * A one-method callback that receives a colour as an int.
 */
package com.tools.stickerMaker.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
