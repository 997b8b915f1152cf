/*
 * Click handler that pushes an AppSettingProxy screen onto the owning PoshActivitySel and then
 * dismisses the dialog it was given.
 */
package org.telegram.ui;

import android.app.Dialog;
import android.view.View;

class PoshActivitySelProxySettingsClickListener implements View.OnClickListener {
    final PoshActivitySel activity;
    final Dialog dialog;

    PoshActivitySelProxySettingsClickListener(PoshActivitySel activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.presentFragment(new AppSettingProxy());
        // The dialog closes only after presentFragment has been called.
        this.dialog.dismiss();
    }
}
