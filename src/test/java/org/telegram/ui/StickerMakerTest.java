/*
 * Tests the sticker maker reached from a chat's action bar. The flow runs from the start screen
 * (with its permission rationales, photo source dialog and gallery grid) to the outline screen,
 * where a traced closed path cuts the photo. It then goes to the editor, which adds text, stickers
 * and backgrounds, saves a PNG and sends it to the chat. Each screen is built by next from the
 * intent the previous one started, so tests walk the flow in order. The cut and chosen images are
 * read back from the ApplicationLoader, and saved files from external storage. Helpers build solid
 * colour photos, draw a window once and replay finger paths.
 */
package org.telegram.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.tools.settings2.PasscodeStore;
import com.tools.stickerMaker.Crop_background;
import com.tools.stickerMaker.MainActivity;
import com.tools.stickerMaker.SelectedImgActivity;
import com.tools.stickerMaker.Start_Up;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.R;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.Components.RecyclerListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import server.MessengerServer;
import server.WebServiceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerMakerTest {

    /**
     * Solid colours that keep the photo (red), backgrounds and feed stickers (green, blue) and the
     * text colour apart in pixel checks.
     */
    private static final int RED = 0xffe53935;
    private static final int GREEN = 0xff43a047;
    private static final int BLUE = 0xff1e88e5;

    private LaunchActivity launch;
    private ActionBarLayout layout;
    private Application app;

    @Before
    public void setUp() {
        // One user with one message, so the chat exists and has a row list to read the sent
        // sticker from.
        MessengerServer server = TestApp.resetServer();
        server.addUser(100, "Ann", "Lee", "ann", false);
        server.addMessage(100, 100, "hi", false);
        launch = TestApp.start();
        layout = TestApp.layout(launch);
        Bundle args = new Bundle();
        args.putInt("user_id", 100);
        // Opens the chat directly, without going through the dialogs list.
        layout.presentFragment(new ChatActivity(args));
        TestApp.idle();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The chat action bar's second item starts the start screen; next reads that intent and builds
     * the activity.
     */
    private Start_Up openStartScreen() {
        layout.getLastFragment().actionBar.createMenu().getItem(1).performClick();
        return next(launch, Start_Up.class);
    }

    /**
     * The screen the activity opened last; the system's permission requests are passed over.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do {
            // Permission requests start intents that carry no component, so the loop skips them
            // until it reaches a screen of this app.
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent.getComponent() == null);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built with the started intent, so its extras reach the new screen; idling lets posted
        // start-up work finish.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestApp.idle();
        return activity;
    }

    /**
     * Writes a solid-colour PNG of the given size to the cache and returns its file Uri, as a
     * picker would return it.
     */
    private Uri photo(String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static void clickButton(int which) {
        // Acts on the latest AlertDialog, then idles so the work the button posts has run before
        // the next assertion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        TestApp.idle();
    }

    /**
     * From the chat: the start screen, storage granted, Start, the gallery, a red photo picked.
     */
    private MainActivity pickRedPhoto() throws IOException {
        Start_Up start = openStartScreen();
        // Granted after the screen opened, so Start leads straight to the source dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        start.findViewById(R.id.start_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.source_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returning the picked photo ends the start screen and starts the outline screen.
        shadowOf(start).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo("photo.png", 200, 200, RED)));
        assertTrue(start.isFinishing());
        return next(start, MainActivity.class);
    }

    /**
     * Draws the window once, as the screen does before the user can touch it.
     */
    private static void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The bitmap is the size of the decor view; drawing gives the views their first frame,
        // which touch handling relies on.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static MotionEvent event(int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        // A single pointer at the given point, with down time equal to event time and no meta
        // state.
        return MotionEvent.obtain(time, time, action, x, y, 0);
    }

    /**
     * A finger down at the first point, moved through the others and lifted at the last.
     */
    private static void trace(View view, float[] points) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, points[0], points[1]));
        // Points are x,y pairs, so index 2 onwards gives the moves; the up event reuses the last
        // pair.
        for (int i = 2; i < points.length; i += 2) {
            view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, points[i], points[i + 1]));
        }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]));
        TestApp.idle();
    }

    /**
     * The square from (40,40) to (140,140), clockwise, ending at end.
     */
    private static float[] square(float endX, float endY) {
        // 36 floats: 4 sides times 4 points times 2 coordinates, plus the end point.
        float[] points = new float[36];
        int n = 0;
        for (int i = 0; i < 4; i++) {
            for (int step = 0; step < 4; step++) {
                // For this step, holds one point on each side: top going right, right going down,
                // bottom going left, left going up. For example, step 1 gives (65,40), (140,65),
                // (115,140) and (40,115), and i chooses the side.
                float[] corner = {40 + 25 * step, 40, 140, 40 + 25 * step, 140 - 25 * step, 140, 40, 140 - 25 * step};
                points[n++] = corner[i * 2];
                points[n++] = corner[i * 2 + 1];
            }
        }
        // The 17th point; ending at (41,41) lands next to the starting corner.
        points[n++] = endX;
        points[n] = endY;
        return points;
    }

    private SelectedImgActivity openEditor() throws IOException {
        MainActivity cut = pickRedPhoto();
        show(cut);
        // The square ending beside its start closes the outline, and the positive button accepts
        // it and opens the editor.
        trace(cut.getWindow().getDecorView(), square(41, 41));
        clickButton(DialogInterface.BUTTON_POSITIVE);
        return next(cut, SelectedImgActivity.class);
    }

    private TextView newestChatRow() {
        // The last child of the chat's list is the newest message row, and its first child holds
        // the text checked.
        RecyclerListView list = TestApp.find(layout.getLastFragment().fragmentView, RecyclerListView.class);
        return (TextView) ((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(0);
    }

    private static File newestFile(File folder) {
        File newest = null;
        for (File file : folder.listFiles()) {
            // The file whose name sorts last is taken as the newest; folders are passed over, and
            // null is returned when there are no files.
            if (file.isFile() && (newest == null || file.getName().compareTo(newest.getName()) > 0)) {
                newest = file;
            }
        }
        return newest;
    }

    @Test
    public void startScreenExplainsAndAsksEachPermissionAndTakesACameraPhoto() {
        Start_Up start = openStartScreen();
        // Opening without storage shows the storage rationale first; its positive button requests
        // the permission with code 1.
        assertEquals("Storage is needed to read photos and save your stickers.", TestApp.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).get(0));
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, shadowOf(start).getLastRequestedPermission().requestCode);

        start.findViewById(R.id.start_help).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.texts(help.getWindow().getDecorView()).contains("Pick a photo, trace the part you want and turn it into a sticker."));
        // The help dialog closes on its button.
        TestApp.click(help, "Let's go");
        assertFalse(help.isShowing());

        start.findViewById(R.id.start_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.source_camera).performClick();
        // The camera source shows its own rationale, then requests CAMERA with code 2.
        clickButton(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest camera = shadowOf(start).getLastRequestedPermission();
        assertEquals(2, camera.requestCode);
        assertEquals(Manifest.permission.CAMERA, camera.requestedPermissions[0]);
        // a refused camera only says so; the screen stays
        start.onRequestPermissionsResult(2, camera.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(start.isFinishing());
        start.onRequestPermissionsResult(2, camera.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once granted, the camera capture intent is started for a result.
        ShadowActivity.IntentForResult capture = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Bitmap taken = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The camera returns a thumbnail in the data extra, which is kept as the foreground bitmap
        // as given.
        shadowOf(start).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", taken));
        assertEquals(taken, ((ApplicationLoader) app).getBitmap_forground());
        next(start, MainActivity.class);
    }

    /**
     * The device's gallery, holding one photo with id 7.
     */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is registered; every openFile reads this file.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers every query with one row, id 7, whatever the projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            cursor.addRow(new Object[]{7L});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Only the photo with id 7 may be opened; any other Uri fails the test.
            assertEquals(7, android.content.ContentUris.parseId(uri));
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void galleryPhotosShownOnTheStartScreenAndATapPicksOne() throws IOException {
        // The provider needs a File, so the path of the file Uri is used.
        Gallery.photo = new File(photo("gallery.png", 120, 90, GREEN).getPath());
        // Registered under the MediaStore authority, so the start screen's media queries reach
        // this provider.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Start_Up start = openStartScreen();
        GridView gallery = start.findViewById(R.id.start_gallery);
        // One row in the provider gives one thumbnail, drawn from the green photo.
        assertEquals(1, gallery.getChildCount());
        assertEquals(GREEN, ((BitmapDrawable) ((ImageView) gallery.getChildAt(0)).getDrawable()).getBitmap().getPixel(0, 0));
        gallery.performItemClick(gallery.getChildAt(0), 0, 0);
        Bitmap foreground = ((ApplicationLoader) app).getBitmap_forground();
        assertEquals(120, foreground.getWidth());
        // (60,45) is the centre of the 120 by 90 photo, which is kept at full width.
        assertEquals(GREEN, foreground.getPixel(60, 45));
        next(start, MainActivity.class);
    }

    @Test
    public void galleryAsksForStorageAgainARefusalClosesAndBackSlidesOut() {
        Start_Up start = openStartScreen();
        // The rationale's button requests storage (code 1), which is not granted here.
        clickButton(DialogInterface.BUTTON_POSITIVE);
        start.findViewById(R.id.start_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.source_gallery).performClick();
        // Without storage, the gallery source shows a second rationale and requests code 3.
        assertEquals("Reading your photos is needed to pick one from the gallery.", TestApp.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).get(0));
        clickButton(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest gallery = shadowOf(start).getLastRequestedPermission();
        assertEquals(3, gallery.requestCode);
        start.onRequestPermissionsResult(3, gallery.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(start).getNextStartedActivityForResult().intent.getAction());

        // A storage denial on request 1 shows an alert whose button finishes the screen.
        start.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Without this permission the sticker maker cannot go on.", TestApp.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).get(0));
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(start.isFinishing());

        Start_Up other = openStartScreen();
        // Back does not finish at once; the screen slides out first.
        other.onBackPressed();
        assertFalse(other.isFinishing());
        // Each half second is followed by a draw so the exit animation advances; only after both
        // does the screen finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        show(other);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        show(other);
        assertTrue(other.isFinishing());
    }

    @Test
    public void outlineTracedAgainAfterNoAndTakenAfterYes() throws IOException {
        MainActivity cut = pickRedPhoto();
        show(cut);
        View screen = cut.getWindow().getDecorView();
        // lifted far from the start after more than 12 points: the outline closes itself
        trace(screen, square(40, 120));
        // No discards the self-closed outline so it can be traced again on the same screen.
        clickButton(DialogInterface.BUTTON_NEGATIVE);
        show(cut);
        trace(screen, square(41, 41));
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(cut.isFinishing());
        Bitmap foreground = ((ApplicationLoader) app).getBitmap_forground();
        // The foreground is cut at the screen's width, not the photo's 200 pixels.
        assertEquals(screen.getWidth(), foreground.getWidth());
        // (90,90) lies inside the traced square, so it keeps the photo's red.
        assertEquals(RED, foreground.getPixel(90, 90));
        Intent editor = shadowOf(cut).getNextStartedActivity();
        assertEquals(SelectedImgActivity.class.getName(), editor.getComponent().getClassName());
        // The default is true, so false shows the extra was set to false, with no background
        // chosen yet.
        assertFalse(editor.getBooleanExtra("isBackgroundSet", true));
    }

    @Test
    public void stickerWithTextSavedTransparentOutsideTheOutlineAndSentToTheChat() throws IOException {
        SelectedImgActivity editor = openEditor();
        // The sticker option opens the text dialog.
        editor.findViewById(R.id.linearSticker).performClick();
        Dialog textDialog = ShadowDialog.getLatestDialog();
        ((EditText) textDialog.findViewById(R.id.text_)).setText("Hi");
        ((Spinner) textDialog.findViewById(R.id.font_spinner)).setSelection(5);
        // Closing the font step opens a colour dialog; item 6 of its second row is the colour
        // asserted below as blue.
        textDialog.findViewById(R.id.close_dialog).performClick();
        ViewGroup colors = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) colors.getChildAt(1)).getChildAt(6).performClick();
        TestApp.idle();
        textDialog.findViewById(R.id.apply).performClick();
        TextView text = (TextView) ((ViewGroup) editor.findViewById(R.id.cropper)).getChildAt(0);
        assertEquals("Hi", text.getText().toString());
        assertEquals(BLUE, text.getCurrentTextColor());
        // The chosen font index, 5, is kept on the ApplicationLoader.
        assertEquals(5, ((ApplicationLoader) app).getPosition());
        TestApp.idle();

        // Saving writes a PNG under Sitogram/stickers and shows a toast.
        editor.findViewById(R.id.linearShadow).performClick();
        assertEquals("Sticker saved in the gallery", ShadowToast.getTextOfLatestToast());
        File saved = newestFile(new File(Environment.getExternalStorageDirectory(), "Sitogram/stickers"));
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // Inside the square the photo shows; (200,90) lies right of its edge at 140 and (20,20)
        // above and left of it, so both are transparent.
        assertEquals(RED, png.getPixel(90, 90));
        assertEquals(Color.TRANSPARENT, png.getPixel(200, 90));
        assertEquals(Color.TRANSPARENT, png.getPixel(20, 20));
        boolean textShown = false;
        // Scans rows as tall as the text view at the bottom of the PNG for a blue pixel, proving
        // the text was drawn into the sticker.
        for (int y = png.getHeight() - text.getHeight(); y < png.getHeight() && !textShown; y++) {
            for (int x = 0; x < png.getWidth() && !textShown; x++) {
                textShown = png.getPixel(x, y) == BLUE;
            }
        }
        assertTrue(textShown);

        editor.findViewById(R.id.addtext).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.texts(help.getWindow().getDecorView()).contains("How to add the sticker"));
        // Confirming the help dialog sends the sticker from the .temp folder and closes the
        // editor.
        help.findViewById(R.id.dialog_confirm).performClick();
        TestApp.idle();
        assertTrue(editor.isFinishing());
        File sent = newestFile(new File(Environment.getExternalStorageDirectory(), "Sitogram/stickers/.temp"));
        // The chat row shows the sent file's name and its formatted size.
        assertEquals(sent.getName() + " (" + AndroidUtilities.formatFileSize(sent.length()) + ")", newestChatRow().getText().toString());
    }

    @Test
    public void emptyTextIsRefusedAndRemoveHidesTheText() throws IOException {
        SelectedImgActivity editor = openEditor();
        View stickerOption = editor.findViewById(R.id.linearSticker);
        stickerOption.performClick();
        Dialog textDialog = ShadowDialog.getLatestDialog();
        ((EditText) textDialog.findViewById(R.id.text_)).setText("   ");
        textDialog.findViewById(R.id.apply).performClick();
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
        assertTrue(textDialog.isShowing());
        ((EditText) textDialog.findViewById(R.id.text_)).setText("Yo");
        textDialog.findViewById(R.id.apply).performClick();
        assertFalse(textDialog.isShowing());
        TextView text = (TextView) ((ViewGroup) editor.findViewById(R.id.cropper)).getChildAt(0);
        assertTrue(text.isShown());
        stickerOption.performClick();
        // Reopening the dialog shows the text already applied.
        assertEquals("Yo", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.text_)).getText().toString());
        // Removing the text hides the text view on the sticker.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_text).performClick();
        assertFalse(text.isShown());
    }

    @Test
    public void helpHiddenAgainSendsAtOnce() throws IOException {
        SelectedImgActivity editor = openEditor();
        editor.findViewById(R.id.addtext).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        ((Switch) help.findViewById(R.id.switchh)).setChecked(true);
        help.dismiss();
        assertTrue(PasscodeStore.isShowStickerDialog());
        editor.findViewById(R.id.addtext).performClick();
        // The latest dialog is still the old one, so the second tap sends without asking.
        assertEquals(help, ShadowDialog.getLatestDialog());
        assertTrue(editor.isFinishing());
        TestApp.idle();
        // The sent file's name begins with sticker.
        assertTrue(newestChatRow().getText().toString().startsWith("sticker"));
    }

    @Test
    public void layersMoveScaleAndTurn() throws IOException {
        SelectedImgActivity editor = openEditor();
        View cutOut = editor.findViewById(R.id.preimg);
        // Dragging from (90,90) to (110,120) moves the cut-out by the difference, 20 and 30.
        trace((View) cutOut.getParent(), new float[]{90, 90, 100, 100, 110, 120});
        assertEquals(20f, cutOut.getTranslationX(), 0.01f);
        assertEquals(30f, cutOut.getTranslationY(), 0.01f);

        View layer = SelectedImgActivity.secondaryImage;
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        // Pointer 0 stays at the origin, while pointer 1 goes down at (100,0) and moves to
        // (0,200). The distance grows from 100 to 200 (scale 2), and the angle turns from 0 to 90
        // degrees.
        float[][] steps = {{0, 0, 0, 0}, {0, 0, 100, 0}, {0, 0, 0, 200}};
        // The second action puts down the pointer with index 1, encoded in the action's index
        // bits.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), MotionEvent.ACTION_MOVE};
        for (int i = 0; i < 3; i++) {
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[1].x = steps[i][2];
            coords[1].y = steps[i][3];
            long time = SystemClock.uptimeMillis();
            // The first event carries one pointer and the others two; the properties array gives
            // pointer ids 0 and 1.
            layer.dispatchTouchEvent(MotionEvent.obtain(time, time, actions[i], i == 0 ? 1 : 2, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        assertEquals(2f, layer.getScaleX(), 0.01f);
        assertEquals(90f, layer.getRotation(), 0.01f);
    }

    @Test
    public void backgroundPickedCroppedToASquareAndShownBehind() throws IOException, InterruptedException {
        SelectedImgActivity editor = openEditor();
        editor.findViewById(R.id.firstCircle).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // The background circle starts a picker with request code 22. The same intent also heads
        // the plain started-activity queue, which next reads later.
        assertEquals(22, pick.requestCode);
        assertEquals(pick.intent, shadowOf(editor).getNextStartedActivity());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo("background.png", 300, 200, GREEN)));
        // The editor finishes once the picked photo is handled, before the crop screen can be
        // built.
        TestApp.await(editor::isFinishing);
        Crop_background crop = next(editor, Crop_background.class);
        crop.findViewById(R.id.crop_done).performClick();
        SelectedImgActivity withBackground = next(crop, SelectedImgActivity.class);
        Bitmap background = ((BitmapDrawable) ((ImageView) withBackground.findViewById(R.id.backgroundImage)).getDrawable()).getBitmap();
        // The 300 by 200 photo is cropped to its shorter side, 200 by 200.
        assertEquals(200, background.getWidth());
        assertEquals(200, background.getHeight());
        assertEquals(GREEN, background.getPixel(100, 100));
    }

    @Test
    public void aBackgroundThatIsNoPhotoIsToldAndTheEditorStays() throws IOException, InterruptedException {
        SelectedImgActivity editor = openEditor();
        // A text file returned as the picked background, which cannot be read as a photo.
        File notes = new File(app.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notes)) {
            out.write("not a photo".getBytes());
        }
        editor.findViewById(R.id.firstCircle).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        // The toast appears after the picked file is handled, so the test waits for it; the editor
        // stays open.
        TestApp.await(() -> "The photo could not be read".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aStickerThatCannotBeWrittenIsNeitherToldSavedNorSent() throws IOException {
        SelectedImgActivity editor = openEditor();
        // a file stands where the stickers' folder belongs, so no sticker can be written
        File folder = new File(Environment.getExternalStorageDirectory(), "Sitogram/stickers");
        // A plain file takes the folder's path, so the stickers' folder cannot exist.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        editor.findViewById(R.id.linearShadow).performClick();
        // Saving shows the failure toast instead of the saved one.
        assertEquals("The sticker could not be saved", ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.addtext).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        TestApp.idle();
        // Confirming send writes nothing, so the editor stays open.
        assertFalse(editor.isFinishing());
    }

    private static byte[] png(int color) {
        // An 8 by 8 solid PNG, the image each feed sticker serves.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void feedsShowTheirOwnStickersAndATapPutsOneOnTheSticker() throws IOException, InterruptedException {
        WebServiceServer service = WebServiceServer.start();
        // The stickers are grouped by their first argument: two for 1, one each for 2 and 3,
        // matching the counts asserted per feed.
        service.addSticker(1, 1, png(RED));
        service.addSticker(1, 2, png(GREEN));
        service.addSticker(2, 3, png(GREEN));
        service.addSticker(3, 4, png(BLUE));
        SelectedImgActivity editor = openEditor();
        // This option opens the three sticker feeds, loaded from the web service.
        editor.findViewById(R.id.linearText).performClick();
        RecyclerView[] feeds = {editor.findViewById(R.id.recyclerView1_tab), editor.findViewById(R.id.recyclerView2_tab), editor.findViewById(R.id.recyclerView3_tab)};
        // The adapters are set only after the feeds load, so the test waits for all three.
        TestApp.await(() -> feeds[0].getAdapter() != null && feeds[1].getAdapter() != null && feeds[2].getAdapter() != null);
        assertEquals(2, feeds[0].getAdapter().getItemCount());
        assertEquals(1, feeds[1].getAdapter().getItemCount());
        assertEquals(1, feeds[2].getAdapter().getItemCount());
        TestApp.idle();
        assertTrue(feeds[0].isShown());

        ViewPager pager = SelectedImgActivity.viewPager;
        // A swipe from x 250 to 40 turns the pager one page on, to item 1.
        trace(pager, new float[]{250, 50, 200, 50, 100, 50, 40, 50});
        assertEquals(1, pager.getCurrentItem());
        // The icon of the current page is fully opaque and the others are dimmed to 0.4.
        assertEquals(1f, editor.findViewById(R.id.secondIcon).getAlpha(), 0f);
        assertEquals(0.4f, editor.findViewById(R.id.firstIcon).getAlpha(), 0.001f);
        // A second swipe reaches the third feed, whose only sticker is blue.
        trace(pager, new float[]{250, 50, 200, 50, 100, 50, 40, 50});
        TestApp.idle();
        feeds[2].getChildAt(0).performClick();
        Bitmap sticker = ((BitmapDrawable) SelectedImgActivity.secondaryImage.getDrawable()).getBitmap();
        // (4,4) is the middle of the 8 by 8 sticker, now on the editor's secondary layer.
        assertEquals(BLUE, sticker.getPixel(4, 4));
    }
}
