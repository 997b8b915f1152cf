/*
 * Crops the shared background bitmap to its centred square when Done is tapped, then returns to
 * the editor with it.
 */
package com.tools.stickerMaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.R;

/**
 * The background crop: shows the picked background; Done keeps its centred square, the sticker's
 * shape, and opens the editor again with it.
 */
public class Crop_background extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_background);
        // The background bitmap lives on the application object, so the crop and editor screens
        // share it without passing it in the intent.
        ApplicationLoader app = (ApplicationLoader) getApplicationContext();
        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(app.getBitmap_background());
        findViewById(R.id.crop_done).setOnClickListener(v -> {
            Bitmap source = app.getBitmap_background();
            // For a 1200x800 image, side is 800 and the crop starts at x 200, y 0; a square image
            // is kept whole.
            int side = Math.min(source.getWidth(), source.getHeight());
            app.setBitmap_background(Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side));
            startActivity(new Intent(this, SelectedImgActivity.class).putExtra("isBackgroundSet", true));
            // Closing this screen keeps it out of the back stack behind the editor.
            finish();
        });
    }
}
