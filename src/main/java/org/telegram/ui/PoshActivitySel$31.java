package org.telegram.ui;

import android.content.DialogInterface;

import com.tools.config.ConfigSwitch;

class PoshActivitySel$31 implements DialogInterface.OnClickListener {
    final PoshActivitySel activity;

    PoshActivitySel$31(PoshActivitySel poshActivitySel) {
        super();
        this.activity = poshActivitySel;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Turns off the config switch when the user declines.
        ConfigSwitch.setEnabled(Boolean.valueOf(false));
    }
}
