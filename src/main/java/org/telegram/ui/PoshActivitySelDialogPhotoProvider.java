/*
 * Supplies the photo viewer with the on-screen position of the avatar in the list's dialogCell, so
 * an opened profile photo can animate from there. getPlaceForPhoto finds the big photo of the user
 * or chat the list is bound to through user_id or chat_id. Only when the requested location
 * matches that photo does it return a place object built from the cell's window position, avatar
 * image and scale; every other request gets null.
 */
package org.telegram.ui;

import android.os.Build;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

class PoshActivitySelDialogPhotoProvider extends PhotoViewer.EmptyPhotoViewerProvider {
    final PoshActivitySel activity;

    PoshActivitySelDialogPhotoProvider(PoshActivitySel activity) {
        super();
        this.activity = activity;
    }

    @Override
    public PhotoViewer.PlaceProviderObject getPlaceForPhoto(MessageObject messageObject, TLRPC.FileLocation fileLocation, int index) {
        if (fileLocation == null || this.activity.dialogCell == null) {
            return null;
        }
        // Stays null when neither id is set or the profile has no big photo, and the check below
        // then returns null.
        TLRPC.FileLocation sourceLocation = null;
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
        // The locations match only if local_id, volume_id and dc_id are all equal, so any other
        // photo of the same profile gets no place.
        if (sourceLocation == null || sourceLocation.local_id != fileLocation.local_id || sourceLocation.volume_id != fileLocation.volume_id || sourceLocation.dc_id != fileLocation.dc_id) {
            return null;
        }
        int[] coords = new int[2];
        this.activity.dialogCell.getLocationInWindow(coords);
        PhotoViewer.PlaceProviderObject object = new PhotoViewer.PlaceProviderObject();
        object.viewX = coords[0];
        object.viewY = coords[1] - (Build.VERSION.SDK_INT < 21 ? AndroidUtilities.statusBarHeight : 0);
        object.parentView = this.activity.dialogCell;
        object.imageReceiver = this.activity.dialogCell.getAvatarImage();
        // Users keep a positive dialog id and chats a negative one, so chat_id 42 gives dialogId
        // -42.
        if (this.activity.user_id != 0) {
            object.dialogId = this.activity.user_id;
        } else if (this.activity.chat_id != 0) {
            object.dialogId = -this.activity.chat_id;
        }
        object.size = -1;
        object.radius = AndroidUtilities.dp(30.0f);
        object.scale = this.activity.dialogCell.getScaleX();
        return object;
    }
}
