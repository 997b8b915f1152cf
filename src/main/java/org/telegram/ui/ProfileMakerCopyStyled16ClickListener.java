/*
 * A click copies the captured string, surrounded by decoration literals, to the system clipboard
 * via the parent's Context and then shows the short TextCopied toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

/**
 * Copies clip 16's decoration around the text captured when the listener is built.
 */
class ProfileMakerCopyStyled16ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    final String finalListString;

    ProfileMakerCopyStyled16ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The same literal goes before and after the captured string, so the copied text starts
        // and ends alike; null is copied as the word null.
        clipboard.setText("\u2022\u00a4\u00bb((\u00af\u2665\u00af))\u00ab\u00a4\u2022" + finalListString + "\u2022\u00a4\u00bb((\u00af\u2665\u00af))\u00ab\u00a4\u2022");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
