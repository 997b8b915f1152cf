/*
 * Ignores the media scanner's completion; the scanned path and URI are not used.
 */
package com.tools.stickerMaker;

import android.media.MediaScannerConnection;
import android.net.Uri;

class SelectedImgScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final SelectedImgActivity activity;

    SelectedImgScanListener(SelectedImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
