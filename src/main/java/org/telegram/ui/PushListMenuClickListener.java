package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBar;

/**
 * Any action bar item, including back, closes this fragment.
 */
class PushListMenuClickListener extends ActionBar.ActionBarMenuOnItemClick {
    final PushList pushList;

    PushListMenuClickListener(PushList this$0) {
        this.pushList = this$0;
    }

    @Override
    public void onItemClick(int id) {
        this.pushList.finishFragment();
    }
}
