/*
 * Dialog button handler that opens CategoryListActivity as a new fragment over the held
 * PoshActivitySel, whatever index was clicked.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import com.tools.cat.CategoryListActivity;

class PoshActivitySelCategoryFilterManageClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySel activity;

    PoshActivitySelCategoryFilterManageClickListener(PoshActivitySel activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.presentFragment(new CategoryListActivity());
    }
}
