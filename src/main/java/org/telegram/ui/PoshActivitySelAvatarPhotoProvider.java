package org.telegram.ui;

import android.os.Build;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

/**
 * Supplies the avatar's on-screen place so the photo viewer can animate from and back to the
 * header avatar.
 */
class PoshActivitySelAvatarPhotoProvider extends PhotoViewer.EmptyPhotoViewerProvider {
    final PoshActivitySel this$0;

    PoshActivitySelAvatarPhotoProvider(PoshActivitySel this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public PhotoViewer.PlaceProviderObject getPlaceForPhoto(MessageObject messageObject, TLRPC.FileLocation fileLocation, int index) {
        // No location means no photo to match, so no transition is offered.
        if (fileLocation == null) {
            return null;
        }
        TLRPC.FileLocation sourceLocation = null;
        // A user id takes priority over a chat id; only one of them is expected to be non-zero.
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
        // The viewer's photo must be the same big avatar (local_id, volume_id and dc_id all
        // equal), else another photo is open and no transition applies.
        if (sourceLocation == null || sourceLocation.local_id != fileLocation.local_id || sourceLocation.volume_id != fileLocation.volume_id || sourceLocation.dc_id != fileLocation.dc_id) {
            return null;
        }
        int[] coords = new int[2];
        this.this$0.avatarImage.getLocationInWindow(coords);
        PhotoViewer.PlaceProviderObject object = new PhotoViewer.PlaceProviderObject();
        object.viewX = coords[0];
        // Before API 21 window coordinates include the status bar, so its height is taken off.
        object.viewY = coords[1] - (Build.VERSION.SDK_INT < 21 ? AndroidUtilities.statusBarHeight : 0);
        object.parentView = this.this$0.avatarImage;
        object.imageReceiver = this.this$0.avatarImage.getImageReceiver();
        if (this.this$0.user_id != 0) {
            object.dialogId = this.this$0.user_id;
        } else if (this.this$0.chat_id != 0) {
            // Chats use negative dialog ids, e.g. chat 42 becomes -42.
            object.dialogId = -this.this$0.chat_id;
        }
        // -1 leaves the size unknown to the viewer.
        object.size = -1;
        object.radius = this.this$0.avatarImage.getImageReceiver().getRoundRadius();
        object.scale = this.this$0.avatarImage.getScaleX();
        return object;
    }

    @Override
    public void willHidePhotoViewer() {
        // The avatar is shown again as the viewer closes so the header is not left blank.
        this.this$0.avatarImage.getImageReceiver().setVisible(true, true);
    }
}
