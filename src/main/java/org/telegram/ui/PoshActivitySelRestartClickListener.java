package org.telegram.ui;

import android.view.View;

import org.telegram.messenger.AndroidUtilities;

class PoshActivitySelRestartClickListener implements View.OnClickListener {
    final PoshActivitySel this$0;

    PoshActivitySelRestartClickListener(PoshActivitySel this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        // Restarts the whole app.
        AndroidUtilities.restartApp();
    }
}
