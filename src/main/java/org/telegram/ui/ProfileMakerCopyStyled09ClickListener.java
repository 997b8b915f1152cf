/*
 * Copies a stored string with an identical decoration on both sides, matching
 * ProfileMakerCopy09ClickListener, and confirms with a toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopyStyled09ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    /**
     * Supplied by the constructor and never re-read from the UI.
     */
    final String finalListString;

    ProfileMakerCopyStyled09ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // For Ann the clip is the decoration, Ann, then the same decoration again.
        clipboard.setText("(#)o\u00b0*\u00b0o..(#)..o\u00b0" + finalListString + "(#)o\u00b0*\u00b0o..(#)..o\u00b0");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
