/*
 * Exercises the message details screen, reached either from a chat message's long-press menu or by
 * presenting MessageDetailsFragment directly with a hand-built message. The helpers find rows by
 * adapter position among the attached children, tap or long-press them through real touch
 * coordinates, and pick entries from the latest dialog by text. The class-level tall-screen
 * qualifier keeps every details row attached so row() can find it. The test that checks line
 * heights overrides it with an ordinary size.
 */
package org.telegram.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tools.MessageDetailsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.Components.RecyclerListView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import server.MessengerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A message's details, from its long-press menu in the chat: the rows, copying, the identity
 * lists and the profiles the rows open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class MessageDetailsTest {

    private MessengerServer server;
    private LaunchActivity activity;
    private ActionBarLayout layout;

    @Before
    public void setUp() {
        server = TestApp.resetServer();
        TestApp.seedOneOfEach(server);
        // Adds supergroup 20 with a username, so the details can show a "Group info" row with a
        // name, username and id.
        server.addChat(20, "Club", "supergroup").username = "club";
    }

    private void start() {
        activity = TestApp.start();
        layout = TestApp.layout(activity);
    }

    /**
     * Searches only the currently attached children, so a position scrolled off screen fails with
     * "no row" rather than returning null.
     */
    private static View row(RecyclerListView list, int position) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAdapterPosition(list.getChildAt(i)) == position) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + position);
    }

    /**
     * Touches 10 px in from the row's left edge at half its height, going through the list's touch
     * handling rather than performClick.
     */
    private static void tap(RecyclerListView list, int position) {
        View row = row(list, position);
        TestApp.tap(list, row.getLeft() + 10, row.getTop() + row.getHeight() / 2);
    }

    private static void longPress(RecyclerListView list, int position) {
        View row = row(list, position);
        TestApp.longPress(list, row.getLeft() + 10, row.getTop() + 10);
    }

    /**
     * Looks the entry up by its text among the latest dialog's ListView items, so the menu order
     * does not matter. The index passed is -1 if the text is missing.
     */
    private static void chooseItem(String item) {
        ListView items = TestApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        List<String> texts = TestApp.texts(items);
        items.performItemClick(null, texts.indexOf(item), 0);
        TestApp.idle();
    }

    /**
     * Returns null when nothing has been copied, which lets a test assert that a tap copied
     * nothing.
     */
    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /** Starts, opens the club's chat and the details of its message from the long-press menu. */
    private void openDetails() {
        start();
        // Taps the first chat in the list and long-presses adapter position 1 of that chat's list.
        PoshActivitySel list = (PoshActivitySel) layout.getLastFragment();
        View club = list.listView.getChildAt(0);
        TestApp.tap(list.listView, club.getLeft() + 10, club.getTop() + 10);
        longPress(TestApp.find(layout.getLastFragment().fragmentView, RecyclerListView.class), 1);
        chooseItem("Message details");
    }

    private RecyclerListView details() {
        return TestApp.find(layout.getLastFragment().fragmentView, RecyclerListView.class);
    }

    @Test
    public void theLongPressMenuShowsTheMessagesFieldsAndATapCopiesTheRowsValue() {
        // A message in dialog -20 (chat 20) from user 100, with every optional field set, so each
        // row kind appears.
        MessengerServer.MessageRecord message = server.addMessage(-20, 100, "see the notes", false);
        message.date = 1006;
        message.edit_date = 1010;
        message.reply_to_msg_id = 5;
        message.fwd_channel_id = 30;
        message.via_bot_id = 101;
        message.file_name = "notes.pdf";
        message.mime_type = "application/pdf";
        message.caption = "the notes";
        openDetails();

        assertTrue(layout.getLastFragment() instanceof MessageDetailsFragment);
        // Dates are in seconds, so they are multiplied by 1000 to get milliseconds before
        // formatting, as the screen does.
        String date = LocaleController.getInstance().formatterMsgDetails.format(1006 * 1000L);
        String edited = LocaleController.getInstance().formatterMsgDetails.format(1010 * 1000L);
        String path = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Documents/1_" + message.id + ".pdf").getAbsolutePath();
        assertEquals(Arrays.asList("Message details", "Message", "see the notes", "Caption", "the notes", "Id", "" + message.id,
                "Group info", "Club\n@club\n20", "From", "Ann Lee\n@ann\n100", "Date", date, "Edited", edited,
                "Forwarded from", "From News\n30", "Reply to", "Ann Lee\n@ann\n100", "Via", "Helper\n@helper_bot\n101",
                "Name", "notes.pdf", "File", path), TestApp.texts(layout));

        // With these fields, the adapter positions run 1 Message, 2 Caption, 3 Id, 4 Group info, 5
        // From, 6 Date, 7 Edited, 8 Forwarded from, 9 Reply to, 10 Via, 11 Name, 12 File.
        tap(details(), 3);
        assertEquals("" + message.id, clipboard());
        assertEquals("Copied: " + message.id, ShadowToast.getTextOfLatestToast());
        tap(details(), 11);
        assertEquals("notes.pdf", clipboard());
        tap(details(), 12);
        // The File row shows the full path but copies only the file name.
        assertEquals("1_" + message.id + ".pdf", clipboard());

        // A tap on a row with several lines opens a dialog listing them, and choosing one copies
        // just that line.
        tap(details(), 5);
        assertEquals(Arrays.asList("Ann Lee", "@ann", "100"), TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        chooseItem("@ann");
        assertEquals("@ann", clipboard());

        // A long press on a person, group or bot row opens that profile, with user_id or chat_id
        // set in its arguments.
        longPress(details(), 5);
        assertTrue(layout.getLastFragment() instanceof ProfileActivity);
        assertEquals(100, layout.getLastFragment().arguments.getInt("user_id"));
        activity.onBackPressed();
        longPress(details(), 4);
        assertEquals(20, layout.getLastFragment().arguments.getInt("chat_id"));
        activity.onBackPressed();
        longPress(details(), 10);
        assertEquals("Helper", layout.getLastFragment().actionBar.getTitle().toString());
        activity.onBackPressed();
        // Backing out of the details returns to the chat the message came from.
        layout.getLastFragment().actionBar.getBackButton().performClick();
        assertTrue(layout.getLastFragment() instanceof ChatActivity);
    }

    /**
     * On a screen of ordinary size a multi-line row shows all its lines, and the text row shows
     * all of its own once a long press switches it to them.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void multiLineRowsAreAsTallAsTheirLines() {
        server.addMessage(-20, 100, "one\ntwo\nthree", false);
        openDetails();

        // With no caption, positions 3 and 4 are Group info and From.
        assertAllLinesShow(row(details(), 3), "Club\n@club\n20");
        assertAllLinesShow(row(details(), 4), "Ann Lee\n@ann\n100");
        View text = row(details(), 1);
        // The message text row starts at one line even though the text has three.
        assertEquals(1, ((TextView) ((ViewGroup) text).getChildAt(1)).getLineCount());
        longPress(details(), 1);
        assertAllLinesShow(row(details(), 1), "one\ntwo\nthree");
    }

    /**
     * Checks that all three lines are laid out, that the TextView is tall enough for its layout,
     * and that it ends inside its row.
     */
    private static void assertAllLinesShow(View row, String value) {
        TextView detail = (TextView) ((ViewGroup) row).getChildAt(1);
        assertEquals(value, detail.getText().toString());
        assertEquals(3, detail.getLineCount());
        assertTrue(detail.getHeight() >= detail.getLayout().getHeight());
        assertTrue(detail.getBottom() <= row.getHeight());
    }

    /**
     * Rules the rows rest on: the header copies nothing, a forward that names no origin still
     * binds its row (so later rows copy their own value), a long press toggles the text's lines,
     * and a via bot known only by name is found on the server.
     */
    @Test
    public void headerForwardWithoutOriginTextRowAndViaBotByName() {
        // The bot exists only on the server and is named by the message's via_bot_name alone, with
        // no via_bot_id.
        server.addUser(102, "Quiz", null, "quiz_bot", true);
        start();
        TLRPC.Message owner = new TLRPC.TL_message();
        owner.id = 40;
        owner.from_id = 100;
        owner.message = "quoted";
        owner.fwd_from = new TLRPC.MessageFwdHeader();
        owner.via_bot_name = "quiz_bot";
        // An empty Bundle gives no chat_id, so no Group info row appears, and the empty forward
        // header shows "From null\n0".
        MessageDetailsFragment fragment = new MessageDetailsFragment(new Bundle());
        fragment.setMessage(new MessageObject(0, owner));
        activity.presentFragment(fragment, false, true);
        TestApp.idle();
        assertEquals(Arrays.asList("Message details", "Message", "quoted", "Id", "40", "From", "Ann Lee\n@ann\n100",
                "Date", LocaleController.getInstance().formatterMsgDetails.format(0L), "Forwarded from", "From null\n0",
                "Via", "@quiz_bot"), TestApp.texts(layout));

        // Without a chat or caption, positions are 0 header, 1 Message, 2 Id, 3 From, 4 Date, 5
        // Forwarded from, 6 Via.
        tap(details(), 0);
        assertNull(clipboard());
        tap(details(), 6);
        assertEquals("@quiz_bot", clipboard());

        assertTrue(TestApp.texts(row(details(), 1)).contains("quoted"));
        longPress(details(), 1);
        // Each long press on the text row switches maxLines between Integer.MAX_VALUE and 1.
        assertEquals(Integer.MAX_VALUE, ((TextView) ((ViewGroup) row(details(), 1)).getChildAt(1)).getMaxLines());
        longPress(details(), 1);
        assertEquals(1, ((TextView) ((ViewGroup) row(details(), 1)).getChildAt(1)).getMaxLines());

        longPress(details(), 6);
        assertTrue(layout.getLastFragment() instanceof ProfileActivity);
        assertEquals("Quiz", layout.getLastFragment().actionBar.getTitle().toString());
    }

    /** A chat the client has not loaded yet shows no chat row. */
    @Test
    public void aChatNotLoadedShowsNoChatRow() {
        start();
        TLRPC.Message owner = new TLRPC.TL_message();
        owner.id = 41;
        owner.from_id = 100;
        owner.message = "hi";
        Bundle args = new Bundle();
        // Chat 99 does not exist on the server, so the list stops at the Date row and shows no
        // Group info.
        args.putInt("chat_id", 99);
        MessageDetailsFragment fragment = new MessageDetailsFragment(args);
        fragment.setMessage(new MessageObject(0, owner));
        activity.presentFragment(fragment, false, true);
        TestApp.idle();
        assertEquals(Arrays.asList("Message details", "Message", "hi", "Id", "41", "From", "Ann Lee\n@ann\n100",
                "Date", LocaleController.getInstance().formatterMsgDetails.format(0L)), TestApp.texts(layout));
    }
}
