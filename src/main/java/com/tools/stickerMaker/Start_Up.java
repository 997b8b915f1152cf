package com.tools.stickerMaker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.Toast;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * The sticker maker's start screen, opened from a chat's attach action. Once storage may be read it
 * shows the gallery's photos; a tap picks one. Help explains the maker; Start asks whether the
 * photo comes from the camera or the gallery, and first explains and asks for each permission that
 * the choice needs. The picked photo becomes the foreground and the cut screen opens. Back and the
 * close button slide the screen out and close it.
 */
public class Start_Up extends Activity {

    /**
     * These are the request codes of the two pickers, told apart in onActivityResult.
     */
    static final int PICK_GALLERY = 10;
    static final int PICK_CAMERA = 11;

    /**
     * The answer to the source question: true for the camera, false for the gallery.
     */
    boolean confirmed;
    /**
     * Cleared once the close button starts the slide-out.
     */
    boolean canClose = true;
    private Dialog sourceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_up);
        findViewById(R.id.start_help).setOnClickListener(new HelpDialogClickListener(this));
        findViewById(R.id.start_button).setOnClickListener(new StartButtonClickListener(this));
        findViewById(R.id.start_close).setOnClickListener(new SlideOutClickListener(this));
        // The gallery grid needs storage. Until that is granted, the screen shows only the
        // explanation.
        if (granted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showGallery();
        } else {
            explain("StickerStoragePermission", R.string.StickerStoragePermission, new StoragePermissionDismissListener(this));
        }
    }

    /**
     * The gallery's photos, newest first.
     */
    private void showGallery() {
        ArrayList<ImageItem> items = new ArrayList<>();
        // The resolver may return a null cursor, which leaves the grid empty. The try block closes
        // the cursor either way.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Only the image id is read; the tap rebuilds the content address from it.
                items.add(new ImageItem(cursor.getLong(0)));
            }
        }
        ThumbnailAdapter adapter = new ThumbnailAdapter(this, items);
        GridView gallery = findViewById(R.id.start_gallery);
        gallery.setAdapter(adapter);
        gallery.setOnItemClickListener((parent, view, position, id) ->
                open(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, adapter.getItemAt(position).getImageId())));
    }

    private boolean granted(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows why a permission is needed; closing the explanation asks for it.
     */
    private void explain(String key, int text, DialogInterface.OnDismissListener askForPermission) {
        // OK has no handler of its own. Every way the dialog closes, back included, runs the
        // dismiss listener, so the permission is asked either way.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(LocaleController.getString(key, text))
                .setPositiveButton(LocaleController.getString("OK", R.string.OK), null)
                .create();
        dialog.setOnDismissListener(askForPermission);
        dialog.show();
    }

    /**
     * Asks where the photo comes from: the camera confirms, the gallery declines.
     */
    void start() {
        // A new dialog is built on each call. sourceDialog keeps the last one, for proceed to
        // dismiss.
        sourceDialog = new Dialog(this);
        sourceDialog.setContentView(R.layout.dialog_source);
        sourceDialog.findViewById(R.id.source_camera).setOnClickListener(new ConfirmClickListener(this));
        sourceDialog.findViewById(R.id.source_gallery).setOnClickListener(new DeclineClickListener(this));
        sourceDialog.show();
    }

    /**
     * This runs once a source button has set confirmed, and only after start has shown the dialog.
     */
    void proceed() {
        sourceDialog.dismiss();
        if (confirmed) {
            if (granted(Manifest.permission.CAMERA)) {
                openCamera();
            } else {
                explain("StickerCameraPermission", R.string.StickerCameraPermission, new CameraPermissionDismissListener(this));
            }
        } else if (granted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openGallery();
        } else {
            explain("StickerGalleryPermission", R.string.StickerGalleryPermission, new GalleryPermissionDismissListener(this));
        }
    }

    private void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PICK_CAMERA);
    }

    private void openGallery() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_GALLERY);
    }

    /**
     * Storage (1) shows the gallery's photos, camera (2) and gallery (3) go on when granted. A
     * refusal is told; closing that message closes the maker when it was the storage, which every
     * sticker needs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as when the request is interrupted, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                showGallery();
            } else if (requestCode == 2) {
                openCamera();
            } else if (requestCode == 3) {
                openGallery();
            }
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(LocaleController.getString("StickerPermissionDenied", R.string.StickerPermissionDenied))
                    .setPositiveButton(LocaleController.getString("OK", R.string.OK), new FinishIfFlagClickListener(this, requestCode == 1, this))
                    .show();
        }
    }

    /**
     * The camera hands back its picture, the gallery the address of the picked image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or one with no data leaves this screen as it is.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PICK_CAMERA) {
            // With no output address given, the camera returns its picture as a small bitmap in
            // the "data" extra. A missing extra ends as null, which use reports.
            use(data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null);
        } else if (requestCode == PICK_GALLERY) {
            open(data.getData());
        }
    }

    private void open(Uri uri) {
        Bitmap bitmap = null;
        // Any failure, from a missing stream to undecodable data, ends as a null bitmap, so use
        // tells the user.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            bitmap = null;
        }
        use(bitmap);
    }

    /**
     * The photo becomes the foreground and the cut screen opens; a photo that could not be read
     * is told.
     */
    private void use(Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(this, LocaleController.getString("StickerNoPhoto", R.string.StickerNoPhoto), Toast.LENGTH_SHORT).show();
            return;
        }
        ((ApplicationLoader) getApplicationContext()).setBitmap_forground(bitmap);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here means back from the cut screen does not return to this screen.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen at once; the listener finishes it when the slide ends.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
        animation.setAnimationListener(new FinishOnAnimationEndListener(this));
        findViewById(R.id.animation_view).startAnimation(animation);
    }
}
