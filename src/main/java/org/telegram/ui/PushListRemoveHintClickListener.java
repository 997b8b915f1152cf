package org.telegram.ui;

import android.content.DialogInterface;

/**
 * Positive-button handler for the hint-removal dialog; it does nothing, so OK only closes the
 * dialog.
 */
class PushListRemoveHintClickListener implements DialogInterface.OnClickListener {
    final PushListSearchAdapterDelegate parent;

    PushListRemoveHintClickListener(PushListSearchAdapterDelegate this$1) {
        this.parent = this$1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
