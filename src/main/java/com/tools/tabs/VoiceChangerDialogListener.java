/*
 * Stores the option picked in the voice changer dialog, a position from 0 to 5, as an int under
 * "voicechanger" in the "SitoTg_sh" preferences, then redraws the settings list if it exists. The
 * write happens only when the captured row index equals the fragment's voiceChangerRow.
 */
package com.tools.tabs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

class VoiceChangerDialogListener implements DialogInterface.OnClickListener {
    final SettingsItemClickListener parent;
    final int optionIndex;

    VoiceChangerDialogListener(SettingsItemClickListener parent, int optionIndex) {
        this.parent = parent;
        this.optionIndex = optionIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (optionIndex == parent.fragment.voiceChangerRow) {
            editor.putInt("voicechanger", which);
        }
        editor.commit();
        if (parent.fragment.listView != null) {
            parent.fragment.listView.invalidateViews();
        }
    }
}
