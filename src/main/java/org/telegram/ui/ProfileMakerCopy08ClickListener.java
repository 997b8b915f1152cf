/*
 * Copies the live name text, enclosed by a fixed prefix and suffix, to the system clipboard and
 * shows a toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopy08ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy08ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    /**
     * The same decoration is used by ProfileMakerCopyStyled08ClickListener, which differs only in
     * taking its middle text from the constructor.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("\u266a\u266b\u2022*\u00a8*\u2022.\u00b8\u00b8"
                + this.parent.profileMaker.ed_name.getText().toString() + "\u00b8.\u2022*\u00a8*\u2022\u266b\u266a");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
