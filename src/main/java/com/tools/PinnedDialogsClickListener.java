/*
 * Stores the pinned-dialog limit chosen in the picker that SettingsClickListener builds with a
 * range of 5 to 100. The value is written under "maxPinnedDialogsCount" in the "Notifications"
 * preferences, which the same row reads with a default of 15. The clicked row is then refreshed.
 */
package com.tools;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.Components.NumberPicker;

class PinnedDialogsClickListener implements DialogInterface.OnClickListener {
    private final SettingsClickListener owner;
    private final NumberPicker picker;
    private final int position;
    
    PinnedDialogsClickListener(SettingsClickListener owner, NumberPicker picker, int position) {
        this.owner = owner;
        this.picker = picker;
        this.position = position;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("Notifications", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putInt("maxPinnedDialogsCount", picker.getValue());
        // apply writes in the background, unlike the commit used by the other toggles here.
        editor.apply();

        // A null adapter skips only the row refresh; the value is still saved.
        if (owner.settingsFragment.listAdapter != null) {
            owner.settingsFragment.listAdapter.notifyItemChanged(position);
        }
    }
}
