/*
 * Turns the current name into a decorated clip on the clipboard and acknowledges the copy with a
 * toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 12's decoration around the current name text.
 */
class ProfileMakerCopy12ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy12ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    /**
     * For a name of Ann the clip is the fixed prefix, Ann and the fixed suffix in that order; an
     * empty field leaves only the two decorations.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("( \uff65_\uff65)\u00bb(\uff9f\uff70\uff9f)\u00bb"
                + this.parent.profileMaker.ed_name.getText().toString() + "\u00ab(\uff9f\uff70\uff9f)\u00ab( \uff65_\uff65)");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
