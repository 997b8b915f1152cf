/*
 * Turns a string given to the constructor into a decorated clip and confirms with a toast; the
 * decoration matches ProfileMakerCopy02ClickListener, which reads the name field instead.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 2's decoration around the text captured when the listener is built.
 */
class ProfileMakerCopyStyled02ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    /**
     * Fixed for the listener's lifetime, so repeated clicks always copy identical text.
     */
    final String finalListString;

    ProfileMakerCopyStyled02ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }

    @Override
    public void onClick(View view) {
        // The parent's context is needed both here and for the toast.
        ClipboardManager clipboard = (ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText("(\u00af`\u273f.\u00b8(\u00af`\u2019\u2665." + finalListString + ".\u2665\u2019\u00b4\u00af)\u00b8.\u273f \u2018\u00b4\u00af)");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
