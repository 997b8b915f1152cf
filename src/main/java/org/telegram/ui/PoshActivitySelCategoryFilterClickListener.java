package org.telegram.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.tools.cat.category;

import java.util.List;

import org.telegram.messenger.ApplicationLoader;

class PoshActivitySelCategoryFilterClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySel this$0;
    final List val$finalCategories1;

    PoshActivitySelCategoryFilterClickListener(PoshActivitySel this$0, List list) {
        this.this$0 = this$0;
        this.val$finalCategories1 = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stores the category filter and then refreshes the list.
        SharedPreferences mainconfig = ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", 0);
        (which == 0 ? mainconfig.edit().putInt("selectedCat", -1) : mainconfig.edit().putInt("selectedCat", ((category) this.val$finalCategories1.get(which - 1)).getId())).commit();
        this.this$0.refreshCategory();
    }
}
