/*
 * Dialog choice handler that saves the picked option index under "HiddenKeyRow" in the "SitoTg_sh"
 * preferences, but only when it was built for the fragment's key-show-hidden row. It then redraws
 * the settings list so the adapter reads the new value back.
 */
package com.tools.radar;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

class HiddenKeyRowClickListener implements DialogInterface.OnClickListener {
    final SettingsItemClickListener owner;
    final int rowIndex;

    HiddenKeyRowClickListener(SettingsItemClickListener owner, int rowIndex) {
        this.owner = owner;
        this.rowIndex = rowIndex;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext
                .getSharedPreferences("SitoTg_sh", 0).edit();
        // The adapter shows the eye-icon label for a stored 0 and the new-chat-icon label for any
        // other index, such as 1.
        if (rowIndex == owner.fragment.keyShowHiddenRowId) {
            editor.putInt("HiddenKeyRow", which);
        }
        // commit writes synchronously, so the redraw below already sees the new value.
        editor.commit();
        if (owner.fragment.listView != null) {
            owner.fragment.listView.invalidateViews();
        }
    }
}
