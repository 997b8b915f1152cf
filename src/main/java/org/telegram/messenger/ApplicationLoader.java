package org.telegram.messenger;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;

import com.tools.utils.NotificationToggler;

/**
 * The application: keeps the context and a main-thread handler for code that has no other way to
 * reach them, and the sticker maker's work in progress between its screens.
 */
public class ApplicationLoader extends Application {

    /**
     * Worked out once, when the class loads.
     */
    public static final String DIR_MY_APPLICATION = Environment.getExternalStorageDirectory() + "/Messenger";
    public static final String MEDIA = DIR_MY_APPLICATION + "/Media";

    /**
     * Null until onCreate runs.
     */
    public static volatile Context applicationContext;
    public static volatile Handler applicationHandler;
    public static Activity currentActivity;

    /**
     * The sticker maker's bitmaps live as long as the process, not beyond it.
     */
    private Bitmap bitmap_background;
    private Bitmap bitmap_forground;
    /**
     * Opaque white.
     */
    private int color = 0xffffffff;
    private int position;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both are set before NotificationToggler.refresh runs.
        applicationContext = getApplicationContext();
        applicationHandler = new Handler(getMainLooper());
        NotificationToggler.refresh();
    }

    public Bitmap getBitmap_background() {
        return bitmap_background;
    }

    public void setBitmap_background(Bitmap bitmap) {
        bitmap_background = bitmap;
    }

    public Bitmap getBitmap_forground() {
        return bitmap_forground;
    }

    public void setBitmap_forground(Bitmap bitmap) {
        bitmap_forground = bitmap;
    }

    /**
     * The colour of the sticker text, white until one is picked.
     */
    public int getColor() {
        return color;
    }

    public void setColor(int value) {
        color = value;
    }

    /**
     * The index of the sticker text's font.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int value) {
        position = value;
    }
}
