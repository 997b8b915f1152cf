/*
 * Closes the text editor dialog without applying anything. The crop view keeps its earlier text,
 * color and font.
 */
package com.tools.stickerMaker;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final AddTextDialogClickListener owner;
    final Dialog dialog;

    DismissDialogClickListener(AddTextDialogClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
