/*
 * Saves the value chosen in the text-size picker. SettingsClickListener limits that picker to 12
 * through 30. The value is stored under "fons_size" in the "mainconfig" preferences and also set
 * on MessagesController.fontSize for the fragment's current account. The clicked settings row is
 * then redrawn.
 */
package com.tools;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.ui.Components.NumberPicker;

class FontSizeClickListener implements DialogInterface.OnClickListener {
    private final SettingsClickListener owner;
    private final NumberPicker picker;
    private final int position;

    FontSizeClickListener(SettingsClickListener owner, NumberPicker picker, int position) {
        this.owner = owner;
        this.picker = picker;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("fons_size", picker.getValue());
        // Setting the in-memory field makes the new size take effect without rereading the
        // preferences.
        MessagesController.getInstance(owner.settingsFragment.currentAccount).fontSize = picker.getValue();
        // commit writes synchronously, so the value is on disk before the row is redrawn.
        editor.commit();
        // With no adapter the value is still saved and applied; only the row refresh is skipped.
        if (owner.settingsFragment.listAdapter != null) {
            owner.settingsFragment.listAdapter.notifyItemChanged(position);
        }
    }
}
