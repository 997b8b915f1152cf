/*
 * Closes the tabs settings fragment when the action bar reports item id -1, its back button; other
 * ids do nothing.
 */
package com.tools.tabs;

import org.telegram.ui.ActionBar.ActionBar;

class BackClickListener extends ActionBar.ActionBarMenuOnItemClick {
    final TabsSettingsFragment fragment;

    BackClickListener(TabsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            fragment.finishFragment();
        }
    }
}
