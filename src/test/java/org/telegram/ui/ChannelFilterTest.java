/*
 * Runs the channel filter check end to end. setUp seeds the messenger server, adds channel 40
 * named Daily with one message, has a new web service mark chat 30, and starts the app. The tests
 * open a row of the dialog list and wait on the main looper for the notice, or for BlockedConfig
 * to record the channel. They also call BlockedUtil.startBlockProcess directly, to check that it
 * stops without a chat and that repeated checks start no extra Volley dispatcher threads.
 */
package org.telegram.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import com.android.volley.NetworkDispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.helper.BlockedUtil;
import org.telegram.ui.ActionBar.ActionBarLayout;

import java.time.Duration;

import server.MessengerServer;
import server.WebServiceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opening a channel asks the web service whether it is filtered; a filtered one shows the notice
 * and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelFilterTest {

    private LaunchActivity activity;
    private ActionBarLayout layout;

    @Before
    public void setUp() {
        MessengerServer server = TestApp.resetServer();
        TestApp.seedOneOfEach(server);
        server.addChat(40, "Daily", "channel");
        server.addMessage(-40, 0, "today", false).date = 2000;
        WebServiceServer.start().setFilter(30, true);
        activity = TestApp.start();
        layout = TestApp.layout(activity);
    }

    /**
     * Taps 10 px from the left and 10 px below the top of the given child row, so row is an index
     * into the list's current children, not a dialog id.
     */
    private void open(int row) {
        PoshActivitySel list = (PoshActivitySel) layout.getLastFragment();
        TestApp.tap(list.listView, 10, list.listView.getChildAt(row).getTop() + 10);
        assertTrue(layout.getLastFragment() instanceof ChatActivity);
    }

    private static boolean known(String channelId) {
        // A channel counts as checked once its id is a key in BlockedConfig, whatever value is
        // stored under it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("BlockedConfig", Context.MODE_PRIVATE).contains(channelId);
    }

    @Test
    public void aFilteredChannelShowsTheNoticeAndClosesAnotherOpens() throws Exception {
        // Relies on the seeded list placing the filtered channel in row 1 and Daily in row 0.
        open(1);
        TestApp.awaitTicking(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(notice).getMessage().toString().contains("This channel is blocked"));
        // The notice cannot be cancelled, so it can only be left through its positive button,
        // which must also close the chat back to the list.
        assertFalse(shadowOf(notice).isCancelable());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertFalse(notice.isShowing());
        assertTrue(layout.getLastFragment() instanceof PoshActivitySel);

        open(0);
        // For Daily, a BlockedConfig entry shows the check has answered; 100 ms more of looper
        // time then must raise no new dialog, since the latest is still the first notice, and the
        // chat stays open under the title Daily.
        TestApp.awaitTicking(() -> known("40"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(notice, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Daily", layout.getLastFragment().actionBar.getTitle().toString());
    }

    @Test
    public void withoutAChatTheCheckEnds() {
        Bundle args = new Bundle();
        args.putInt("chat_id", 30);
        // Starts a check with no chat; after 100 ms of looper time nothing is left scheduled, so
        // the check has stopped rather than retried.
        BlockedUtil.startBlockProcess(args, null, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** Each check asks through the one request queue, so no more dispatcher threads are started. */
    @Test
    public void checksShareOneRequestQueue() {
        Bundle args = new Bundle();
        args.putInt("chat_id", 40);
        TLRPC.Chat chat = new TLRPC.TL_channel();
        chat.id = 40;
        BlockedUtil.startBlockProcess(args, null, chat);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Counts live NetworkDispatcher threads once the first check has run; the second check
        // must leave that count unchanged.
        long dispatchers = Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
        BlockedUtil.startBlockProcess(args, null, chat);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(dispatchers, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count());
    }
}
