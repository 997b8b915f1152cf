/*
 * Ignores the media scanner's completion, like SelectedImgScanListener; path and URI go unused.
 */
package com.tools.stickerMaker;

import android.media.MediaScannerConnection;
import android.net.Uri;

class SelectedImgScanListenerAlt implements MediaScannerConnection.OnScanCompletedListener {
    final SelectedImgActivity activity;

    SelectedImgScanListenerAlt(SelectedImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
