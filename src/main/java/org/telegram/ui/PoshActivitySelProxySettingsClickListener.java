package org.telegram.ui;

import android.app.Dialog;
import android.view.View;

class PoshActivitySelProxySettingsClickListener implements View.OnClickListener {
    final PoshActivitySel this$0;
    final Dialog val$dialog_co;

    PoshActivitySelProxySettingsClickListener(PoshActivitySel this$0, Dialog dialog) {
        this.this$0 = this$0;
        this.val$dialog_co = dialog;
    }

    @Override
    public void onClick(View view) {
        // Opens proxy settings, then closes the launching dialog.
        this.this$0.presentFragment(new AppSettingProxy());
        this.val$dialog_co.dismiss();
    }
}
