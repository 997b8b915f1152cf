package org.telegram.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.BackupImageView;

/**
 * Shows one photo over the whole screen; a tap or the back key closes it. The provider tells
 * where the photo opens from: that picture is hidden while the viewer shows, and shows again when
 * it closes. The photo files live on the messenger's server, which keeps none here, so the viewer
 * shows the placeholder of the user or chat the photo belongs to.
 */
public class PhotoViewer {

    public interface PhotoViewerProvider {
        PlaceProviderObject getPlaceForPhoto(MessageObject messageObject, TLRPC.FileLocation fileLocation, int index);

        void willHidePhotoViewer();
    }

    public static class EmptyPhotoViewerProvider implements PhotoViewerProvider {
        @Override
        public PlaceProviderObject getPlaceForPhoto(MessageObject messageObject, TLRPC.FileLocation fileLocation, int index) {
            return null;
        }

        @Override
        public void willHidePhotoViewer() {
        }
    }

    /**
     * The view a photo opens from, in window coordinates.
     */
    public static class PlaceProviderObject {
        public ImageReceiver imageReceiver;
        public View parentView;
        public int viewX;
        public int viewY;
        public long dialogId;
        public int size;
        public int radius;
        public float scale = 1;
    }

    /**
     * One viewer for the whole app, made on first use by getInstance.
     */
    private static PhotoViewer Instance;

    private Context parentActivity;
    private Dialog window;
    private PhotoViewerProvider placeProvider;
    private PlaceProviderObject place;

    public static PhotoViewer getInstance() {
        if (Instance == null) {
            Instance = new PhotoViewer();
        }
        return Instance;
    }

    public void setParentActivity(Context activity) {
        parentActivity = activity;
    }

    public boolean isVisible() {
        return window != null && window.isShowing();
    }

    public void openPhoto(TLRPC.FileLocation fileLocation, PhotoViewerProvider provider) {
        // Without an activity there is nothing to show the dialog in. An open while a photo
        // already shows is ignored, so the first source picture stays hidden until that viewer
        // closes.
        if (parentActivity == null || fileLocation == null || isVisible()) {
            return;
        }
        placeProvider = provider;
        place = provider != null ? provider.getPlaceForPhoto(null, fileLocation, 0) : null;
        AvatarDrawable placeholder = new AvatarDrawable();
        if (place != null) {
            // The source picture hides while the viewer shows; onClosed shows it again.
            place.imageReceiver.setVisible(false, true);
            MessagesController controller = MessagesController.getInstance(UserConfig.selectedAccount);
            // A positive dialogId is a user, any other a chat under the negated id; e.g. -42 looks
            // up chat 42.
            if (place.dialogId > 0) {
                placeholder.setInfo(controller.getUser((int) place.dialogId));
            } else {
                placeholder.setInfo(controller.getChat((int) -place.dialogId));
            }
        }
        BackupImageView imageView = new BackupImageView(parentActivity);
        imageView.setImage(fileLocation, null, placeholder);
        imageView.setOnClickListener(v -> closePhoto());
        window = new Dialog(parentActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        window.setContentView(imageView);
        // A tap, the back key and closePhoto all end in dismiss, so onClosed is the one place that
        // restores the source picture and clears the state.
        window.setOnDismissListener(d -> onClosed());
        window.show();
    }

    public void closePhoto() {
        if (isVisible()) {
            window.dismiss();
        }
    }

    private void onClosed() {
        if (placeProvider != null) {
            placeProvider.willHidePhotoViewer();
        }
        if (place != null) {
            place.imageReceiver.setVisible(true, true);
        }
        // Cleared so that isVisible is false again and the next openPhoto can run.
        window = null;
        placeProvider = null;
        place = null;
    }
}
