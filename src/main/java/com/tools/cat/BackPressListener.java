/*
 * Action-bar click handler for CategoryFragment that closes the fragment for every item id it
 * receives, not only the back item.
 */
package com.tools.cat;

import org.telegram.ui.ActionBar.ActionBar;

class BackPressListener extends ActionBar.ActionBarMenuOnItemClick {
    final CategoryFragment fragment;

    BackPressListener(CategoryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int id) {
        fragment.finishFragment();
    }
}
