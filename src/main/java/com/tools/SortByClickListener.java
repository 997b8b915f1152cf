/*
 * Saves the chosen sort option's index under sortContactsBy in mainconfig, then asks the list
 * adapter to rebind the stored row position so the sort row shows the new choice.
 */
package com.tools;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

class SortByClickListener implements DialogInterface.OnClickListener {
    final SettingsClickListener settings;
    final int position;

    SortByClickListener(SettingsClickListener settingsClickListener, int i) {
        this.settings = settingsClickListener;
        this.position = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences.Editor edit = ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", 0).edit();
        // The dialog index maps directly onto SettingsAdapter's labels: 0 Default, 1 FirstName,
        // anything else LastName.
        edit.putInt("sortContactsBy", i);
        // commit stores the value before the rebind below reads it back.
        edit.commit();
        if (this.settings.settingsFragment.listAdapter != null) {
            this.settings.settingsFragment.listAdapter.notifyItemChanged(this.position);
        }
    }
}
