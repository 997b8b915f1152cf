/*
 * Copies the name field's text surrounded by a fixed decoration and confirms with a toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 20's decoration around the current name text.
 */
class ProfileMakerCopy20ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy20ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    /**
     * The prefix ends with a space but the suffix has none, so the name is spaced from the left
     * decoration only.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("\u2013\u2013\u2013\u2013\u2022(-\u2022 "
                + this.parent.profileMaker.ed_name.getText().toString() + "\u2022-)\u2022\u2013\u2013\u2013\u2013");
        // Shown after the clipboard is set.
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
