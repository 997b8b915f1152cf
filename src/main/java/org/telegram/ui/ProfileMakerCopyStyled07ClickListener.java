/*
 * Copies the constructor's string wrapped in the decoration ProfileMakerCopy07ClickListener also
 * uses, then shows a confirmation toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopyStyled07ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    /**
     * Held unchanged for the listener's lifetime.
     */
    final String finalListString;

    ProfileMakerCopyStyled07ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // For a stored string of Ann the clip is the prefix, Ann and the suffix with no added
        // spaces.
        clipboard.setText(".\u2022\u266b\u2022\u266c\u2022" + finalListString + "\u2022\u266c\u2022\u266b\u2022.");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();

    }
}
