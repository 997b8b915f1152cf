/*
 * Copies a fixed string between the decorations shared with ProfileMakerCopy06ClickListener and
 * confirms with a toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopyStyled06ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    /**
     * Stored at construction, so unlike the name-field variant the copied middle text never
     * changes between clicks.
     */
    final String finalListString;

    ProfileMakerCopyStyled06ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }

    @Override
    public void onClick(View view) {
        // The parent's context supplies the clipboard service; the toast uses the same context.
        ClipboardManager clipboard = (ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText("\u25e6\u2022\u25cf\u25c9\u273f" + finalListString + "\u273f\u25c9\u25cf\u2022\u25e6");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
