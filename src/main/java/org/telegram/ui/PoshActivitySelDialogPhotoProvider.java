package org.telegram.ui;

import android.os.Build;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

/**
 * Same transition as the header avatar version, but anchored on the dialog cell's avatar.
 */
class PoshActivitySelDialogPhotoProvider extends PhotoViewer.EmptyPhotoViewerProvider {
    final PoshActivitySel this$0;

    PoshActivitySelDialogPhotoProvider(PoshActivitySel this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public PhotoViewer.PlaceProviderObject getPlaceForPhoto(MessageObject messageObject, TLRPC.FileLocation fileLocation, int index) {
        // Without a dialog cell there is no view to animate from.
        if (fileLocation == null || this.this$0.dialogCell == null) {
            return null;
        }
        TLRPC.FileLocation sourceLocation = null;
        if (this.this$0.user_id != 0) {
            TLRPC.User user = MessagesController.getInstance(this.this$0.currentAccount).getUser(Integer.valueOf(this.this$0.user_id));
            if (!(user == null || user.photo == null || user.photo.photo_big == null)) {
                sourceLocation = user.photo.photo_big;
            }
        } else if (this.this$0.chat_id != 0) {
            TLRPC.Chat chat = MessagesController.getInstance(this.this$0.currentAccount).getChat(Integer.valueOf(this.this$0.chat_id));
            if (!(chat == null || chat.photo == null || chat.photo.photo_big == null)) {
                sourceLocation = chat.photo.photo_big;
            }
        }
        // The open photo must be the exact big avatar of this user or chat.
        if (sourceLocation == null || sourceLocation.local_id != fileLocation.local_id || sourceLocation.volume_id != fileLocation.volume_id || sourceLocation.dc_id != fileLocation.dc_id) {
            return null;
        }
        int[] coords = new int[2];
        this.this$0.dialogCell.getLocationInWindow(coords);
        PhotoViewer.PlaceProviderObject object = new PhotoViewer.PlaceProviderObject();
        object.viewX = coords[0];
        // Before API 21 the status bar height is part of window coordinates and is removed.
        object.viewY = coords[1] - (Build.VERSION.SDK_INT < 21 ? AndroidUtilities.statusBarHeight : 0);
        object.parentView = this.this$0.dialogCell;
        object.imageReceiver = this.this$0.dialogCell.getAvatarImage();
        if (this.this$0.user_id != 0) {
            object.dialogId = this.this$0.user_id;
        } else if (this.this$0.chat_id != 0) {
            // Chat dialog ids are the negated chat id.
            object.dialogId = -this.this$0.chat_id;
        }
        object.size = -1;
        // The cell avatar is drawn as a 60dp circle, so the corner radius is fixed at 30dp.
        object.radius = AndroidUtilities.dp(30.0f);
        object.scale = this.this$0.dialogCell.getScaleX();
        return object;
    }
}
