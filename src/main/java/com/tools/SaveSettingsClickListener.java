/*
 * Guards the save dialog's OK button with settingsFragment.saving. While the flag is set, a tap
 * returns at once. Otherwise the tap sets the flag and posts ResetSaveFlagRunnable to the UI
 * thread, which clears it.
 */
package com.tools;

import android.content.DialogInterface;
import android.widget.EditText;

import org.telegram.messenger.AndroidUtilities;

class SaveSettingsClickListener implements DialogInterface.OnClickListener {
    /**
     * Package-private so ResetSaveFlagRunnable can reach the fragment and the input through this
     * listener.
     */
    final SettingsClickListener owner;
    final EditText input;

    SaveSettingsClickListener(SettingsClickListener owner, EditText userInput) {
        this.owner = owner;
        this.input = userInput;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // A second tap before the posted reset runs is ignored.
        if (owner.settingsFragment.saving) {
            return;
        }
        owner.settingsFragment.saving = true;
        AndroidUtilities.runOnUIThread(new ResetSaveFlagRunnable(this));
    }
}
