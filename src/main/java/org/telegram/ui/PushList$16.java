package org.telegram.ui;

import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Handles the multi-action menu. Each index opens a multi-select picker with its own delegate.
 */
class PushList$16 implements DialogInterface.OnClickListener {
    final PushList pushList;

    PushList$16(PushList this$0) {
        this.pushList = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PoshActivitySel fragment;
        Bundle args;
        // 0 is delete, 1 mute, 2 unmute, 3 mark read and 4 move to the main list. The order must
        // match the item list shown by showMultiDialogActions. Other indices do nothing.
        if (which == 0) {
            args = new Bundle();
            args.putBoolean("multiSelect", true);
            fragment = new PoshActivitySel(args);
            fragment.setDelegate(new PushList$16$1(this));
            this.pushList.presentFragment(fragment);
        } else if (which == 1) {
            args = new Bundle();
            args.putBoolean("multiSelect", true);
            fragment = new PoshActivitySel(args);
            fragment.setDelegate(new PushList$16$2(this));
            this.pushList.presentFragment(fragment);
        } else if (which == 2) {
            args = new Bundle();
            args.putBoolean("multiSelect", true);
            fragment = new PoshActivitySel(args);
            fragment.setDelegate(new PushList$16$3(this));
            this.pushList.presentFragment(fragment);
        } else if (which == 3) {
            args = new Bundle();
            args.putBoolean("multiSelect", true);
            fragment = new PoshActivitySel(args);
            fragment.setDelegate(new PushList$16$4(this));
            this.pushList.presentFragment(fragment);
        } else if (which == 4) {
            args = new Bundle();
            args.putBoolean("multiSelect", true);
            fragment = new PoshActivitySel(args);
            fragment.setDelegate(new PushList$16$5(this));
            this.pushList.presentFragment(fragment);
        }
    }
}
