/*
 * Copies a string fixed at construction between the same decorations as
 * ProfileMakerCopy08ClickListener and shows a toast afterwards.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopyStyled08ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    /**
     * Captured once; later edits elsewhere do not affect what a click copies.
     */
    final String finalListString;

    ProfileMakerCopyStyled08ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText("\u266a\u266b\u2022*\u00a8*\u2022.\u00b8\u00b8" + finalListString + "\u00b8.\u2022*\u00a8*\u2022\u266b\u266a");
        // Shown only after setText returns; an exception from the copy would skip it.
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
