package org.telegram.ui;

import android.content.DialogInterface;

import com.tools.cat.CategoryListActivity;

class PoshActivitySelAddToCategoryManageClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySel this$0;

    PoshActivitySelAddToCategoryManageClickListener(PoshActivitySel this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Opens the category list screen.
        this.this$0.presentFragment(new CategoryListActivity());
    }
}
