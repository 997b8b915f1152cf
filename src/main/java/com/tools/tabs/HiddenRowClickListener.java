/*
 * Handles the choice made in a list dialog for a settings row: the clicked item index i is stored
 * under HiddenKeyRow in the SitoTg_sh preferences when the row that opened the dialog is
 * ghostIconRow, and the settings list is then redrawn.
 */
package com.tools.tabs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

class HiddenRowClickListener implements DialogInterface.OnClickListener {

    final SettingsItemClickListener owner;
    final int selectedRow;

    HiddenRowClickListener(SettingsItemClickListener owner, int selectedRow) {
        this.owner = owner;
        this.selectedRow = selectedRow;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // For any other row nothing is put, so the commit below writes no change.
        if (selectedRow == owner.fragment.ghostIconRow) {
            editor.putInt("HiddenKeyRow", i);
        }
        editor.commit();
        if (owner.fragment.listView != null) {
            owner.fragment.listView.invalidateViews();
        }
    }
}
