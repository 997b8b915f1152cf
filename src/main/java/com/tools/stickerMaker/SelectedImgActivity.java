/*
 * Builds a sticker editor screen. onCreate masks the app's foreground bitmap with the outline
 * traced in SomeView (its static points list), shows the result in previewImage over a background,
 * and wires the pager, option rows and send button to listener classes that each receive this
 * activity. A one-finger gesture on an image drags it, and a two-finger gesture scales and rotates
 * it through a Matrix that is rebuilt from a snapshot on each move. Both save methods render
 * stickerLayout into a timestamped file on external storage and write the shared fileName and
 * outputFile fields, so the later save replaces them. Storage permission is requested with code
 * 100, and the gallery pick returns with code 22.
 */
package com.tools.stickerMaker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.tools.stickerMaker.colorpicker.ColorPickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.Theme;

public class SelectedImgActivity extends Activity implements View.OnTouchListener {

    /**
     * Spacing of the two fingers when the second one went down; each two-finger MOVE divides the
     * current spacing by it to get the scale factor.
     */
    float oldDistance = 1f;
    /**
     * Pivot of the pinch scale, fixed when the second finger goes down.
     */
    PointF midPoint = new PointF();
    /**
     * Where the single finger went down; the drag offset is measured from here, not from the
     * previous event.
     */
    PointF startPoint = new PointF();
    /**
     * Angle in degrees of the line between the fingers at the start of the two-finger gesture; the
     * applied rotation is the current angle minus this.
     */
    float startRotation = 0;
    float currentRotation = 0;
    int tempIndex = 0;
    /**
     * 0 means no gesture, 1 a one-finger drag and 2 a two-finger scale and rotate. DOWN and
     * POINTER_DOWN set it, and either UP clears it.
     */
    int touchMode = 0;
    int pageIndex = 0;
    /**
     * Holds x0, x1, y0, y1 of both fingers at POINTER_DOWN. Only its null-ness is read: null turns
     * off the rotation step.
     */
    float[] pointerCoords = null;

    /**
     * imageMatrix is what the view shows, and savedMatrix is its snapshot at gesture start. Each
     * MOVE rebuilds imageMatrix from the snapshot, so transforms do not compound from one event to
     * the next.
     */
    Matrix imageMatrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    Matrix startMatrix = new Matrix();
    Matrix tempMatrix = new Matrix();

    Uri selectedImageUri;
    Bitmap resultBitmap;

    LinearLayout textOption,characterOption,galleryOption,stickerOption;
    ImageView previewImage,overlayView;

    /**
     * Static, so these always refer to the views of the most recently created instance, because
     * onCreate reassigns them.
     */
    public static ImageView backgroundImage,secondaryImage;

    public static String defaultTag = "x";
    /**
     * The dialog the sticker is sent to; the chat's attach action sets it.
     */
    public static long lastTime;
    public static LinearLayout toolbarContainer;
    public static ViewPager viewPager;

    RelativeLayout stickerLayout;

    FrameLayout cropContainer;

    Button sendButton;

    ThumbnailView cropView;

    EditText textInput;

    /**
     * Asset paths of the typefaces offered for text.
     */
    String[] fontPaths = new String[]{

            "fonts/afsaneh.ttf",
            "fonts/byekan.ttf",
            "fonts/dastnevis.ttf",
            "fonts/hama.ttf",
            "fonts/IRANSansMobile.ttf",
            "fonts/IRANSansMobile_Bold.ttf",
            "fonts/IRANSansMobile_Light.ttf",
            "fonts/IRANSansMobile_Medium.ttf",
            "fonts/IRANSansMobile_UltraLight.ttf",
            "fonts/morvarid.ttf",
            "fonts/ritalic.ttf"};

    Spinner fontSpinner;
    ImageButton colorButton;
    ProgressDialog progressDialog;
    ApplicationLoader app;
    String fileName,filePath,cachedPath;
    File outputFile;
    /**
     * Read when the activity object is constructed, so an account switch made later is not
     * reflected here.
     */
    int accountId = UserConfig.selectedAccount;
    private String lastText;


