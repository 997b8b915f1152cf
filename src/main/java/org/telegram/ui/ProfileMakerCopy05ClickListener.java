/*
 * Reads the name field on click, wraps it in a fixed prefix and suffix, copies the result and
 * shows a confirmation toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopy05ClickListener implements View.OnClickListener {
    /**
     * Parent supplies the context for clipboard and toast.
     */
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy05ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("\u2018\u00b0\u00ba\u00f8\u2022\u2764\u2022.\u00b8"
                + this.parent.profileMaker.ed_name.getText().toString() + "\u00b8.\u2022\u2764\u2022\u00f8\u00ba\u00b0\u2018");
        // Shown on every click, even when the copied name is empty.
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
