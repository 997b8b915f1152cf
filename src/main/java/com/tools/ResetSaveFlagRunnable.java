/*
 * Posted by SaveSettingsClickListener to clear the fragment's saving flag, so the save dialog's OK
 * button works again.
 */
package com.tools;

class ResetSaveFlagRunnable implements Runnable {
    private final SaveSettingsClickListener parent;

    ResetSaveFlagRunnable(SaveSettingsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.owner.settingsFragment.saving = false;
        if (parent.owner.settingsFragment.getParentActivity() != null) {
            parent.input.getText().toString();
        }
    }
}