    /**
     * Euclidean distance between pointer 0 and pointer 1, so the event must carry at least two
     * pointers. Example: (0,0) and (30,40) give 50.
     */
    private float getFingerSpacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Averages the first two pointers: (100,200) and (300,400) give (200,300).
     */
    private void setMidPoint(PointF pointF, MotionEvent motionEvent) {
        float x = motionEvent.getX(0) + motionEvent.getX(1);
        float y = motionEvent.getY(0) + motionEvent.getY(1);
        pointF.set(x / 2, y / 2);
    }

    /**
     * atan2 of pointer 0 minus pointer 1, in degrees from -180 to 180. Example: pointer 0 at
     * (200,100) and pointer 1 at (100,100) give 0. Moving pointer 0 to (100,200) gives dy 100 and
     * dx 0, so 90, and onTouch rotates by 90.
     */
    private float getRotationAngle(MotionEvent motionEvent) {
        double y = motionEvent.getY(0) - motionEvent.getY(1);
        double x = motionEvent.getX(0) - motionEvent.getX(1);
        double angle = Math.atan2(y, x);
        Log.d("Rotation ~~~~~~~~~~~", x + " ## " + y + " ## " + angle + " ## " + Math.toDegrees(angle));
        return (float) Math.toDegrees(angle);
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The picker opens at the application's current colour, and the callback receives this
     * activity.
     */
    final void showColorPicker() {
        int initialColor = app.getColor();
        new ColorPickerDialog(this, initialColor, new ColorChangedCallback(this)).show();
    }


    /**
     * Renders stickerLayout at its current size to a PNG in the stickers folder on external
     * storage. The layout must already be measured, because a zero width or height makes
     * createBitmap throw. A PNG that cannot be written is told, and null is returned.
     */
    final File saveImageToGallery() {
        final Calendar c = Calendar.getInstance();
        // The bitmap takes stickerLayout's size at the moment of the call.
        Bitmap bitmap = Bitmap.createBitmap(stickerLayout.getWidth(), stickerLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        stickerLayout.draw(canvas);

        File results = Environment.getExternalStorageDirectory();
        File storageDir = new File(results.getAbsolutePath() + "/Sitogram/stickers/");
        // The mkdirs result is not checked. If the folder is missing, FileOutputStream throws and
        // the catch path returns null.
        storageDir.mkdirs();
        // The name comes from the millisecond clock, so two saves in the same millisecond get the
        // same name and the second overwrites the first.
        fileName = "image" + c.getTimeInMillis() + ".png";
        outputFile = new File(storageDir, fileName);
        // The overlay lies outside stickerLayout, so it is not in the saved image.
        overlayView.setVisibility(View.GONE);
        // The overlay stays hidden afterwards, after both success and failure.
        try {
            OutputStream outputStream = new FileOutputStream(outputFile);
            // PNG is lossless, so the quality value of 100 has no effect. A false result is turned
            // into an IOException after the stream is closed, so both kinds of failure reach the
            // same catch.
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            if (!written) throw new IOException("the PNG was not written");
            Toast.makeText(this, LocaleController.getString("StickerSavedInGallery", R.string.StickerSavedInGallery), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, LocaleController.getString("StickerNotSaved", R.string.StickerNotSaved), Toast.LENGTH_SHORT).show();
            return null;
        }
        // The scan is requested once the PNG is on disk.
        MediaScannerConnection.scanFile(this, new String[]{outputFile.getPath()}, null, new SelectedImgScanListener(this));
        // The returned file is the same object now held in outputFile.
        return outputFile;
    }

    /**
     * Same as saveImageToGallery but writes into the hidden .temp folder and shows a toast only
     * when the write fails. The name ends in .webp, but the bytes are compressed as PNG.
     */
    final File saveTempSticker() {
        Calendar c = Calendar.getInstance();
        Bitmap bitmap = Bitmap.createBitmap(stickerLayout.getWidth(),
                stickerLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        stickerLayout.draw(canvas);
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sitogram/stickers/.temp");
        file.mkdirs();
        // Like the gallery save, this overwrites the shared fileName and outputFile fields.
        fileName = "sticker" + c.getTimeInMillis() + ".webp";

        outputFile = new File(file, fileName);
        try {
            OutputStream outputStream = new FileOutputStream(outputFile);
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            if (!written) throw new IOException("the PNG was not written");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, LocaleController.getString("StickerNotSaved", R.string.StickerNotSaved), Toast.LENGTH_SHORT).show();
            return null;
        }
        // The scan uses a different listener class from the gallery save.
        MediaScannerConnection.scanFile(this,
                new String[]{outputFile.getPath()}, null, new SelectedImgScanListenerAlt(this));
        return outputFile;
    }

    /**
     * A null uri gives null. When the resolver returns a cursor, the DATA column of its first row
     * is read. When the query returns null, the method falls back to the uri's own path.
     * getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks that column.
     */
    public String getRealPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            cursor.close();
            return path;
        }
        return uri.getPath();
    }

