/*
 * Clicking copies the captured string to the system clipboard between a constant opening literal
 * and a constant closing literal, then shows a short TextCopied toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopyStyled12ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    final String finalListString;

    ProfileMakerCopyStyled12ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }





    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The literals include spaces and parentheses that are copied as they are; with an empty
        // captured string only the two literals remain.
        clipboard.setText("( \uff65_\uff65)\u00bb(\uff9f\uff70\uff9f)\u00bb" + finalListString + "\u00ab(\uff9f\uff70\uff9f)\u00ab( \uff65_\uff65)");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
