/*
 * Robolectric tests of the main chat list (PoshActivitySel): its multi-chat menu and picker, its
 * lock item, its saved-messages and account items, the long-press menu of its tabs, the contacts
 * permission request on launch and the avatar photo viewer. setUp resets and seeds the
 * MessengerServer before anything launches. Each test then calls start() so the list loads that
 * data, which means any user a test adds must come before start(). Actions are driven through
 * views and dialogs, and results are checked in what they write: FavoriteDialogs, the
 * PasscodeStore mute string, MessagesController dialogs and shared preferences.
 */
package org.telegram.ui;

import android.Manifest;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.tools.settings2.PasscodeStore;
import com.tools.tabs.FavoriteDialogs;
import com.tools.tabs.TabsSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.Cells.DialogCell;

import java.util.Arrays;

import server.MessengerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat list's action bar, its picker of several chats, its tab menu and its avatars.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListMenusTest {

    private MessengerServer server;
    /**
     * Set only by start(), which a test may call a second time to relaunch; the fields then point
     * at the new activity, its layout and its top fragment.
     */
    private LaunchActivity activity;
    private ActionBarLayout layout;
    private PoshActivitySel fragment;
    private MessagesController controller;

    @Before
    public void setUp() {
        server = TestApp.resetServer();
        TestApp.seedOneOfEach(server);
        // Account 0's controller, whose dialogs hold the unread counts, unread marks and deletions
        // the tests check.
        controller = MessagesController.getInstance(0);
    }

    private void start() {
        activity = TestApp.start();
        layout = TestApp.layout(activity);
        // The cast relies on the chat list being the top fragment right after launch, before
        // anything else is pushed.
        fragment = (PoshActivitySel) layout.getLastFragment();
    }

    /** Runs an action of the multi-chat menu on the chats picked (or all of them, with null). */
    private PoshActivitySel pick(String action, long... dialogIds) {
        // Opens the action sheet from the multi_action_select item; picking an action pushes a
        // second PoshActivitySel in multi-select mode to act as the picker.
        TestApp.menu(fragment, fragment.multi_action_select);
        TestApp.click(ShadowDialog.getLatestDialog(), action);
        PoshActivitySel picker = (PoshActivitySel) layout.getLastFragment();
        assertTrue(picker.multiSelect);
        // An empty id list takes the select-all path; otherwise each id is toggled by a tap 20px
        // in from the row's right edge and 10px below its top.
        if (dialogIds.length == 0) {
            TestApp.menu(picker, picker.select_all_button);
        }
        for (long dialogId : dialogIds) {
            View row = TestApp.dialogRow(picker.listView, dialogId);
            TestApp.tap(picker.listView, row.getWidth() - 20, row.getTop() + 10);
        }
        TestApp.menu(picker, picker.done_button);
        // Done pops the picker, so the chat list is on top again before the action's confirmation
        // is answered; the picker is returned so callers can read which chats it offered.
        assertEquals(fragment, layout.getLastFragment());
        DialogActionsTest.confirm();
        return picker;
    }

    @Test
    public void pickedChatsBecomeFavouritesAndTheFavouritesPickerRemovesThem() {
        start();
        TestApp.menu(fragment, fragment.multi_action_select);
        TestApp.click(ShadowDialog.getLatestDialog(), "Add to favorites");
        PoshActivitySel picker = (PoshActivitySel) layout.getLastFragment();
        View row = TestApp.dialogRow(picker.listView, 100);
        TestApp.tap(picker.listView, row.getWidth() - 20, row.getTop() + 10);
        row = TestApp.dialogRow(picker.listView, -30);
        TestApp.tap(picker.listView, row.getWidth() - 20, row.getTop() + 10);
        assertEquals("2 selected", picker.commentView.getText().toString());
        // Tapping -30 a second time deselects it, leaving only 100 selected.
        TestApp.tap(picker.listView, row.getWidth() - 20, row.getTop() + 10);
        assertEquals(Arrays.asList(100L), picker.selectedDialogIds);
        TestApp.menu(picker, picker.done_button);
        DialogActionsTest.confirm();
        assertTrue(FavoriteDialogs.getInstance().isFavorite(100));
        assertFalse(FavoriteDialogs.getInstance().isFavorite(-30));

        // With no ids the helper selects all, but the removal picker lists only the current
        // favourites, so "all" means just chat 100, and a toast reports it.
        picker = pick("Remove from favorites");
        assertEquals(Arrays.asList(100L), DialogActionsTest.shownIds(picker));
        assertEquals("All chats selected", ShadowToast.getTextOfLatestToast());
        assertFalse(FavoriteDialogs.getInstance().isFavorite(100));
    }

    @Test
    public void pickedChatsAreMutedReadAndDeleted() {
        start();
        pick("Mute", 100, -30);
        // Each muted id is stored as a minus sign and its absolute value, joined with no
        // separator: 100 and -30 give "-100-30", and unmuting 100 leaves "-30".
        assertEquals("-100-30", PasscodeStore.getMutehx());
        pick("Unmute", 100);
        assertEquals("-30", PasscodeStore.getMutehx());
        pick("Mark as read", -30);
        // Only the picked chat is read; chat 100 keeps its one unread message.
        assertEquals(0, controller.getDialog(-30).unread_count);
        assertEquals(1, controller.getDialog(100).unread_count);
        // A message the list has not had yet stays unread.
        MessengerServer.MessageRecord later = server.addMessage(-30, 0, "later", true);
        pick("Mark as read", -30);
        assertTrue(later.unread);
        // With no ids, Delete runs on every chat and leaves the controller with no dialogs.
        pick("Delete");
        assertTrue(controller.dialogs.isEmpty());
    }

    @Test
    public void lockItemLocksTheAppWhichThenAsksForThePasscodeOnStart() {
        start();
        // updatePasscodeButton refreshes the lock item, which is menu item 1, after the passcode
        // is stored.
        PasscodeStore.setPass("1234");
        fragment.updatePasscodeButton();
        View lock = fragment.actionBar.createMenu().getItem(1);
        assertEquals(View.VISIBLE, lock.getVisibility());
        lock.performClick();
        assertTrue(SharedConfig.appLocked);
        // The lock is set both in memory and under appLocked in the sharedconfig preferences.
        assertTrue(ApplicationLoader.applicationContext.getSharedPreferences("sharedconfig", 0).getBoolean("appLocked", false));

        // Relaunching while locked shows a passcode dialog that the back key does not dismiss;
        // only the right passcode closes it.
        start();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());
        DialogActionsTest.enterPasscode("1234");
        assertFalse(prompt.isShowing());
    }

    @Test
    public void menuOpensSavedMessagesAndSwitchesAccounts() {
        start();
        // Menu id 205 pushes a ChatActivity titled "Account 1", which back then pops.
        TestApp.menu(fragment, 205);
        assertTrue(layout.getLastFragment() instanceof ChatActivity);
        assertEquals("Account 1", layout.getLastFragment().actionBar.getTitle().toString());
        activity.onBackPressed();

        // Menu id 11 switches to account 1: a new chat list is pushed for that account, the
        // selected account changes, and the new list shows no chats.
        TestApp.menu(fragment, 11);
        PoshActivitySel second = (PoshActivitySel) layout.getLastFragment();
        assertNotEquals(fragment, second);
        assertEquals(1, UserConfig.selectedAccount);
        assertEquals(1, second.currentAccount);
        assertTrue(DialogActionsTest.shownIds(second).isEmpty());
    }

    @Test
    public void tabMenuSortsMakesDefaultMarksReadAndOpensTabSettings() {
        start();
        // Child 0 of the TabLayout is the strip holding one view per tab; long-pressing a tab view
        // opens that tab's menu.
        ViewGroup strip = (ViewGroup) TestApp.find(fragment.fragmentView, TabLayout.class).getChildAt(0);
        strip.getChildAt(0).performLongClick();
        TestApp.click(ShadowDialog.getLatestDialog(), "Unread chats first");
        assertEquals(Arrays.asList(-30L, 101L, 100L, -20L, -10L), DialogActionsTest.shownIds(fragment));

        strip.getChildAt(2).performLongClick();
        TestApp.click(ShadowDialog.getLatestDialog(), "Open this tab first");
        // Making the tab at strip index 2 the default writes 2 as defaultTab in the SitoTg_sh
        // preferences.
        assertEquals(2, ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0).getInt("defaultTab", 0));
        // Chat -10 first gets a manual unread mark, so mark-all-as-read has to clear unread_mark
        // as well as the counts.
        controller.markDialogAsUnread(-10, null, 0);
        strip.getChildAt(0).performLongClick();
        TestApp.click(ShadowDialog.getLatestDialog(), "Mark all as read");
        DialogActionsTest.confirm();
        for (long dialogId : new long[]{-30, -10, 101, 100}) {
            assertEquals(0, controller.getDialog(dialogId).unread_count);
            assertFalse(controller.getDialog(dialogId).unread_mark);
        }

        strip.getChildAt(0).performLongClick();
        TestApp.click(ShadowDialog.getLatestDialog(), "Tab settings");
        TabsSettingsActivity settings = (TabsSettingsActivity) layout.getLastFragment();
        // Toggles the first checkbox in the tab settings and moves the last row up one place; back
        // then returns to the list, which shows the new tab set.
        TestApp.find(settings.fragmentView, CheckBox.class).performClick();
        ViewGroup rows = (ViewGroup) ((ViewGroup) settings.fragmentView).getChildAt(0);
        TestApp.findText(rows.getChildAt(rows.getChildCount() - 1), "Up").performClick();
        activity.onBackPressed();
        // Six tab codes remain visible, and the strip below has six tabs to match.
        assertEquals(Arrays.asList(1, 2, 3, 4, 6, 5), TabsSettingsActivity.getVisibleTabs());
        TabLayout tabs = TestApp.find(fragment.fragmentView, TabLayout.class);
        assertEquals(6, ((ViewGroup) tabs.getChildAt(0)).getChildCount());
        // The tab made default (personal chats) opens first.
        assertEquals(1, tabs.getSelectedTabPosition());
        // The stored default 2 is the entry at index 1 of the visible tab codes above, which is
        // the position asserted as selected, and that tab shows only chat 100.
        assertEquals(Arrays.asList(100L), DialogActionsTest.shownIds(fragment));
    }

    @Test
    public void theAccountsContactsLeadToTheContactsAsk() {
        server.addUser(102, "Bo", null, "bo", false).contact = true;
        start();
        // A contact saved on the server makes the launch request READ_CONTACTS and store
        // askAboutContacts as false.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(MessagesController.getGlobalNotificationsSettings().getBoolean("askAboutContacts", true));
    }

    @Test
    public void aTapOnAnAvatarWithAPhotoOpensItUntilClosed() {
        // Chat 100's user and the signed-in user get photo ids, so both avatars have a photo to
        // open.
        server.addUser(100, "Ann", "Lee", "ann", false).photo_id = 7;
        server.addUser(server.getSelfId(), "Me", null, null, false).photo_id = 9;
        start();
        DialogCell cell = (DialogCell) TestApp.dialogRow(fragment.listView, 100);
        // A point 30px from the row's left at its vertical middle lands on the avatar, so the tap
        // opens the photo viewer and pushes no chat.
        TestApp.tap(fragment.listView, cell.getLeft() + 30, cell.getTop() + cell.getHeight() / 2f);
        assertTrue(PhotoViewer.getInstance().isVisible());
        // While the viewer shows the photo, the row's own avatar image is hidden; it is visible
        // again only after the viewer closes and the looper has run.
        assertFalse(cell.getAvatarImage().getVisible());
        assertEquals(fragment, layout.getLastFragment());
        PhotoViewer.getInstance().closePhoto();
        TestApp.idle();
        assertTrue(cell.getAvatarImage().getVisible());

        // The signed-in user's avatar in the action bar.
        fragment.avatarImage.performClick();
        assertTrue(PhotoViewer.getInstance().isVisible());
        assertFalse(fragment.avatarImage.getImageReceiver().getVisible());
        PhotoViewer.getInstance().closePhoto();
        TestApp.idle();
        assertTrue(fragment.avatarImage.getImageReceiver().getVisible());
    }
}
