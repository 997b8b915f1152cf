/*
 * Requests the camera permission when the dialog it is attached to is dismissed.
 */
package com.tools.stickerMaker;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;

class CameraPermissionDismissListener implements DialogInterface.OnDismissListener {
    final Start_Up activity;

    CameraPermissionDismissListener(Start_Up activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(23)
    public void onDismiss(DialogInterface dialog) {
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
    }
}
