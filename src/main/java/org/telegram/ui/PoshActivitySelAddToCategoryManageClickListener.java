/*
 * Dialog button handler that opens CategoryListActivity as a new fragment over the held
 * PoshActivitySel, whatever index was clicked.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import com.tools.cat.CategoryListActivity;

class PoshActivitySelAddToCategoryManageClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySel activity;

    PoshActivitySelAddToCategoryManageClickListener(PoshActivitySel activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.presentFragment(new CategoryListActivity());
    }
}
