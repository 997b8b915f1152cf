/*
 * On each click, builds prefix plus name plus suffix from the profile maker's name field, sets it
 * as the clipboard text and shows a toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopy11ClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor; reached for the context and the name field.
     */
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy11ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("\u25cf\u25ac\u25ac\u0e51\u06e9\u06e9\u0e51"
                + this.parent.profileMaker.ed_name.getText().toString() + "\u0e51\u06e9\u06e9\u0e51\u25ac\u25ac\u25cf");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
