/*
 * Copies the live name text surrounded by a fixed decoration to the clipboard, then shows a toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopy03ClickListener implements View.OnClickListener {
    /**
     * Shared parent supplies the context and the name field.
     */
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy03ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void onClick(View view) {
        ((ClipboardManager) parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("˜”*°•.˜”*°•" + parent.profileMaker.ed_name.getText().toString() + "•°*”˜.•°*”˜");
        // The toast follows the copy, so if setText throws, no confirmation appears.
        Toast.makeText(parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
