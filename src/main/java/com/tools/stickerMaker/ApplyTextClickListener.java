/*
 * Applies the text editor's choices to the activity's crop view when the OK button is pressed. The
 * color and font are applied on every press. The text is set and the dialog closed only when the
 * trimmed input is non-empty; otherwise a toast asks for text and the dialog stays open.
 */
package com.tools.stickerMaker;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

class ApplyTextClickListener implements View.OnClickListener {
    final AddTextDialogClickListener owner;
    final Dialog dialog;

    ApplyTextClickListener(AddTextDialogClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.activity.cropView.setVisibility(View.VISIBLE);
        owner.activity.cropView.setTextColor(owner.activity.app.getColor());
        // The font index comes from app.getPosition(), which FontSelectedListener sets, so it must
        // lie within fontPaths.
        Typeface face = Typeface.createFromAsset(owner.activity.getAssets(),
                owner.activity.fontPaths[owner.activity.app.getPosition()]);
        owner.activity.cropView.setTypeface(face);
        String text = owner.activity.textInput.getText().toString().trim();
        // Whitespace-only input trims to length 0 and is treated as empty.
        if (text.length() > 0) {
            owner.activity.cropView.setText(text);
            dialog.dismiss();
        } else {
            Toast.makeText(owner.activity, LocaleController.getString("StickerAddTextDialogPlease", R.string.StickerAddTextDialogPlease), Toast.LENGTH_SHORT).show();
        }
    }
}
