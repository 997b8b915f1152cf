/*
 * Places the name field's text, wrapped in a fixed prefix and suffix, on the clipboard and shows a
 * copied toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 14's decoration around the current name text.
 */
class ProfileMakerCopy14ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy14ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    /**
     * The field is read when the click arrives, not when the listener is built, so it reflects the
     * latest input.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("\u2730\u2730(\u00af`*\u2022."
                + this.parent.profileMaker.ed_name.getText().toString() + ".\u2022*\u00b4\u00af)\u2730\u2730");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
