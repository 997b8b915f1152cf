/*
 * Puts the current name, framed by a decoration, on the clipboard and confirms with a toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopy04ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy04ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }
    
    /**
     * The prefix ends and the suffix starts with a space, keeping the name apart from the
     * decoration; the name is read per click.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("\u25d4\u035c\u0361\u25d4 " + parent.profileMaker.ed_name.getText().toString() + " \u25d4\u035c\u0361\u25d4");
        Toast.makeText(parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
