/*
 * OK handler for the switch-backend confirmation. It calls ConnectionsManager.switchBackend for
 * the fragment's current account and ignores the button index.
 */
package com.tools;

import android.content.DialogInterface;

import org.telegram.tgnet.ConnectionsManager;

class SwitchBackendClickListener implements DialogInterface.OnClickListener {
    private final SettingsClickListener owner;

    SwitchBackendClickListener(SettingsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ConnectionsManager.getInstance(owner.settingsFragment.currentAccount).switchBackend();
    }
}
