/*
 * A click wraps the captured string in a fixed prefix and suffix, puts the result on the system
 * clipboard and shows the TextCopied toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopyStyled10ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    final String finalListString;

    ProfileMakerCopyStyled10ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Concatenation turns a null captured string into the text null; an empty one leaves the
        // prefix directly followed by the suffix.
        clipboard.setText("\u02d9\u0387\u0660\u2022\u25cf\u2665" + finalListString + "\u2665\u25cf\u2022\u0660\u0387\u02d9");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
