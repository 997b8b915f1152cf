/*
 * Saves the icon option picked in the hidden-key dialog that SettingsClickListener2 opens, then
 * redraws the settings list so the rows show the new choice.
 */
package com.tools.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

class HiddenKeyDialogListener implements DialogInterface.OnClickListener {

    final SettingsClickListener2 owner;
    final int rowId;

    HiddenKeyDialogListener(SettingsClickListener2 owner, int rowId) {
        this.owner = owner;
        this.rowId = rowId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).edit();
        // The dialog was built for the row whose index equals rowCount. which is the index of the
        // tapped item, so 0, 1 or 2 in the order GhostIcon, eyeIcon, NewChatIcon.
        if (rowId == owner.activity.rowCount) {
            editor.putInt("HiddenKeyRow", which);
        }
        editor.commit();
        if (owner.activity.listView != null) {
            owner.activity.listView.invalidateViews();
        }
    }
}
