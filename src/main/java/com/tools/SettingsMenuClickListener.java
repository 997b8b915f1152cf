/*
 * Action bar item handler for the settings fragment: id -1 finishes the fragment, and every other
 * id is ignored.
 */
package com.tools;

import org.telegram.ui.ActionBar.ActionBar;

class SettingsMenuClickListener extends ActionBar.ActionBarMenuOnItemClick {

    final NotificationSettingsFragment settingsFragment;

    SettingsMenuClickListener(NotificationSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            settingsFragment.finishFragment();
        }
    }
}
