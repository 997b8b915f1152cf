/*
 * Refreshes the visible dialog list cells after a theme color changes, including the hint cells in
 * the search adapter's inner horizontal list.
 */
package com.tools;

import android.view.View;

import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Cells.DialogCell;
import org.telegram.ui.Cells.HintDialogCell;
import org.telegram.ui.Cells.ProfileSearchCell;
import org.telegram.ui.Components.RecyclerListView;

class ThemeColorDelegate implements ThemeDescription.ThemeDescriptionDelegate {
    final MainTabsFragment fragment;

    ThemeColorDelegate(MainTabsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void didSetColor() {
        // Only attached children are updated. Rows scrolled out of view are rebound with the new
        // colors when they reappear.
        int count = fragment.listView.getChildCount();
        for (int a = 0; a < count; a++) {
            View child = fragment.listView.getChildAt(a);
            if (child instanceof ProfileSearchCell) {
                ((ProfileSearchCell) child).update(0);
            } else if (child instanceof DialogCell) {
                ((DialogCell) child).update(0);
            }
        }

        // The inner list can be null when the search adapter has no hints row. In that case only
        // the main list is refreshed.
        RecyclerListView innerListView = fragment.dialogsSearchAdapter.getInnerListView();
        if (innerListView != null) {
            count = innerListView.getChildCount();
            for (int a = 0; a < count; a++) {
                View child = innerListView.getChildAt(a);
                if (child instanceof HintDialogCell) {
                    ((HintDialogCell) child).update();
                }
            }
        }
    }
}
