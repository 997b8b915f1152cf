/*
 * Applies the category filter picked in a dialog: the choice is saved as selectedCat in the
 * mainconfig preferences, and then the activity reloads through refreshCategory.
 */
package org.telegram.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.tools.cat.category;

import java.util.List;

import org.telegram.messenger.ApplicationLoader;

class PoshActivitySelCategoryFilterClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySel activity;
    final List<category> categories;

    PoshActivitySelCategoryFilterClickListener(PoshActivitySel activity, List<category> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Item 0 means no filter and stores -1. Item n stores the id of categories[n-1], e.g.
        // which 2 stores the id at index 1, so the list is offset by one from the dialog items.
        SharedPreferences mainconfig = ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", 0);
        (which == 0 ? mainconfig.edit().putInt("selectedCat", -1) : mainconfig.edit().putInt("selectedCat", this.categories.get(which - 1).getId())).commit();
        // Runs after the preference write, so the refresh sees the new selection.
        this.activity.refreshCategory();
    }
}
