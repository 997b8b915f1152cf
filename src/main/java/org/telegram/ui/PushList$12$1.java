package org.telegram.ui;

import android.content.DialogInterface;

/**
 * Positive-button handler for the hint-removal dialog; it does nothing, so OK only closes the
 * dialog.
 */
class PushList$12$1 implements DialogInterface.OnClickListener {
    final PushList$12 parent;

    PushList$12$1(PushList$12 this$1) {
        this.parent = this$1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
