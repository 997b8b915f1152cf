/*
 * Dialog button handler that turns ConfigSwitch off by passing Boolean false to setEnabled,
 * whatever button index it receives.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import com.tools.config.ConfigSwitch;

class PoshActivitySelSkipUpdateClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySel activity;

    PoshActivitySelSkipUpdateClickListener(PoshActivitySel poshActivitySel) {
        super();
        this.activity = poshActivitySel;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ConfigSwitch.setEnabled(Boolean.valueOf(false));
    }
}
