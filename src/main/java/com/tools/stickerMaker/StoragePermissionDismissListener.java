/*
 * Requests read access to external storage when the attached dialog is dismissed.
 */
package com.tools.stickerMaker;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;

class StoragePermissionDismissListener implements DialogInterface.OnDismissListener {
    final Start_Up activity;

    StoragePermissionDismissListener(Start_Up activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(23)
    public void onDismiss(DialogInterface dialog) {
        activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }
}
