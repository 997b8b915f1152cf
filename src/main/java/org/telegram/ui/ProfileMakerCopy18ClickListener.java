/*
 * Copies the current name wrapped in a decoration to the clipboard and acknowledges it with a
 * short toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 18's decoration around the current name text.
 */
class ProfileMakerCopy18ClickListener implements View.OnClickListener {
    /**
     * Supplies the context used for both the clipboard lookup and the toast, and the profile maker
     * that owns the name field.
     */
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy18ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("\u02d9\u0387\u0660\u2022\u25cf\u2665 \u01b8\u0335\u0321\u04dc\u0335\u0328\u0304\u01b7"
                + this.parent.profileMaker.ed_name.getText().toString() + "\u01b8\u0335\u0321\u04dc\u0335\u0328\u0304\u01b7 \u2665\u25cf\u2022\u0660\u0387\u02d9");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
