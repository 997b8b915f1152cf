/*
 * Copies the constructor-supplied string wrapped in a fixed decoration to the clipboard, then
 * shows a confirmation toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 3's decoration around the text captured when the listener is built.
 */
class ProfileMakerCopyStyled03ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    /**
     * Unlike the name-field listeners, this text is not re-read on click.
     */
    final String finalListString;

    ProfileMakerCopyStyled03ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // For a supplied string of Ann the clip is the prefix, Ann and the suffix, with no
        // separator on either side.
        clipboard.setText("\u02dc\u201d*\u00b0\u2022.\u02dc\u201d*\u00b0\u2022" + finalListString + "\u2022\u00b0*\u201d\u02dc.\u2022\u00b0*\u201d\u02dc");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
