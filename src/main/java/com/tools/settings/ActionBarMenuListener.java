/*
 * Closes the settings fragment when the action bar reports item id -1 (the back button); every
 * other id does nothing.
 */
package com.tools.settings;

import org.telegram.ui.ActionBar.ActionBar;

class ActionBarMenuListener extends ActionBar.ActionBarMenuOnItemClick {


    final private ChatSettingsFragment fragment;

    ActionBarMenuListener(ChatSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            fragment.finishFragment();
        }
    }
}
