/*
 * Dialog button handler that calls UpdateApp on the owning PoshActivitySel, whatever button index
 * it receives.
 */
package org.telegram.ui;

import android.content.DialogInterface;

class PoshActivitySelUpdateClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySel activity;

    PoshActivitySelUpdateClickListener(PoshActivitySel poshActivitySel) {
        super();
        this.activity = poshActivitySel;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.UpdateApp();
    }
}
