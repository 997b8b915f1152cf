/*
 * Closes the settings screen when the action bar reports item id -1; every other id is ignored.
 */
package com.tools.settings;

import org.telegram.ui.ActionBar.ActionBar;

class ViewSettingsMenuListener extends ActionBar.ActionBarMenuOnItemClick {
    final ViewSettingsFragment fragment;

    ViewSettingsMenuListener(ViewSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            fragment.finishFragment();
        }
    }
}
