/*
 * Send button of the sticker help dialog. It writes the sticker to a temporary file, queues that
 * file for sending as a photo, and posts the myPaint notification for the activity's account. It
 * then closes both the dialog and the activity.
 */
package com.tools.stickerMaker;

import android.app.Dialog;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.File;

import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.ui.PhotoViewer;

class SendPhotoClickListener implements View.OnClickListener {
    final StickerSendHelpClickListener owner;
    final Dialog dialog;

    SendPhotoClickListener(StickerSendHelpClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        File sticker = owner.activity.saveTempSticker();
        // A sticker that could not be written is told by saveTempSticker and not sent.
        if (sticker == null) return;
        Uri uri = Uri.fromFile(sticker);
        // The overlay is shown before the send is queued and stays up until the activity finishes.
        owner.activity.overlayView.setVisibility(View.VISIBLE);
        PhotoViewer.getInstance().setParentActivity(owner.activity);
        Log.i("LOgIdd", SelectedImgActivity.lastTime + "");
        // SelectedImgActivity.lastTime is passed as the third argument. The other optional
        // arguments are left null or 0.
        SendMessagesHelper.prepareSendingPhoto(null, uri, SelectedImgActivity.lastTime, null, null, null, null, null, 0, null);
        NotificationCenter.getInstance(owner.activity.accountId).postNotificationName(NotificationCenter.myPaint);
        // Dismissed before finish, so the dialog is not left attached to a finishing activity.
        dialog.dismiss();
        owner.activity.finish();
    }
}
