/*
 * Clicking copies the captured string, framed by constant opening and closing literals, to the
 * system clipboard, then confirms through the parent's Context with a short TextCopied toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 23's decoration around the text captured when the listener is built.
 */
class ProfileMakerCopyStyled23ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    final String finalListString;

    ProfileMakerCopyStyled23ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the prefix ends in a space before the captured string; the suffix is joined to it
        // directly, and a null string is copied as null.
        clipboard.setText("\u2730\u2730(\u00af`*\u2022.\u00b8,\u00a4\u00b0 " + finalListString + "\u00b0\u00a4,\u00b8.\u2022*\u00b4\u00af)\u2730\u2730");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
