/*
 * On each click the captured string is framed by a constant opening and closing literal, written
 * to the system clipboard, and confirmed with a short TextCopied toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 15's decoration around the text captured when the listener is built.
 */
class ProfileMakerCopyStyled15ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    final String finalListString;

    ProfileMakerCopyStyled15ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // No space separates the literals from the captured string, so an empty captured string
        // leaves only the two literals back to back.
        clipboard.setText("(\u273f\u25e0\u203f\u25e0\u2665)" + finalListString + "(\u2665\u25e0\u203f\u25e0\u273f)");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
