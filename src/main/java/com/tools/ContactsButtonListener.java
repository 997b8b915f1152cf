/*
 * On each click, opens a new ContactsFragment over the tabs fragment, with a fresh Bundle whose
 * destroyAfterSelect flag is set to true.
 */
package com.tools;

import android.os.Bundle;
import android.view.View;

class ContactsButtonListener implements View.OnClickListener {

    final MainTabsFragment tabs;

    ContactsButtonListener(MainTabsFragment tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();
        args.putBoolean("destroyAfterSelect", true);
        tabs.presentFragment(new ContactsFragment(args));
    }
}
