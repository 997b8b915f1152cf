/*
 * Handles the message details action bar: item id -1 closes the fragment and every other id is
 * ignored.
 */
package com.tools;

import org.telegram.ui.ActionBar.ActionBar;

class MessageDetailsMenuClickListener extends ActionBar.ActionBarMenuOnItemClick {
    final MessageDetailsFragment fragment;

    MessageDetailsMenuClickListener(MessageDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(int id) {
        if (id == -1) {
            this.fragment.finishFragment();
        }

    }
}
