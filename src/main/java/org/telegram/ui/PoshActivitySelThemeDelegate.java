/*
 * Theme callback that makes visible cells pick up new colors. In the owning PoshActivitySel's
 * listView, ProfileSearchCell and DialogCell children get update(0). In the inner list of
 * dialogsSearchAdapter, HintDialogCell children get update().
 */
package org.telegram.ui;

import android.view.View;

import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Cells.DialogCell;
import org.telegram.ui.Cells.HintDialogCell;
import org.telegram.ui.Cells.ProfileSearchCell;
import org.telegram.ui.Components.RecyclerListView;

class PoshActivitySelThemeDelegate implements ThemeDescription.ThemeDescriptionDelegate {
    final PoshActivitySel activity;

    PoshActivitySelThemeDelegate(final PoshActivitySel activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void didSetColor() {
        // listView and dialogsSearchAdapter are null-checked separately, so a missing one does not
        // skip the other. The inner list can also be null.
        if (activity.listView != null) {
            final int count = activity.listView.getChildCount();
            // Only the current children from getChildCount are visited, for example 8 visible rows
            // give 8 calls at most.
            for (int i = 0; i < count; ++i) {
                final View child = activity.listView.getChildAt(i);
                // Children of any other type are left unchanged.
                if (child instanceof ProfileSearchCell) {
                    ((ProfileSearchCell)child).update(0);
                }
                else if (child instanceof DialogCell) {
                    ((DialogCell)child).update(0);
                }
            }
        }
        if (activity.dialogsSearchAdapter != null) {
            final RecyclerListView innerListView = activity.dialogsSearchAdapter.getInnerListView();
            if (innerListView != null) {
                final int count2 = innerListView.getChildCount();
                for (int j = 0; j < count2; ++j) {
                    final View child2 = innerListView.getChildAt(j);
                    if (child2 instanceof HintDialogCell) {
                        ((HintDialogCell)child2).update();
                    }
                }
            }
        }
    }
}
