/*
 * Ends the given settings fragment through finishFragment when the action bar reports item id -1;
 * every other id is ignored.
 */
package com.tools.settings;

import org.telegram.ui.ActionBar.ActionBar;

class BackMenuItemListener extends ActionBar.ActionBarMenuOnItemClick {
    final NotificationSettingsFragment fragment;

    BackMenuItemListener(NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            fragment.finishFragment();
        }
    }
}
