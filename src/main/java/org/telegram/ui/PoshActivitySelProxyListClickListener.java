/*
 * Click handler that pushes a ProxyListActivity onto the owning PoshActivitySel and then dismisses
 * the dialog it was given.
 */
package org.telegram.ui;

import android.app.Dialog;
import android.view.View;

class PoshActivitySelProxyListClickListener implements View.OnClickListener {
    final PoshActivitySel activity;
    final Dialog dialog;

    PoshActivitySelProxyListClickListener(PoshActivitySel activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.presentFragment(new ProxyListActivity());
        // The dialog closes only after presentFragment has been called.
        this.dialog.dismiss();
    }
}
