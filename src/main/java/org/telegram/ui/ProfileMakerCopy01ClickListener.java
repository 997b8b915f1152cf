/*
 * Copies the name field's current text to the clipboard, wrapped in a fixed prefix and suffix, and
 * then shows a confirmation toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Live-field counterpart of ProfileMakerCopyStyled01ClickListener, using the same decoration on the current name text.
 */
class ProfileMakerCopy01ClickListener implements View.OnClickListener {
    /**
     * Source of both the context and the name field.
     */
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy01ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    /**
     * The text is read on each click, so an empty field yields just the prefix followed by the
     * suffix.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("\u2582\u2583\u2584\u2585\u2586\u2587\u2588\u2593\u2592\u2591"
                + this.parent.profileMaker.ed_name.getText().toString() + "\u2591\u2592\u2593\u2588\u2587\u2586\u2585\u2584\u2583\u2582");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
