/*
 * Positive-button handler for the hint-removal alert raised by PushListSearchAdapterDelegate,
 * holding a reference to that delegate.
 */
package org.telegram.ui;

import android.content.DialogInterface;

class PushListRemoveHintClickListener implements DialogInterface.OnClickListener {
    final PushListSearchAdapterDelegate parent;

    PushListRemoveHintClickListener(PushListSearchAdapterDelegate parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
