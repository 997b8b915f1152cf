package org.telegram.ui;

import android.content.DialogInterface;

import com.tools.cat.CategoryListActivity;

class PoshActivitySelCategoryFilterManageClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySel this$0;

    PoshActivitySelCategoryFilterManageClickListener(PoshActivitySel this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the category list screen.
        this.this$0.presentFragment(new CategoryListActivity());
    }
}
