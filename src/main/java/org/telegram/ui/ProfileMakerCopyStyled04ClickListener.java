/*
 * Copies a stored string framed by the same decoration as ProfileMakerCopy04ClickListener and
 * confirms with a toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopyStyled04ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    /**
     * Fixed at construction.
     */
    final String finalListString;

    ProfileMakerCopyStyled04ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }
    
    /**
     * Spaces on the inner side of both decorations keep the stored text apart from them; the text
     * itself is not re-read.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("\u25d4\u035c\u0361\u25d4 " + finalListString + " \u25d4\u035c\u0361\u25d4");
        Toast.makeText(parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
