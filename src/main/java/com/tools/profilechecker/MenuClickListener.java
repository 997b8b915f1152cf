/*
 * Closes ProfileCheckerFragment whenever the action bar reports an item click, whatever the id.
 */
package com.tools.profilechecker;

import org.telegram.ui.ActionBar.ActionBar;

class MenuClickListener extends ActionBar.ActionBarMenuOnItemClick {

    final ProfileCheckerFragment fragment;

    MenuClickListener(ProfileCheckerFragment profileCheckerFragment) {
        fragment = profileCheckerFragment;
    }

    @Override
    public void onItemClick(int id) {
        fragment.finishFragment();
    }
}
