/*
 * Closes the radar fragment whenever the action bar reports an item click, whatever the item id.
 */
package com.tools.radar;

import org.telegram.ui.ActionBar.ActionBar;

class MenuBackListener extends ActionBar.ActionBarMenuOnItemClick {

    final RadarFragment fragment;

    MenuBackListener(RadarFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int id) {
        fragment.finishFragment();
    }
}
