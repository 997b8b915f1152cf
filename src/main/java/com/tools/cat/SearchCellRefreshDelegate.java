/*
 * Theme-colour callback for CategoryListActivity. After a colour change it calls update(0) on each
 * visible ProfileSearchCell in the list.
 */
package com.tools.cat;

import android.view.View;

import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Cells.ProfileSearchCell;

class SearchCellRefreshDelegate implements ThemeDescription.ThemeDescriptionDelegate {
    final CategoryListActivity fragment;

    SearchCellRefreshDelegate(CategoryListActivity fragment){
        this.fragment = fragment;
    }

    @Override
    public void didSetColor() {
        // The count is taken once, so only rows attached at that moment are visited, and rows of
        // other types are skipped.
        int count = fragment.listView.getChildCount();
        for (int a = 0; a < count; a++) {
            View child = fragment.listView.getChildAt(a);
            if (child instanceof ProfileSearchCell) {
                ((ProfileSearchCell) child).update(0);
            }
        }
    }
}
