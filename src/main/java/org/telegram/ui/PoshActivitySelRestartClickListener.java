/*
 * Click handler that restarts the app through AndroidUtilities.restartApp, whichever view was
 * clicked.
 */
package org.telegram.ui;

import android.view.View;

import org.telegram.messenger.AndroidUtilities;

class PoshActivitySelRestartClickListener implements View.OnClickListener {
    final PoshActivitySel activity;

    PoshActivitySelRestartClickListener(PoshActivitySel activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AndroidUtilities.restartApp();
    }
}
