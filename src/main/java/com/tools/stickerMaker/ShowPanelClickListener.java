/*
 * Shows the activity's overlay, then saves the current image to the gallery.
 */
package com.tools.stickerMaker;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {
    final SelectedImgActivity activity;

    ShowPanelClickListener(SelectedImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.overlayView.setVisibility(View.VISIBLE);
        activity.saveImageToGallery();
    }
}
