/*
 * Handles the two-button choice dialog raised from SomeView. Positive stores the view's background
 * bitmap as the foreground and moves on to SelectedImgActivity. Negative applies the foreground in
 * MainActivity and resets drawing state.
 */
package com.tools.stickerMaker;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class ChoiceDialogListener implements DialogInterface.OnClickListener {
    final SomeView host;

    ChoiceDialogListener(SomeView view) {
        host = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // The foreground must be stored before the next activity starts, since that
                // activity is told no background is set.
                host.app.setBitmap_forground(host.backgroundBitmap);
                Intent in = new Intent(host.context, SelectedImgActivity.class);
                in.putExtra("isBackgroundSet", false);
                host.context.startActivity(in);
                ((Activity) host.context).finish();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                ((MainActivity) host.context).applyForeground();
                // Re-arms drawing with no first point, so the next touch starts a new outline.
                host.isDrawing = true;
                host.hasFirstPoint = false;
                break;
        }
    }
}
