/*
 * Dialog button handler that finishes the given activity only when the flag passed at construction
 * was true. Which button was pressed is not checked; a false flag makes every press a no-op.
 */
package com.tools.stickerMaker;

import android.app.Activity;
import android.content.DialogInterface;

class FinishIfFlagClickListener implements DialogInterface.OnClickListener {
    final Start_Up owner;
    final boolean flag;
    final Activity activity;

    FinishIfFlagClickListener(Start_Up owner, boolean flag, Activity activity) {
        this.owner = owner;
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (flag) {
            activity.finish();
        }
    }
}
