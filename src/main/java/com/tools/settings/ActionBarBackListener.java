/*
 * Finishes the owning ExtraSettingsFragment when the action bar reports item id -1; any other item
 * id is ignored.
 */
package com.tools.settings;

import org.telegram.ui.ActionBar.ActionBar;

class ActionBarBackListener extends ActionBar.ActionBarMenuOnItemClick {
    final ExtraSettingsFragment fragment;

    ActionBarBackListener(ExtraSettingsFragment argFragment) {
        fragment = argFragment;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            fragment.finishFragment();
        }
    }
}
