/*
 * Opens the activity's color picker from the color button in the text editor dialog.
 */
package com.tools.stickerMaker;

import android.view.View;

class ColorButtonClickListener implements View.OnClickListener {
    final AddTextDialogClickListener owner;

    ColorButtonClickListener(AddTextDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showColorPicker();
    }
}
