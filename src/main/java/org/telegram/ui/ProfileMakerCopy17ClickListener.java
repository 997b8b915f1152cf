/*
 * Puts the name field's text, framed by a fixed prefix and suffix, on the clipboard and then shows
 * a confirmation toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 17's decoration around the current name text.
 */
class ProfileMakerCopy17ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy17ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    /**
     * Both decorations end with a space: one separates the prefix from the name, the other leaves
     * a trailing space at the end of the clip.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("\u2219\u2219\u2219\u2219\u2219\u00b7\u25ab\u25ab\u1d52\u1d3c\u1d52 "
                + this.parent.profileMaker.ed_name.getText().toString() + "\u1d52\u1d3c\u1d52\u25ab\u25ab\u00b7\u2219\u2219\u2219\u2219\u2219 ");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
