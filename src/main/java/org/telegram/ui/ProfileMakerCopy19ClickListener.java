/*
 * Builds a decorated copy of the current name on the clipboard and shows a confirmation toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 19's decoration around the current name text.
 */
class ProfileMakerCopy19ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy19ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    /**
     * The prefix starts with a space and so does the suffix, so the clip begins with a space and a
     * gap separates the name from the suffix.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(" \u266a\u266b\u2022*\u00a8*\u2022.\u00b8\u00b8\u2764"
                + this.parent.profileMaker.ed_name.getText().toString() + " \u2764\u00b8\u00b8.\u2022*\u00a8*\u2022\u266b\u266a");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
