/*
 * Wraps the current name in a decoration, copies it to the clipboard and confirms with a toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 16's decoration around the current name text.
 */
class ProfileMakerCopy16ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy16ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    /**
     * The identical string is used before and after the name, so for Ann the clip is that string,
     * Ann, then that string again.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("\u2022\u00a4\u00bb((\u00af\u2665\u00af))\u00ab\u00a4\u2022"
                + this.parent.profileMaker.ed_name.getText().toString() + "\u2022\u00a4\u00bb((\u00af\u2665\u00af))\u00ab\u00a4\u2022");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
