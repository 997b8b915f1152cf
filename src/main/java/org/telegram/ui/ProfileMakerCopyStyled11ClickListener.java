/*
 * Each click copies the captured string to the system clipboard, framed by constant literals on
 * both sides, and then confirms with a short TextCopied toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopyStyled11ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    final String finalListString;

    ProfileMakerCopyStyled11ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // setText replaces whatever the clipboard held; a null captured string is copied as the
        // word null between the literals.
        clipboard.setText("\u25cf\u25ac\u25ac\u0e51\u06e9\u06e9\u0e51" + finalListString + "\u0e51\u06e9\u06e9\u0e51\u25ac\u25ac\u25cf");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
