package com.tools.stickerMaker;

/**
 * An image of the device's gallery, by its MediaStore id.
 */
public class ImageItem {
    private final long imageId;

    public ImageItem(long imageId) {
        this.imageId = imageId;
    }

    public long getImageId() {
        return imageId;
    }

    @Override
    public String toString() {
        // For example "image 42".
        return "image " + imageId;
    }
}
