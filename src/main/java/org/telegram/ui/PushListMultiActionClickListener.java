/*
 * Dispatches the chosen entry of the multi-dialog action menu by index, pairing 0 to 4 with the
 * delete, mute, unmute, mark-read and move-to-main delegates. Each case opens a PoshActivitySel
 * picker in multi-select mode, and its delegate then receives the picked dialog ids. Any other
 * index does nothing.
 */
package org.telegram.ui;

import android.content.DialogInterface;
import android.os.Bundle;

class PushListMultiActionClickListener implements DialogInterface.OnClickListener {
    final PushList pushList;

    PushListMultiActionClickListener(PushList pushList) {
        this.pushList = pushList;
    }

    /**
     * The which values must follow the order of the items in the menu that PushList shows, so
     * reordering that menu without updating these cases runs the wrong action.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        PoshActivitySel fragment;
        Bundle args;
        // Every case builds a fresh argument bundle, picker and delegate, so no picker shares
        // state with another.
        if (which == 0) {
            args = new Bundle();
            args.putBoolean("multiSelect", true);
            fragment = new PoshActivitySel(args);
            fragment.setDelegate(new PushListMultiDeleteDelegate(this));
            this.pushList.presentFragment(fragment);
        } else if (which == 1) {
            args = new Bundle();
            args.putBoolean("multiSelect", true);
            fragment = new PoshActivitySel(args);
            fragment.setDelegate(new PushListMultiMuteDelegate(this));
            this.pushList.presentFragment(fragment);
        } else if (which == 2) {
            args = new Bundle();
            args.putBoolean("multiSelect", true);
            fragment = new PoshActivitySel(args);
            fragment.setDelegate(new PushListMultiUnmuteDelegate(this));
            this.pushList.presentFragment(fragment);
        } else if (which == 3) {
            args = new Bundle();
            args.putBoolean("multiSelect", true);
            fragment = new PoshActivitySel(args);
            fragment.setDelegate(new PushListMultiMarkReadDelegate(this));
            this.pushList.presentFragment(fragment);
        } else if (which == 4) {
            args = new Bundle();
            args.putBoolean("multiSelect", true);
            fragment = new PoshActivitySel(args);
            fragment.setDelegate(new PushListMultiMoveToMainDelegate(this));
            this.pushList.presentFragment(fragment);
        }
    }
}
