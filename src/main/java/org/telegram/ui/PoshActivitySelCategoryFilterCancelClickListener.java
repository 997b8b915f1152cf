/*
 * A dialog click handler whose onClick body is empty, so clicking it changes no filter setting; it
 * only holds the PoshActivitySel it was built with.
 */
package org.telegram.ui;

import android.content.DialogInterface;

class PoshActivitySelCategoryFilterCancelClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySel activity;

    PoshActivitySelCategoryFilterCancelClickListener(PoshActivitySel activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
