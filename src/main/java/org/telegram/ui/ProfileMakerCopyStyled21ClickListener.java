/*
 * Each click frames the captured string with two constant literals, writes the result to the
 * system clipboard and shows a short TextCopied toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 21's decoration around the text captured when the listener is built.
 */
class ProfileMakerCopyStyled21ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    final String finalListString;

    ProfileMakerCopyStyled21ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The prefix starts with a space, so the copied text does too; the suffix touches the
        // captured string with no space.
        clipboard.setText(" .:**:.\u2606*.:\uff61.\u273f" + finalListString + "\u273f.\uff61.:* \u2606:**:.");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
