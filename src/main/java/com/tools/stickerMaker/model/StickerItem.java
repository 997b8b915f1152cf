package com.tools.stickerMaker.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * A sticker of the web service's feeds: its id and its picture, a PNG in base64.
 */
public class StickerItem {
    private int id;
    private String image;

    public Bitmap getBitmap() {
        // Bad base64 makes the decode throw. Bytes that are not an image make decodeByteArray
        // return null.
        byte[] bytes = Base64.decode(image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
