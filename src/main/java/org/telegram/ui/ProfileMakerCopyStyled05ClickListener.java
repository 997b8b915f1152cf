/*
 * Places a string captured by the constructor, enclosed in the decoration
 * ProfileMakerCopy05ClickListener also uses, on the clipboard and shows a toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopyStyled05ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    /**
     * Never reassigned.
     */
    final String finalListString;

    ProfileMakerCopyStyled05ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }
    
    /**
     * Each click rebuilds the same clip from the stored string; an empty string yields the
     * decorations alone.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("\u2018\u00b0\u00ba\u00f8\u2022\u2764\u2022.\u00b8" + finalListString + "\u00b8.\u2022\u2764\u2022\u00f8\u00ba\u00b0\u2018");
        Toast.makeText(parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
