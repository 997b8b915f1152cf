/*
 * Handles a choice from the two-item debug menu for the fragment's current account: index 0 forces
 * a contacts import, index 1 reloads contacts, and any other index does nothing.
 */
package com.tools;

import android.content.DialogInterface;

import org.telegram.messenger.ContactsController;

class DebugMenuActionListener implements DialogInterface.OnClickListener {
    final DebugMenuItemClickListener owner;

    DebugMenuActionListener(DebugMenuItemClickListener debugMenuItemClickListener) {
        this.owner = debugMenuItemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == 0) {
            ContactsController.getInstance(this.owner.fragment.currentAccount).forceImportContacts();
        } else if (i == 1) {
            ContactsController.getInstance(this.owner.fragment.currentAccount).loadContacts(false, 0);
        }
    }
}
