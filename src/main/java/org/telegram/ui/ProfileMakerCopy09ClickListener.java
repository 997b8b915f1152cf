/*
 * Wraps the name field's text in a repeated decoration, copies it to the clipboard and confirms
 * with a toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopy09ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy09ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    /**
     * Prefix and suffix are the identical string, repeated rather than reversed around the name.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("(#)o\u00b0*\u00b0o..(#)..o\u00b0"
                + this.parent.profileMaker.ed_name.getText().toString() + "(#)o\u00b0*\u00b0o..(#)..o\u00b0");
        // Confirmation shown after the copy.
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
