/*
 * Copies a string fixed at construction to the clipboard between the same prefix and suffix that
 * ProfileMakerCopy01ClickListener uses, then shows a toast.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerCopyStyled01ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;
    /**
     * Captured once; every click copies the same decorated text regardless of later UI changes.
     */
    final String finalListString;

    ProfileMakerCopyStyled01ClickListener(ProfileMakerSubmitListener parent, String finalListString) {
        this.parent = parent;
        this.finalListString = finalListString;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.parent.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null value would be concatenated as the text null.
        clipboard.setText("\u2582\u2583\u2584\u2585\u2586\u2587\u2588\u2593\u2592\u2591" + finalListString + "\u2591\u2592\u2593\u2588\u2587\u2586\u2585\u2584\u2583\u2582");
        Toast.makeText(this.parent.context, R.string.TextCopied, Toast.LENGTH_SHORT).show();
    }
}
