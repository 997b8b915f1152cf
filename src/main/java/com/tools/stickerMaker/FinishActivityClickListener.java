/*
 * Closes SelectedImgActivity when the bound view is clicked.
 */
package com.tools.stickerMaker;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
    final SelectedImgActivity activity;

    FinishActivityClickListener(SelectedImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
