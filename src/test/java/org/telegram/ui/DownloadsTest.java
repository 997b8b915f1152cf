/*
 * Checks the download path from a chat to the Downloads screen and the cache statistics screen,
 * against a fake messenger server. Each test starts from the state built by setUp: user 100's chat
 * is open and holds two document messages. Tapping a chat row starts a download. openDownloads
 * reaches the Downloads list through the drawer, and the row helpers read that list's views.
 * TestApp.idle must run before the result of a tap can be asserted, and the stop-and-resume test
 * relies on that by running a single looper task instead.
 */
package org.telegram.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.CacheStatsFragment;
import com.tools.downloads.DownloadsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.RecyclerListView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.MessengerServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private MessengerServer server;
    private LaunchActivity activity;
    private ActionBarLayout layout;
    /**
     * The text of the large document: comma-separated integers, at least 80 KB long, so the
     * partial-download checks have more than one 32 KB chunk to work with.
     */
    private String notes;

    /**
     * Resets the server and seeds it before the activity starts, so the chat opened at the end
     * already shows both document messages as rows 0 and 1.
     */
    @Before
    public void setUp() {
        server = TestApp.resetServer();
        server.addUser(100, "Ann", "Lee", "ann", false);
        StringBuilder text = new StringBuilder();
        // Stops as soon as the length reaches 81920. The length therefore ends a few characters
        // past 80 KB, and notes.length() / 1024 is 80, which the chat row shows as "80.0 KB".
        for (int i = 0; text.length() < 80 * 1024; i++) {
            text.append(i).append(',');
        }
        notes = text.toString();
        document(server.addMessage(100, 100, "", false), "notes.txt", "text/plain", notes);
        // The video's content is the six characters "frames", which is where the "6 B" size in the
        // assertions comes from.
        document(server.addMessage(100, 100, "see this", false), "clip.mp4", "video/mp4", "frames");
        activity = TestApp.start();
        layout = TestApp.layout(activity);
        Bundle args = new Bundle();
        args.putInt("user_id", 100);
        layout.presentFragment(new ChatActivity(args));
        TestApp.idle();
    }

    /**
     * Turns a plain server message into a document by setting the fields the server uses for the
     * attachment's name, type and bytes.
     */
    private static void document(MessengerServer.MessageRecord message, String name, String mime, String content) {
        message.file_name = name;
        message.mime_type = mime;
        message.content = content;
    }

    /**
     * Each chat row is a ViewGroup whose first child is the TextView holding the caption and file
     * label.
     */
    private TextView chatRow(int index) {
        RecyclerListView list = TestApp.find(layout.getLastFragment().fragmentView, RecyclerListView.class);
        return (TextView) ((ViewGroup) list.getChildAt(index)).getChildAt(0);
    }

    /**
     * Scans only the drawer's direct children for a TextView reading "Downloads". The loop does
     * not stop at the first match. The cast in the return fails if the click did not push a
     * DownloadsFragment.
     */
    private DownloadsFragment openDownloads() {
        View drawer = activity.getDrawerLayoutContainer().getDrawerLayout();
        for (int i = 0; i < ((ViewGroup) drawer).getChildCount(); i++) {
            View item = ((ViewGroup) drawer).getChildAt(i);
            if (item instanceof TextView && ((TextView) item).getText().toString().equals("Downloads")) {
                item.performClick();
            }
        }
        return (DownloadsFragment) layout.getLastFragment();
    }

    /**
     * RecyclerView.getChildAt returns null past the last attached row, which lets a test assert
     * that a row is absent.
     */
    private View downloadRow(int index) {
        return TestApp.find(layout.getLastFragment().fragmentView, RecyclerListView.class).getChildAt(index);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Uses Robolectric's shadow drawable to recover the resource id the download button's image
     * was created from.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.download_btn_download)).getDrawable()).getCreatedFromResId();
    }

    private static File file(int folder, String name) {
        return new File(FileLoader.getDirectory(folder), name);
    }

    /**
     * Taps the notes row a second time after the video, then checks that the files hold the
     * server's bytes and that the Downloads list has exactly two rows. The repeated tap therefore
     * adds no duplicate entry.
     */
    @Test
    public void tappingTwoDocumentsInTheChatDownloadsAndListsBoth() throws IOException {
        // The size is computed the same way as in setUp: for example, 81925 characters / 1024
        // gives 80, so the expected label is "notes.txt (80.0 KB)".
        assertEquals("notes.txt (" + notes.length() / 1024 + ".0 KB)", chatRow(0).getText().toString());
        assertEquals("see this\nclip.mp4 (6 B)", chatRow(1).getText().toString());
        chatRow(0).performClick();
        chatRow(1).performClick();
        chatRow(0).performClick();
        TestApp.idle();
        // The saved names follow the 1_<message id>.<extension> form, under the document or video
        // folder that matches the MIME type.
        assertEquals(notes, new String(Files.readAllBytes(file(FileLoader.MEDIA_DIR_DOCUMENT, "1_1.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("frames", new String(Files.readAllBytes(file(FileLoader.MEDIA_DIR_VIDEO, "1_2.mp4").toPath()), StandardCharsets.UTF_8));

        openDownloads();
        TestApp.idle();
        View notesRow = downloadRow(0);
        assertEquals("notes.txt", text(notesRow, R.id.download_title));
        View video = downloadRow(1);
        // The video row is titled by its saved name without the extension, while the notes row
        // keeps its file name.
        assertEquals("1_2", text(video, R.id.download_title));
        assertEquals("6 B", text(video, R.id.download_size));
        assertEquals("100%", text(video, R.id.download_percent));
        assertEquals("100%", text(notesRow, R.id.download_percent));
        // A finished document still shows the start_download icon.
        assertEquals(R.drawable.start_download, icon(notesRow));
        assertNull(downloadRow(2));
    }

    /**
     * Queues the video download but clears the chat's history on the server before the looper
     * runs. The load then finds no message: no file is written and the row stays at 0% with the
     * start icon.
     */
    @Test
    public void aDocumentTheServerNoLongerHoldsEndsItsLoadWithoutAFile() {
        chatRow(1).performClick();
        TLRPC.TL_messages_deleteHistory clear = new TLRPC.TL_messages_deleteHistory();
        clear.peer = 100;
        server.handle(clear);
        openDownloads();
        TestApp.idle();
        assertFalse(file(FileLoader.MEDIA_DIR_VIDEO, "1_2.mp4").exists());
        assertEquals("0%", text(downloadRow(0), R.id.download_percent));
        assertEquals(R.drawable.start_download, icon(downloadRow(0)));
    }

    /**
     * Lets the notes download get exactly one main-looper task before it is stopped from the
     * Downloads row. A second press resumes it to completion, and opening works only once the file
     * is complete.
     */
    @Test
    public void aStoppedDownloadStartsAgainAndCompletesThenOpensUnlessPaused() throws IOException {
        chatRow(0).performClick();
        openDownloads();
        RecyclerListView list = TestApp.find(layout.getLastFragment().fragmentView, RecyclerListView.class);
        // Measures and lays out the list by hand so its rows exist without idling the looper,
        // which would let the whole download finish.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).runOneTask();
        downloadRow(0).findViewById(R.id.download_btn_download).performClick();
        TestApp.idle();
        File temp = file(FileLoader.MEDIA_DIR_DOCUMENT, "1_1.txt.temp");
        // One 32 KB chunk reached the .temp file before the stop. The percent is the truncated
        // ratio: 32768 / 81920 * 100 gives "40%" when the text is exactly 80 KB.
        assertEquals(32 * 1024, temp.length());
        assertEquals((int) (32 * 1024 / (float) notes.length() * 100) + "%", text(downloadRow(0), R.id.download_percent));
        // The "downloads" preferences record state1 as 0 while the download is stopped and 1 once
        // it completes.
        assertEquals(0, prefs().getInt("state1", -1));
        downloadRow(0).findViewById(R.id.cv).performClick();
        // Tapping the card of an unfinished download starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        downloadRow(0).findViewById(R.id.download_btn_download).performClick();
        TestApp.idle();
        assertEquals(1, prefs().getInt("state1", -1));
        // On completion the .temp file is gone and the final file holds exactly the UTF-8 bytes of
        // notes.
        assertFalse(temp.exists());
        File done = file(FileLoader.MEDIA_DIR_DOCUMENT, "1_1.txt");
        assertArrayEquals(notes.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(done.toPath()));
        assertEquals("100%", text(downloadRow(0), R.id.download_percent));

        downloadRow(0).findViewById(R.id.cv).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(done.getPath(), intent.getData().getPath());
        assertEquals("text/plain", intent.getType());
        // Once the download is complete, the download button also opens the file rather than
        // restarting it.
        downloadRow(0).findViewById(R.id.download_btn_download).performClick();
        TestApp.idle();
        assertEquals("text/plain", shadowOf(activity).getNextStartedActivityForResult().intent.getType());
    }

    private static SharedPreferences prefs() {
        return ApplicationLoader.applicationContext.getSharedPreferences("downloads", Context.MODE_PRIVATE);
    }

    /**
     * Without an idle between the taps and opening the list, row 1 here is the notes download. Its
     * checked state survives leaving and reopening the screen. Deleting it removes its state1 and
     * checked1_1.txt keys but keeps the video's state2.
     */
    @Test
    public void aCheckedRowStaysCheckedAndADeletedRowGoesWithItsState() {
        chatRow(0).performClick();
        chatRow(1).performClick();
        openDownloads();
        TestApp.idle();
        downloadRow(1).findViewById(R.id.download_check).performClick();
        TestApp.idle();
        activity.onBackPressed();
        openDownloads();
        TestApp.idle();
        assertTrue(((CompoundButton) downloadRow(1).findViewById(R.id.download_check)).isChecked());
        assertFalse(((CompoundButton) downloadRow(0).findViewById(R.id.download_check)).isChecked());

        downloadRow(1).findViewById(R.id.download_btn_delete).performClick();
        TestApp.idle();
        assertEquals(1, TestApp.find(layout.getLastFragment().fragmentView, RecyclerListView.class).getChildCount());
        assertEquals("1_2", text(downloadRow(0), R.id.download_title));
        assertFalse(prefs().contains("state1"));
        assertFalse(prefs().contains("checked1_1.txt"));
        assertTrue(prefs().contains("state2"));
        activity.onBackPressed();
        openDownloads();
        TestApp.idle();
        assertEquals(1, TestApp.find(layout.getLastFragment().fragmentView, RecyclerListView.class).getChildCount());
    }

    @Test
    public void cacheStatisticsShowTheFolderSizesAndClearOnlyTheCheckedOne() throws Exception {
        // Each pair gives a FileLoader folder number and a file name. File a gets 10 * (a + 1)
        // zero bytes, so the sizes are 10 to 60 B in order, totalling 210 B. Both files in folder
        // 1 are counted separately, as Audio files (50 B) and Voice messages (60 B).
        String[][] files = {{"4", "cached"}, {"0", "a.jpg"}, {"2", "b.mp4"}, {"3", "c.pdf"}, {"1", "d.mp3"}, {"1", "e.ogg"}};
        for (int a = 0; a < files.length; a++) {
            Files.write(file(Integer.parseInt(files[a][0]), files[a][1]).toPath(), new byte[10 * (a + 1)]);
        }
        openDownloads();
        TestApp.idle();
        // The cache statistics entry is the second child of the Downloads fragment's root view.
        View cacheRow = ((ViewGroup) layout.getLastFragment().fragmentView).getChildAt(1);
        cacheRow.performClick();
        CacheStatsFragment fragment = (CacheStatsFragment) layout.getLastFragment();
        assertEquals("[Cache, 10 B, Images, 20 B, Videos, 30 B, Documents, 40 B, Audio files, 50 B, Voice messages, 60 B, Total, 210 B, Clear cache]", waitForSizes(fragment));

        ((TextSettingsCell) ((ViewGroup) ((ViewGroup) fragment.fragmentView).getChildAt(0)).getChildAt(8)).performClick();
        View sheet = fragment.visibleDialog.getWindow().getDecorView();
        // Checks only the sheet option tagged 3 before confirming. Only Documents drops to 0 B
        // (total 210 - 40 = 170 B), only c.pdf is deleted, and the sheet is dismissed.
        sheet.findViewWithTag(3).performClick();
        TestApp.find(sheet, BottomSheet.BottomSheetCell.class).performClick();
        assertEquals("[Cache, 10 B, Images, 20 B, Videos, 30 B, Documents, 0 B, Audio files, 50 B, Voice messages, 60 B, Total, 170 B, Clear cache]", waitForSizes(fragment));
        assertNull(fragment.visibleDialog);
        assertFalse(file(3, "c.pdf").exists());
        assertTrue(file(1, "d.mp3").exists());
    }

    /**
     * The sizes arrive while the looper is repeatedly idled. The loop gives up after 500 rounds of
     * idle plus a 10 ms sleep, and returns the screen's texts as soon as none reads "Calculating".
     */
    private static String waitForSizes(BaseFragment fragment) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            TestApp.idle();
            String texts = TestApp.texts(fragment.fragmentView).toString();
            if (!texts.contains("Calculating")) {
                return texts;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("sizes not shown");
    }
}
