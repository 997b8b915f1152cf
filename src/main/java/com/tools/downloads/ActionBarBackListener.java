/*
 * Closes the fragment when an action bar menu item is clicked; the item id is ignored, so every
 * item acts as back.
 */
package com.tools.downloads;

import org.telegram.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick;

class ActionBarBackListener extends ActionBarMenuOnItemClick {
    final DownloadsFragment fragment;

    ActionBarBackListener(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int id) {
        fragment.finishFragment();
    }
}
