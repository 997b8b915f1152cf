package org.telegram.ui;

import android.content.DialogInterface;

class PoshActivitySel$30 implements DialogInterface.OnClickListener {
    final PoshActivitySel activity;

    PoshActivitySel$30(PoshActivitySel poshActivitySel) {
        super();
        this.activity = poshActivitySel;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Starts the app update when the user accepts the prompt.
        activity.UpdateApp();
    }
}
