/*
 * Dialog choice handler that saves the picked index as "voicechanger" in the "SitoTg_sh"
 * preferences, but only when it was built for the fragment's voice-changer row. It then redraws
 * the list so the adapter shows the matching label.
 */
package com.tools.radar;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

class VoiceChangerClickListener implements DialogInterface.OnClickListener {
    final SettingsItemClickListener owner;
    final int rowIndex;

    VoiceChangerClickListener(SettingsItemClickListener owner, int rowIndex) {
        this.owner = owner;
        this.rowIndex = rowIndex;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext
                .getSharedPreferences("SitoTg_sh", 0).edit();
        // The adapter shows voicechanger1 to voicechanger5 for indexes 0 to 4, and voicechanger6
        // for anything higher.
        if (rowIndex == owner.fragment.voiceChangerRowId) {
            editor.putInt("voicechanger", which);
        }
        editor.commit();
        // Without a list view the redraw is skipped, but the value is still committed.
        if (owner.fragment.listView != null) {
            owner.fragment.listView.invalidateViews();
        }
    }
}
