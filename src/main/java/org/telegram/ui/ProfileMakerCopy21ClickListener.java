/*
 * Reads the name on click, wraps it between fixed decorations, copies the result and shows a
 * toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 21's decoration around the current name text.
 */
class ProfileMakerCopy21ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy21ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    /**
     * The prefix begins with a space, so every clip starts with one; the suffix is attached
     * straight after the name.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(" .:**:.\u2606*.:\uff61.\u273f"
                + this.parent.profileMaker.ed_name.getText().toString() + "\u273f.\uff61.:* \u2606:**:.");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
