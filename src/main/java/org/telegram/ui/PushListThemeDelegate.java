/*
 * Theme callback that redraws list rows after colors change. Profile search cells and dialog cells
 * in the main list are updated in place, followed by hint cells in the search adapter's inner
 * list.
 */
package org.telegram.ui;

import android.view.View;

import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Cells.DialogCell;
import org.telegram.ui.Cells.HintDialogCell;
import org.telegram.ui.Cells.ProfileSearchCell;
import org.telegram.ui.Components.RecyclerListView;

class PushListThemeDelegate implements ThemeDescription.ThemeDescriptionDelegate {
    final PushList pushList;

    PushListThemeDelegate(PushList pushList) {
        this.pushList = pushList;
    }

    @Override
    public void didSetColor() {
        int a;
        // Only the children currently attached to the list are visited.
        int count = this.pushList.listView.getChildCount();
        for (a = 0; a < count; a++) {
            View child = this.pushList.listView.getChildAt(a);
            if (child instanceof ProfileSearchCell) {
                ((ProfileSearchCell) child).update(0);
            } else if (child instanceof DialogCell) {
                ((DialogCell) child).update(0);
            }
        }
        // The inner list can be null, in which case the hint cells are skipped.
        RecyclerListView innerListView = this.pushList.dialogsSearchAdapter.getInnerListView();
        if (innerListView != null) {
            count = innerListView.getChildCount();
            for (int a2 = 0; a2 < count; a2++) {
                View child2 = innerListView.getChildAt(a2);
                if (child2 instanceof HintDialogCell) {
                    ((HintDialogCell) child2).update();
                }
            }
        }
    }
}
