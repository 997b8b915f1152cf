/*
 * Copies the live name between two fixed decorations, then tells the user with a toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 15's decoration around the current name text.
 */
class ProfileMakerCopy15ClickListener implements View.OnClickListener {
    /**
     * Parent supplies the context and the name field.
     */
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy15ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    /**
     * No separator is added, so the name touches both decorations directly; for Ann the clip is
     * prefix, Ann, suffix with no gaps.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("(\u273f\u25e0\u203f\u25e0\u2665)"
                + this.parent.profileMaker.ed_name.getText().toString() + "(\u2665\u25e0\u203f\u25e0\u273f)");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
