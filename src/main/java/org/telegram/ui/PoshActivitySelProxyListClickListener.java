package org.telegram.ui;

import android.app.Dialog;
import android.view.View;

class PoshActivitySelProxyListClickListener implements View.OnClickListener {
    final PoshActivitySel this$0;
    final Dialog val$dialog_co;

    PoshActivitySelProxyListClickListener(PoshActivitySel this$0, Dialog dialog) {
        this.this$0 = this$0;
        this.val$dialog_co = dialog;
    }

    @Override
    public void onClick(View view) {
        // Opens the proxy list, then closes the dialog it was launched from.
        this.this$0.presentFragment(new ProxyListActivity());
        this.val$dialog_co.dismiss();
    }
}
