/*
 * A click copies the captured string, framed by a constant prefix and suffix, to the clipboard
 * found through the parent's Context, then shows the TextCopied toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 20's decoration around the text captured when the listener is built.
 */
class ProfileMakerCopyStyled20ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    final String finalListString;

    ProfileMakerCopyStyled20ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the prefix ends with a space, so the string is set apart from the prefix but joined
        // directly to the suffix.
        clipboard.setText("\u2013\u2013\u2013\u2013\u2022(-\u2022 " + finalListString + "\u2022-)\u2022\u2013\u2013\u2013\u2013");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
