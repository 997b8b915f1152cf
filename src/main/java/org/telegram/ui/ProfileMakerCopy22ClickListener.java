/*
 * Copies the current name between a fixed prefix and suffix to the clipboard and then shows a
 * confirmation toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 22's decoration around the current name text.
 */
class ProfileMakerCopy22ClickListener implements View.OnClickListener {
    /**
     * Supplies the context and the profile maker whose name is read.
     */
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy22ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    /**
     * Prefix and suffix are the identical string, so for Ann the clip is that string, Ann, then
     * that string again.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("\u0131l\u0131ll|\u0332\u0305\u0305\u25cf\u0332\u0305\u0305|\u0332\u0305\u0305=\u0332\u0305\u0305|\u0332\u0305\u0305\u25cf\u0332\u0305\u0305|ll\u0131l\u0131"
                + this.parent.profileMaker.ed_name.getText().toString() + "\u0131l\u0131ll|\u0332\u0305\u0305\u25cf\u0332\u0305\u0305|\u0332\u0305\u0305=\u0332\u0305\u0305|\u0332\u0305\u0305\u25cf\u0332\u0305\u0305|ll\u0131l\u0131");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
