/*
 * Closes the owning fragment when any action bar menu item is clicked, whatever its id.
 */
package com.tools;

import org.telegram.ui.ActionBar.ActionBar;

class BackMenuListener extends ActionBar.ActionBarMenuOnItemClick {
    final MainTabsFragment fragment;

    BackMenuListener(MainTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int id) {
        // The id is never checked, so every menu item, not only the back button, ends the
        // fragment.
        fragment.finishFragment();
    }
}
