package com.tools.stickerMaker;

import android.app.Activity;
import android.os.Bundle;

import org.telegram.messenger.ApplicationLoader;

/**
 * The cut screen: the picked photo in a SomeView, over which the user traces the outline of the
 * sticker.
 */
public class MainActivity extends Activity {

    SomeView someView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in code, with no layout file.
        someView = new SomeView(this);
        setContentView(someView);
    }

    /**
     * Puts the picked photo back without an outline, to trace again.
     */
    public void applyForeground() {
        // The foreground is read from the application on each call, so the photo picked last is
        // shown.
        someView.setImage(((ApplicationLoader) getApplicationContext()).getBitmap_forground(), this);
    }
}
