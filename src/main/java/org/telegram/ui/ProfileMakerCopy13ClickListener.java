/*
 * Copies the current name with a decoration on each side and confirms it with a toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 13's decoration around the current name text.
 */
class ProfileMakerCopy13ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy13ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    /**
     * Both sides use the identical string, which ends in a space, so the copied text ends with a
     * trailing space after the suffix.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("\u0b9c\u06e9\u06e9\u0b9c "
                + this.parent.profileMaker.ed_name.getText().toString() + "\u0b9c\u06e9\u06e9\u0b9c ");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
