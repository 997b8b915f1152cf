/*
 * Hides the text overlay on the crop view and closes the editor dialog. The text itself is left in
 * place, so reopening the editor prefills it.
 */
package com.tools.stickerMaker;

import android.app.Dialog;
import android.view.View;

class HideTextClickListener implements View.OnClickListener {
    final AddTextDialogClickListener owner;
    final Dialog dialog;

    HideTextClickListener(AddTextDialogClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.activity.cropView.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
