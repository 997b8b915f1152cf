/*
 * Tells PhotoViewer where the open profile's avatar sits on screen. getPlaceForPhoto looks up the
 * big photo location of the current user or chat and compares it with the requested one. Only on a
 * match does it build a PlaceProviderObject from avatarImage's window position, image receiver,
 * round radius and scale. willHidePhotoViewer makes the avatar's image visible again when the
 * viewer closes.
 */
package org.telegram.ui;

import android.os.Build;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

class PoshActivitySelAvatarPhotoProvider extends PhotoViewer.EmptyPhotoViewerProvider {
    final PoshActivitySel activity;

    PoshActivitySelAvatarPhotoProvider(PoshActivitySel activity) {
        super();
        this.activity = activity;
    }

    @Override
    public PhotoViewer.PlaceProviderObject getPlaceForPhoto(MessageObject messageObject, TLRPC.FileLocation fileLocation, int index) {
        // With no requested location there is nothing to compare, so no place is reported.
        if (fileLocation == null) {
            return null;
        }
        TLRPC.FileLocation sourceLocation = null;
        // user_id is checked before chat_id; if both are zero, sourceLocation stays null and the
        // method returns null below.
        if (this.activity.user_id != 0) {
            TLRPC.User user = MessagesController.getInstance(this.activity.currentAccount).getUser(Integer.valueOf(this.activity.user_id));
            if (!(user == null || user.photo == null || user.photo.photo_big == null)) {
                sourceLocation = user.photo.photo_big;
            }
        } else if (this.activity.chat_id != 0) {
            TLRPC.Chat chat = MessagesController.getInstance(this.activity.currentAccount).getChat(Integer.valueOf(this.activity.chat_id));
            if (!(chat == null || chat.photo == null || chat.photo.photo_big == null)) {
                sourceLocation = chat.photo.photo_big;
            }
        }
        // local_id, volume_id and dc_id must all match; if any differs, the requested photo is not
        // this avatar and the viewer gets no place.
        if (sourceLocation == null || sourceLocation.local_id != fileLocation.local_id || sourceLocation.volume_id != fileLocation.volume_id || sourceLocation.dc_id != fileLocation.dc_id) {
            return null;
        }
        int[] coords = new int[2];
        this.activity.avatarImage.getLocationInWindow(coords);
        PhotoViewer.PlaceProviderObject object = new PhotoViewer.PlaceProviderObject();
        object.viewX = coords[0];
        // Below API 21 the status bar height is subtracted from the window y; from API 21 on, the
        // y value is used unchanged.
        object.viewY = coords[1] - (Build.VERSION.SDK_INT < 21 ? AndroidUtilities.statusBarHeight : 0);
        object.parentView = this.activity.avatarImage;
        object.imageReceiver = this.activity.avatarImage.getImageReceiver();
        // Users keep a positive dialog id and chats a negated one, e.g. chat_id 42 gives dialogId
        // -42.
        if (this.activity.user_id != 0) {
            object.dialogId = this.activity.user_id;
        } else if (this.activity.chat_id != 0) {
            object.dialogId = -this.activity.chat_id;
        }
        object.size = -1;
        object.radius = this.activity.avatarImage.getImageReceiver().getRoundRadius();
        object.scale = this.activity.avatarImage.getScaleX();
        return object;
    }

    @Override
    public void willHidePhotoViewer() {
        // Runs as the viewer closes so the avatar image shows again.
        this.activity.avatarImage.getImageReceiver().setVisible(true, true);
    }
}
