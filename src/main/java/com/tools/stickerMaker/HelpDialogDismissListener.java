/*
 * Closes the help dialog it was created with.
 */
package com.tools.stickerMaker;

import android.app.Dialog;
import android.view.View;

class HelpDialogDismissListener implements View.OnClickListener {
    final HelpDialogClickListener owner;
    final Dialog dialog;

    HelpDialogDismissListener(HelpDialogClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
