/*
 * Decodes the chosen gallery image off the UI thread and hands it on to cropping. onPreExecute
 * shows a non-cancelable progress dialog. doInBackground delegates to loadBackground, which fills
 * the bitmap field and stores it as the app's background. onPostExecute delegates to
 * onLoadFinished, which closes the dialog and either opens Crop_background or shows a toast. The
 * bitmap field is written on the worker thread and read afterwards on the UI thread, an order
 * AsyncTask ensures.
 */
package com.tools.stickerMaker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.Toast;

import java.io.FileDescriptor;
import java.io.IOException;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

class LoadBackgroundTask extends AsyncTask<Void, Void, Void> {
    Bitmap bitmap;
    final SelectedImgActivity activity;

    LoadBackgroundTask(SelectedImgActivity activity) {
        this.activity = activity;
    }


    /**
     * Runs on the worker thread. Below KitKat it decodes from a file path resolved from the URI
     * and stores that path in activity.cachedPath. From KitKat on it opens the URI through the
     * content resolver in read mode.
     */
    protected Void loadBackground(Void... arg0) {
        Log.i("asynk call ", "from");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            activity.cachedPath = activity.getRealPathFromUri(activity.selectedImageUri);
            bitmap = BitmapFactory
                    .decodeFile(activity.cachedPath);
            // A file that fails to decode gives a null bitmap; onLoadFinished then tells the user.
            if (bitmap == null) return null;
            activity.app.setBitmap_background(bitmap);

            Log.i("selectedImageUri", "" + activity.selectedImageUri);
            Log.i("selectedImagePath", "" + activity.cachedPath);
            Log.i("photo", "" + bitmap);
            Log.i("width", "" + bitmap.getWidth());
            Log.i("height", "" + bitmap.getHeight());
        } else {
            try {

                Log.i("selectedImageUri", "" + activity.selectedImageUri);
                ParcelFileDescriptor parcelFileDescriptor = activity.getContentResolver().openFileDescriptor(activity.selectedImageUri, "r");
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                // The descriptor is closed right after decoding, because the decoded bitmap no
                // longer needs it.
                parcelFileDescriptor.close();
                if (bitmap == null) return null;
                activity.app.setBitmap_background(bitmap);
                Log.i("photo", "" + bitmap);
                Log.i("width", "" + bitmap.getWidth());
                Log.i("height", "" + bitmap.getHeight());

            } catch (IOException | SecurityException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread after loadBackground.
     */
    protected void onLoadFinished(Void result) {
        super.onPostExecute(result);

        // Any error while dismissing is ignored, so the result below is still handled.
        try{
            activity.progressDialog.dismiss();
        }catch(Exception e){

        }
        // A file that could not be opened or decoded leaves no bitmap: the user is told and stays
        // in the editor.
        if (bitmap == null) {
            Toast.makeText(activity, LocaleController.getString("StickerNoPhoto", R.string.StickerNoPhoto), Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(activity, Crop_background.class);
        activity.startActivity(intent);
        // Finishes the editor so Crop_background replaces it.
        activity.finish();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onLoadFinished(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Stored on the activity so onLoadFinished can dismiss it. Being non-cancelable keeps the
        // user from leaving mid-decode.
        activity.progressDialog = ProgressDialog.show(activity, "", "Please wait...");
        activity.progressDialog.setCancelable(false);
    }
}
