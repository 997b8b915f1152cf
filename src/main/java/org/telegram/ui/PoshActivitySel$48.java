package org.telegram.ui;

import android.content.DialogInterface;

class PoshActivitySel$48 implements DialogInterface.OnClickListener {
    final PoshActivitySel this$0;

    PoshActivitySel$48(PoshActivitySel this$0) {
        this.this$0 = this$0;
    }

    /**
     * Does nothing; the dialog just closes.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
