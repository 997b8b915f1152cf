/*
 * Each click looks up the clipboard service through the parent's Context, writes the decorated
 * text with setText, then shows a short TextCopied toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 13's decoration around the text captured when the listener is built.
 */
class ProfileMakerCopyStyled13ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    final String finalListString;

    ProfileMakerCopyStyled13ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Both literals end with a space, so the captured string follows a space and the copied
        // text always ends with one.
        clipboard.setText("\u0b9c\u06e9\u06e9\u0b9c " + finalListString + "\u0b9c\u06e9\u06e9\u0b9c ");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
