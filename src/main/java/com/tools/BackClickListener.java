/*
 * Closes the owning TagSettingsFragment when the action bar reports item id -1, its back button;
 * other ids are ignored.
 */
package com.tools;

import org.telegram.ui.ActionBar.ActionBar;

class BackClickListener extends ActionBar.ActionBarMenuOnItemClick {
    final TagSettingsFragment fragment;

    BackClickListener(TagSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            fragment.finishFragment();
        }
    }
}
