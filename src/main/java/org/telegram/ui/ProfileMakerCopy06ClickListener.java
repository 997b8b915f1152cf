/*
 * Copies the current name between a fixed prefix and suffix to the clipboard, then confirms with a
 * short toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopy06ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy06ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    /**
     * Nothing is cached: each click re-reads the field, so the copied text follows the latest
     * edit.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("\u25e6\u2022\u25cf\u25c9\u273f"
                + this.parent.profileMaker.ed_name.getText().toString() + "\u273f\u25c9\u25cf\u2022\u25e6");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
