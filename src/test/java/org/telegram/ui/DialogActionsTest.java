/*
 * Robolectric tests long-press chats in the main list and check what each sheet item changes: the
 * controller's dialogs, the favourite, hidden and locked stores, and the fragment stack. setUp
 * resets the server, seeds it through TestApp.seedOneOfEach and starts the activity, so the chat
 * list is the top fragment when each test begins. Static helpers confirm the latest alert, type a
 * passcode into the latest prompt and read the shown dialog ids, and ContactsTest reuses confirm.
 * Tests that lock or hide a chat first set a passcode through PasscodeStore.
 */
package org.telegram.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.tools.chats.HiddenChats;
import com.tools.settings2.HiddenDialogs;
import com.tools.settings2.PasscodeStore;
import com.tools.tabs.FavoriteDialogs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.ui.ActionBar.ActionBarLayout;

import java.util.Arrays;
import java.util.List;

import server.MessengerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The long-press sheet of a chat in the main list, and what its items lead to.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogActionsTest {

    private LaunchActivity activity;
    private ActionBarLayout layout;
    /**
     * The chat list as it is right after start; later assertions compare the top fragment with it
     * to see that nothing stayed pushed.
     */
    private PoshActivitySel fragment;
    /**
     * The controller of account 0, whose dialogs, last messages and blocked users the tests
     * inspect.
     */
    private MessagesController controller;

    @Before
    public void setUp() {
        MessengerServer server = TestApp.resetServer();
        TestApp.seedOneOfEach(server);
        activity = TestApp.start();
        layout = TestApp.layout(activity);
        fragment = (PoshActivitySel) layout.getLastFragment();
        controller = MessagesController.getInstance(0);
    }

    static List<Long> shownIds(PoshActivitySel fragment) {
        // Dialog ids in the adapter's order, which is the order shown on screen.
        return TestApp.ids(fragment.dialogsAdapter.getDialogsArray());
    }

    /** Long-presses the chat's row away from its avatar and picks the item of the sheet. */
    private void choose(long dialogId, String item) {
        View row = TestApp.dialogRow(fragment.listView, dialogId);
        // Pressing at the vertical middle, 20 px from the right edge, keeps clear of the avatar,
        // where a long press previews the chat instead.
        TestApp.longPress(fragment.listView, row.getWidth() - 20, row.getTop() + row.getHeight() / 2f);
        TestApp.click(ShadowDialog.getLatestDialog(), item);
    }

    static void confirm() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
    }

    static void enterPasscode(String passcode) {
        // The passcode prompt must already be the latest dialog; its field is filled and OK is
        // clicked by its text.
        Dialog prompt = ShadowDialog.getLatestDialog();
        TestApp.find(prompt.getWindow().getDecorView(), EditText.class).setText(passcode);
        TestApp.click(prompt, "OK");
    }

    @Test
    public void sheetPinsMarksFavouritesAndReadState() {
        choose(100, "Pin to top");
        assertTrue(controller.getDialog(100).pinned);
        // Pinning moves dialog 100 to the top of the shown list.
        assertEquals(100L, (long) shownIds(fragment).get(0));
        choose(100, "Unpin from top");
        assertFalse(controller.getDialog(100).pinned);

        // A channel is a favourite under its dialog id, as the sheet reads it back.
        choose(-30, "Add to favorites");
        // The channel is stored as a favourite under its negative dialog id.
        assertTrue(FavoriteDialogs.getInstance().isFavorite(-30));
        choose(-30, "Remove from favorites");
        assertFalse(FavoriteDialogs.getInstance().isFavorite(-30));

        choose(100, "Mark as read");
        assertEquals(0, controller.getDialog(100).unread_count);
        choose(100, "Mark as unread");
        assertTrue(controller.getDialog(100).unread_mark);
        choose(-30, "Mark as read");
        assertEquals(0, controller.getDialog(-30).unread_count);
        // After 100 was marked unread, its unread_100 value in BaseConfig reads 1, and marking the
        // channel read leaves it unchanged.
        assertEquals(1, ApplicationLoader.applicationContext.getSharedPreferences("BaseConfig", 0).getInt("unread_100", 0));
    }

    @Test
    public void aNewPinShowsTheListFromTheTop() {
        MessengerServer server = MessengerServer.getInstance(0);
        // Fifteen more chats, ids 200 to 214, make the list long enough to scroll.
        for (int id = 200; id < 215; id++) {
            server.addUser(id, "User", String.valueOf(id), null, false);
            server.addMessage(id, id, "old", false).date = id;
        }
        // Reloads the dialogs so the new chats reach the adapter.
        controller.loadDialogs2(-1, 100, true);
        TestApp.idle();
        // Scrolls to chat 200's row, so the first visible child is no longer at position 0.
        TestApp.row(fragment.listView, shownIds(fragment).indexOf(200L));
        assertTrue(fragment.listView.getChildAdapterPosition(fragment.listView.getChildAt(0)) > 0);

        choose(200, "Pin to top");
        assertEquals(200L, (long) shownIds(fragment).get(0));
        // After the new pin, the list is scrolled back so that position 0 is visible.
        assertEquals(0, fragment.listView.getChildAdapterPosition(fragment.listView.getChildAt(0)));
    }

    @Test
    public void aLockedChatOpensOnlyAfterThePasscode() {
        PasscodeStore.setPass("1234");
        choose(100, "Lock");
        // Lock first pushes the passcode screen.
        assertTrue(layout.getLastFragment() instanceof PinterFragment);
        enterPasscode("0000");
        assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());
        // A wrong code shows a toast and leaves the chat unlocked.
        assertFalse(HiddenDialogs.isLocked("100"));
        enterPasscode("1234");
        assertTrue(HiddenDialogs.isLocked("100"));
        // The right code locks the chat and pops the passcode screen.
        assertEquals(fragment, layout.getLastFragment());

        View row = TestApp.dialogRow(fragment.listView, 100);
        // Tapping a locked chat opens no chat at first; the chat opens only after the passcode is
        // entered.
        TestApp.tap(fragment.listView, row.getWidth() - 20, row.getTop() + 10);
        assertEquals(fragment, layout.getLastFragment());
        enterPasscode("1234");
        assertTrue(layout.getLastFragment() instanceof ChatActivity);

        activity.onBackPressed();
        // Unlock also needs the passcode before it takes effect.
        choose(100, "Unlock");
        enterPasscode("1234");
        assertFalse(HiddenDialogs.isLocked("100"));
    }

    @Test
    public void hidingTakesAChatOutOfTheListAfterThePasscode() {
        PasscodeStore.setPass("1234");
        choose(101, "Hide");
        enterPasscode("1234");
        assertEquals("Chat hidden", ShadowToast.getTextOfLatestToast());
        assertTrue(HiddenChats.isHidden("101"));
        // With 101 hidden, the list shows the remaining four chats.
        assertEquals(Arrays.asList(-30L, -20L, -10L, 100L), shownIds(fragment));

        // The list of hidden chats offers to show it again.
        Dialogs.IsHiddenMain = false;
        fragment.dialogsAdapter.notifyDataSetChanged();
        TestApp.idle();
        choose(101, "Unhide");
        enterPasscode("1234");
        assertFalse(HiddenChats.isHidden("101"));
    }

    @Test
    public void clearingKeepsTheChatWhileDeletingAndLeavingDropIt() {
        choose(100, "Clear cache");
        confirm();
        assertNotNull(controller.getDialog(100));
        // Clear cache drops the dialog's last message but keeps the dialog itself.
        assertNull(controller.dialogMessage.get(100L));

        choose(101, "Delete and stop bot");
        confirm();
        assertNull(controller.getDialog(101));
        // Delete and stop bot removes the dialog and adds user 101 to the blocked set.
        assertTrue(controller.blockedUsers.contains(101));

        choose(-20, "Leave group");
        confirm();
        choose(-10, "Delete chat");
        // After leaving -20 and deleting -10 (no confirm is clicked for the delete), only -30 and
        // 100 remain.
        assertEquals(Arrays.asList(-30L, 100L), shownIds(fragment));
    }

    @Test
    public void aSearchResultOffersToClearTheRecentSearches() {
        // A recent search is stored first, so opening the search field shows the recent list.
        fragment.dialogsSearchAdapter.putRecentSearch(100, controller.getUser(100));
        fragment.openSearchField();
        TestApp.idle();
        // Long-pressing the first row of recent searches asks whether to clear them.
        TestApp.longPress(fragment.listView, 100, 20);
        confirm();
        assertFalse(fragment.dialogsSearchAdapter.hasRecentRearch());
    }

    @Test
    public void pressingAnAvatarPreviewsTheChatUntilReleased() {
        View row = TestApp.dialogRow(fragment.listView, 100);
        // x = 30 dp falls on the avatar, which previews the chat instead of opening the sheet.
        float x = AndroidUtilities.dp(30);
        float y = row.getTop() + row.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        fragment.listView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the main looper past the long-press timeout while the finger is still down.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 50));
        assertTrue(layout.getLastFragment() instanceof ChatActivity);
        assertEquals("Ann Lee", layout.getLastFragment().actionBar.getTitle().toString());
        // Lifting the finger closes the preview, and the list becomes the top fragment again.
        fragment.listView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(fragment, layout.getLastFragment());
    }
}
