package org.telegram.ui;

import android.content.Context;

import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLRPC;

/**
 * Placeholder for the photo viewer (issue 6 owns it): it keeps the photo it was asked to open.
 */
public class PhotoViewer {

    public interface PhotoViewerProvider {
        PlaceProviderObject getPlaceForPhoto(MessageObject messageObject, TLRPC.FileLocation fileLocation, int index);

        void willHidePhotoViewer();
    }

    public static class PlaceProviderObject {
    }

    private static final PhotoViewer instance = new PhotoViewer();
    private TLRPC.FileLocation currentFileLocation;

    public static PhotoViewer getInstance() {
        return instance;
    }

    public void setParentActivity(Context activity) {
    }

    public void openPhoto(TLRPC.FileLocation fileLocation, PhotoViewerProvider provider) {
        currentFileLocation = fileLocation;
    }

    public boolean isVisible() {
        return currentFileLocation != null;
    }
}
