/*
 * Closes the fragment's visible dialog, if any, then asks the list adapter to rebind the row at
 * the stored position so that row is redrawn.
 */
package com.tools;

import android.view.View;

import org.telegram.messenger.FileLog;

class DismissSaveSheetClickListener implements View.OnClickListener {
    final SettingsClickListener settings;
    final int position;

    DismissSaveSheetClickListener(SettingsClickListener settingsClickListener, int i) {
        this.settings = settingsClickListener;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // A failing dismiss is only logged, so the row refresh below still runs.
        try {
            if (this.settings.settingsFragment.visibleDialog != null) {
                this.settings.settingsFragment.visibleDialog.dismiss();
            }
        } catch (Exception e) {
            FileLog.e(e);
        }
        if (this.settings.settingsFragment.listAdapter != null) {
            this.settings.settingsFragment.listAdapter.notifyItemChanged(this.position);
        }
    }
}
