/*
 * Copies the name field's current text framed by a fixed decoration and shows a confirmation
 * toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopy10ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy10ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    /**
     * The name is not trimmed, so leading or trailing spaces typed by the user end up inside the
     * decoration.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("\u02d9\u0387\u0660\u2022\u25cf\u2665"
                + this.parent.profileMaker.ed_name.getText().toString() + "\u2665\u25cf\u2022\u0660\u0387\u02d9");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
