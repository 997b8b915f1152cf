package org.telegram.ui;

import android.content.DialogInterface;

class PoshActivitySelAddToCategoryCancelClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySel this$0;

    PoshActivitySelAddToCategoryCancelClickListener(PoshActivitySel this$0) {
        this.this$0 = this$0;
    }

    /**
     * Does nothing; the dialog just closes.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
