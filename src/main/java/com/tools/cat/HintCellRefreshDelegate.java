/*
 * Theme-colour callback for CategoryFragment. After a colour change it calls update(0) on each
 * visible ProfileSearchCell or DialogCell in the main list. It then calls update() on each
 * HintDialogCell in the search adapter's inner list, if that list exists.
 */
package com.tools.cat;

import android.view.View;

import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Cells.DialogCell;
import org.telegram.ui.Cells.HintDialogCell;
import org.telegram.ui.Cells.ProfileSearchCell;
import org.telegram.ui.Components.RecyclerListView;

class HintCellRefreshDelegate implements ThemeDescription.ThemeDescriptionDelegate {
    final CategoryFragment fragment;

    HintCellRefreshDelegate(CategoryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void didSetColor() {
        // The child count is read once, and only children attached to the list at that moment are
        // visited.
        int count = fragment.listView.getChildCount();
        for (int a = 0; a < count; a++) {
            View child = fragment.listView.getChildAt(a);
            // Rows of any other type are left untouched.
            if (child instanceof ProfileSearchCell) {
                ((ProfileSearchCell) child).update(0);
            } else if (child instanceof DialogCell) {
                ((DialogCell) child).update(0);
            }
        }
        // getInnerListView may return null, and in that case only the main list is refreshed.
        RecyclerListView listView = fragment.dialogsSearchAdapter.getInnerListView();
        if (listView != null) {
            count = listView.getChildCount();
            for (int a = 0; a < count; a++) {
                View child = listView.getChildAt(a);
                if (child instanceof HintDialogCell) {
                    ((HintDialogCell) child).update();
                }
            }
        }
    }
}
