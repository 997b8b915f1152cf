/*
 * Dialog button handler that passes the chat id captured at construction to
 * PoshActivitySel.didSelectResult, with both boolean flags set to false.
 */
package org.telegram.ui;

import android.content.DialogInterface;

class PoshActivitySelSelectAlertClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySel activity;
    final long dialogId;

    PoshActivitySelSelectAlertClickListener(final PoshActivitySel activity, final long dialogId) {
        super();
        this.activity = activity;
        this.dialogId = dialogId;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        // The pressed button index i is not consulted, so every button this listener is attached
        // to gives the same result.
        activity.didSelectResult(dialogId, false, false);
    }
}
