/*
 * Finishes the profile maker fragment whenever the action bar reports an item click, whatever the
 * item id.
 */
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBar;

class ProfileMakerBackMenuListener extends ActionBar.ActionBarMenuOnItemClick {
    final ProfileMaker profileMaker;

    ProfileMakerBackMenuListener(ProfileMaker ac) {
        this.profileMaker = ac;
    }

    @Override
    public void onItemClick(int id) {
        profileMaker.finishFragment();
    }
}
