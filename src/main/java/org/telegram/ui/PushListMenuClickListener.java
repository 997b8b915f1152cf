/*
 * Action bar item handler for PushList that closes the fragment whatever item id is clicked.
 */
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBar;

class PushListMenuClickListener extends ActionBar.ActionBarMenuOnItemClick {
    final PushList pushList;

    PushListMenuClickListener(PushList pushList) {
        this.pushList = pushList;
    }

    @Override
    public void onItemClick(int id) {
        this.pushList.finishFragment();
    }
}
