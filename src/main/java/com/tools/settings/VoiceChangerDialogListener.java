/*
 * Stores the voice option picked from the six-item dialog as an int under voicechanger, then
 * redraws the settings list so the row shows it.
 */
package com.tools.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

class VoiceChangerDialogListener implements DialogInterface.OnClickListener {

    final SettingsClickListener2 owner;
    final int rowId;

    VoiceChangerDialogListener(SettingsClickListener2 owner, int rowId) {
        this.owner = owner;
        this.rowId = rowId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).edit();
        if (rowId == owner.activity.spareRowAa) {
            // which follows the label order, so the third entry stores 2 and the last stores 5.
            editor.putInt("voicechanger", which);
        }
        editor.commit();
        if (owner.activity.listView != null) {
            owner.activity.listView.invalidateViews();
        }
    }
}