    /**
     * Creates the two application folders when they are absent. onRequestPermissionsResult repeats
     * the same steps once the permission is granted.
     */
    public void createAppDirectories()
    {
        File folder=new File(ApplicationLoader.DIR_MY_APPLICATION);

        if(!folder.exists()){
            folder.mkdirs();
        }

        folder=new File(ApplicationLoader.MEDIA);

        if(!folder.exists())
        {
            folder.mkdirs();
        }
    }

    protected void requestStoragePermission()
    {
        // When a rationale should be shown, only a toast appears and no request is made this time.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            Toast.makeText(this, "Write External Storage permission allows us to do store files. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
        } else {
            // Runtime requests exist only from API 23. Code 100 is matched in
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }
    }


    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        Log.i("onACtivityResult...", "ok");

        // Only code 22, the gallery pick started from firstCircle, is handled, and only with
        // RESULT_OK.
        if (requestCode == 22) {
            if (resultCode == RESULT_OK) {
                Log.i("onACtivityResult...", "ok");
                // The chosen URI is stored before the task starts, and the task receives this
                // activity.
                selectedImageUri = data.getData();
                LoadBackgroundTask task = new LoadBackgroundTask(this);
                // THREAD_POOL_EXECUTOR runs the task in parallel instead of on AsyncTask's serial
                // default executor.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity, and Start_Up is then started as a new
        // screen.
        super.onBackPressed();
        Intent dsintent = new Intent(this, Start_Up.class);
        startActivity(dsintent);
    }

    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.selectedimg_activity);

        app = (ApplicationLoader) getApplicationContext();
        lastText = "";

        // setStatusBarColor exists only from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Theme.getColor(Theme.key_actionBarDefault));
        }

        viewPager = (ViewPager) findViewById(R.id.pager);

        ImageView firstIcon = (ImageView) findViewById(R.id.firstIcon);
        ImageView secondIcon = (ImageView) findViewById(R.id.secondIcon);
        ImageView thirdIcon = (ImageView) findViewById(R.id.thirdIcon);

        TextView firstCircle = (TextView) findViewById(R.id.firstCircle);
        TextView secondCircle = (TextView) findViewById(R.id.secondCircle);
        TextView thirdCircle = (TextView) findViewById(R.id.thirdCircle);
        TextView completeCircle = (TextView) findViewById(R.id.completeCircle);

        firstCircle.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        secondCircle.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        thirdCircle.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        completeCircle.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        secondCircle.setText(LocaleController.getString("StickerAddText", R.string.StickerAddText));
        thirdCircle.setText(LocaleController.getString("StickerAddCharacter", R.string.StickerAddCharacter));
        completeCircle.setText(LocaleController.getString("StickerSaveToGallery", R.string.StickerSaveToGallery));
        // The first option picks a background image from the gallery (onActivityResult, 22).
        firstCircle.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 22));
        firstIcon.setImageResource(R.drawable.farvardin_a);
        secondIcon.setImageResource(R.drawable.farvardin_a);
        thirdIcon.setImageResource(R.drawable.farvardin_a);


        toolbarContainer = (LinearLayout) findViewById(R.id.more_options);
        // The page listener receives the three step icons.
        viewPager.addOnPageChangeListener(new PagePageChangeListener(this,firstIcon,secondIcon,thirdIcon));

        // On API 23 and above, the folders are created here only if permission is already granted;
        // otherwise they are created in the grant callback.
        if (Build.VERSION.SDK_INT >= 23)
        {
            if (!hasStoragePermission())
            {
                requestStoragePermission();
            } else {
                createAppDirectories();
            }
        }
        else{
            createAppDirectories();
        }

        StickerPagerAdapter adapter = new StickerPagerAdapter(getFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps up to three pages on each side of the current page alive.
        viewPager.setOffscreenPageLimit(3);

        final Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.menu_show);
        final Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.menu_hide);
        // The pager and the toolbar start hidden. slideIn and slideOut are handed to the text
        // option's listener.
        viewPager.startAnimation(slideOut);
        viewPager.setVisibility(View.GONE);
        toolbarContainer.setVisibility(View.GONE);

        // The crop view is built with the application context, given a minimum size of 100 and
        // added into the cropper frame.
        cropView = new ThumbnailView(getApplicationContext());
        TableRow.LayoutParams cropViewParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT,
                1.0f);
        cropView.setLayoutParams(cropViewParams);
        cropView.setMinSize(100.0f);
        cropContainer = (FrameLayout) findViewById(R.id.cropper);
        cropContainer.addView(cropView);
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("pref", 0);
        // Holds an empty string when no path was stored.
        filePath = preferences.getString("file_path", "");
        Log.i("picture path...", "" + filePath);

        previewImage = (ImageView) findViewById(R.id.preimg);
        backgroundImage = (ImageView) findViewById(R.id.backgroundImage);
        secondaryImage = (ImageView) findViewById(R.id.secondaryImage);
        overlayView = (ImageView) findViewById(R.id.overlayView);

        textOption = (LinearLayout) findViewById(R.id.linearText);
        characterOption = (LinearLayout) findViewById(R.id.linearShadow);
        sendButton = (Button) findViewById(R.id.addtext);
        sendButton.setText(LocaleController.getString("Send", R.string.Send));
        galleryOption = (LinearLayout) findViewById(R.id.linearImage);
        stickerOption = (LinearLayout) findViewById(R.id.linearSticker);

        // The starting intent must carry extras, or getExtras() returns null and this line throws.
        // The stored background is shown only when isBackgroundSet is true.
        if ((getIntent().getExtras().getBoolean("isBackgroundSet"))) {
            backgroundImage.setImageBitmap(app.getBitmap_background());
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();

        try {
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        } catch (Exception e) {
        }

        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;

        // The output is screen-sized and uses the foreground's config, whatever the foreground's
        // own size. A new bitmap starts fully transparent.
        Bitmap inputBitmap = app.getBitmap_forground();
        Bitmap outputBitmap = Bitmap.createBitmap(
                width, height, inputBitmap.getConfig());

        // Mask the foreground with the path the user traced in SomeView
        Canvas canvas = new Canvas(outputBitmap);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        Path mPath = new Path();
        // The path starts at the first traced point. drawPath fills the shape because the paint
        // uses the default FILL style.
        if (!SomeView.points.isEmpty()) mPath.moveTo(SomeView.points.get(0).x, SomeView.points.get(0).y);
        // The points are in SomeView's coordinates and are used unchanged as pixel positions here.
        // With an empty list the path is empty, nothing is drawn and the result stays fully
        // transparent.
        for (int i = 0; i < SomeView.points.size(); i++) {
            mPath.lineTo(SomeView.points.get(i).x,
                    SomeView.points.get(i).y);
        }

        canvas.drawPath(mPath, paint);
        // SRC_IN keeps the foreground only where the filled path left opaque pixels. A pixel
        // inside the traced outline takes the foreground colour, and a pixel outside keeps alpha
        // 0.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(inputBitmap, 0, 0, paint);

        Matrix matrix = new Matrix();
        Bitmap bitmap = outputBitmap;
        // The identity matrix and full bounds leave the size and pixels unchanged.
        Bitmap cropped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        previewImage.setImageBitmap(cropped);
        resultBitmap = cropped;

        previewImage.setOnTouchListener(this);
        previewImage.setOnTouchListener(new NoOpTouchListener());
        previewImage.setMinimumHeight(1);
        previewImage.setMinimumWidth(1);
        backgroundImage.setOnTouchListener(new NoOpTouchListener());
        secondaryImage.setOnTouchListener(new NoOpTouchListener());

        // Both save methods draw this layout, so a save needs it found and laid out first.
        stickerLayout = (RelativeLayout) findViewById(R.id.sticker);
        textOption.setOnClickListener(new ViewToggleClickListener(this,slideIn,slideOut));
        characterOption.setOnClickListener(new ShowPanelClickListener(this));
        sendButton.setBackgroundColor(Theme.getColor(Theme.key_actionBarDefault));
        sendButton.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));

        sendButton.setOnClickListener(new StickerSendHelpClickListener(this));
        galleryOption.setOnClickListener(new FinishActivityClickListener(this));
        stickerOption.setOnClickListener(new AddTextDialogClickListener(this));

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only code 100 is handled. A grant creates the same folders as createAppDirectories, and
        // a denial or an empty result from a cancelled request does nothing.
        switch (requestCode) {
            case 100: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    File folder=new File(ApplicationLoader.DIR_MY_APPLICATION);
                    if(!folder.exists()){
                        folder.mkdirs();
                    }

                    folder=new File(ApplicationLoader.MEDIA);
                    if(!folder.exists()){
                        folder.mkdirs();
                    }

                }

            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This static reference is reset on every resume.
        ApplicationLoader.currentActivity = this;
    }

    @Override
    public boolean onTouch(final View v, MotionEvent motionEvent) {
        // The cast requires that this listener is attached only to ImageViews.
        ImageView view = (ImageView) v;
        // ACTION_MASK strips the pointer index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(imageMatrix);
                startPoint.set(motionEvent.getX(), motionEvent.getY());
                touchMode = 1;
                pointerCoords = null;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = getFingerSpacing(motionEvent);
                savedMatrix.set(imageMatrix);
                setMidPoint(midPoint, motionEvent);
                touchMode = 2;
                pointerCoords = new float[4];
                pointerCoords[0] = motionEvent.getX(0);
                pointerCoords[1] = motionEvent.getX(1);
                pointerCoords[2] = motionEvent.getY(0);
                pointerCoords[3] = motionEvent.getY(1);
                startRotation = getRotationAngle(motionEvent);
                break;

            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture. A finger left on the screen does not drag until
            // a new DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                pointerCoords = null;
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    imageMatrix.set(savedMatrix);
                    // The offset runs from the start point. Example: down at (50,50) and now at
                    // (80,40) translate the snapshot by (30,-10).
                    imageMatrix.postTranslate(motionEvent.getX() - startPoint.x, motionEvent.getY() - startPoint.y);
                } else if (touchMode == 2 && motionEvent.getPointerCount() == 2) {
                    float newDistance = getFingerSpacing(motionEvent);
                    imageMatrix.set(savedMatrix);
                    // A spacing of 10 px or less skips scaling. Example: old spacing 200 and new
                    // spacing 300 scale by 1.5 about midPoint.
                    if (newDistance > 10f) {
                        float scale = newDistance / oldDistance;
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                    if (pointerCoords != null) {
                        currentRotation = getRotationAngle(motionEvent);
                        float angle = currentRotation - startRotation;
                        // Rotation pivots at the centre of previewImage, whatever view v is.
                        // Integer division truncates, so a width of 301 gives 150.
                        imageMatrix.postRotate(angle, previewImage.getMeasuredWidth() / 2, previewImage.getMeasuredHeight() / 2);
                    }
                }
                break;

        }
        // The matrix is applied on every event, including DOWN and UP.
        view.setImageMatrix(imageMatrix);
        // Returning true consumes the event, so later events of the same gesture keep arriving
        // here.
        return true;
    }
}
