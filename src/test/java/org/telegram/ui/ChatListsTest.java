/*
 * Robolectric tests of the three secondary chat lists: PushList for chats moved out of the main
 * list, MainTabsFragment for hidden chats and CategoryFragment for one category's chats. Each test
 * seeds the stores that decide which list holds a chat (the PasscodeStore push string,
 * HiddenChats, and the category and chat-link databases) before start() launches the app. It then
 * opens a list from the drawer, from a menu or by presenting it directly. checkListJobs runs the
 * tap, button and search behaviour all three share, while choose, pick and swipe drive long-press
 * sheets, the menu's picker and tab swipes. Deletions are checked both in the list and on the
 * server through serverIds.
 */
package org.telegram.ui;

import android.support.design.widget.TabLayout;
import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tools.MainTabsFragment;
import com.tools.cat.CategoryCounter;
import com.tools.cat.CategoryFragment;
import com.tools.cat.CategoryListActivity;
import com.tools.cat.CategoryStore;
import com.tools.cat.category;
import com.tools.cat.chatobject;
import com.tools.chats.HiddenChats;
import com.tools.settings2.PasscodeStore;
import com.tools.tabs.TabManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.DrawerLayoutContainer;
import org.telegram.ui.Components.RecyclerListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.MessengerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The three other chat lists: the chats moved out of the main list, the hidden chats and the
 * chats of one category.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListsTest {

    private MessengerServer server;
    private LaunchActivity activity;
    private ActionBarLayout layout;
    /**
     * The chat list on top right after start(); the secondary lists are pushed over it.
     */
    private PoshActivitySel main;
    private MessagesController controller;

    @Before
    public void setUp() {
        server = TestApp.resetServer();
        TestApp.seedOneOfEach(server);
        controller = MessagesController.getInstance(0);
    }

    private void start() {
        activity = TestApp.start();
        layout = TestApp.layout(activity);
        main = (PoshActivitySel) layout.getLastFragment();
    }

    private PushList openPushList() {
        // The action bar's back button opens the drawer, whose Moved chats item pushes the
        // PushList.
        TestApp.find(layout, ActionBar.class).getBackButton().performClick();
        TestApp.click(activity.getDrawerLayoutContainer().getDrawerLayout(), "Moved chats");
        return (PushList) layout.getLastFragment();
    }

    private static List<Long> shownIds(DialogListFragment list) {
        // Ids in the order of the list's dialogs array, which is the order the assertions expect
        // the list to show.
        return TestApp.ids(list.getDialogsArray());
    }

    /** The dialogs the server stand-in holds. */
    private List<Long> serverIds() {
        // Asks the server directly, bypassing the client's lists, so a deletion counts only if it
        // reached the server; a limit of 100 covers the few seeded chats.
        TLRPC.TL_messages_getDialogs req = new TLRPC.TL_messages_getDialogs();
        req.limit = 100;
        ArrayList<Long> ids = new ArrayList<>();
        for (TLRPC.TL_dialog dialog : ((TLRPC.TL_messages_dialogs) server.handle(req)).dialogs) {
            ids.add(dialog.id);
        }
        return ids;
    }

    /** Long-presses the chat's row and picks the sheet's item, confirming when it asks. */
    private static void choose(DialogListFragment list, long dialogId, String item, boolean confirm) {
        View row = TestApp.dialogRow(list.listView, dialogId);
        // The long press lands 20px inside the row's right edge and 10px below its top, the same
        // spot the taps use.
        TestApp.longPress(list.listView, row.getWidth() - 20, row.getTop() + 10);
        TestApp.click(ShadowDialog.getLatestDialog(), item);
        if (confirm) {
            DialogActionsTest.confirm();
        }
    }

    private static void swipe(DialogListFragment list, float fromDp, float toDp) {
        // A horizontal drag at y=10px: down at fromDp, a move at the midpoint and up at toDp, 10ms
        // apart, with dp converted to pixels. For swipe(list, 60, 200) the finger moves right
        // through 130dp; idle then lets the list finish changing tabs.
        long time = SystemClock.uptimeMillis();
        float y = 10;
        list.listView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, AndroidUtilities.dp(fromDp), y, 0));
        list.listView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, AndroidUtilities.dp((fromDp + toDp) / 2), y, 0));
        list.listView.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, AndroidUtilities.dp(toDp), y, 0));
        TestApp.idle();
    }

    /**
     * The jobs each list shares: a tap opens the chat, the button opens the contacts, the search
     * finds a chat by name and a tap on it opens it, a recent search can be cleared.
     */
    private void checkListJobs(DialogListFragment list, long dialogId, String title, String search) {
        View row = TestApp.dialogRow(list.listView, dialogId);
        TestApp.tap(list.listView, row.getWidth() - 20, row.getTop() + 10);
        // A tap opens the chat, whose title must match; back then returns to the list.
        assertEquals(title, layout.getLastFragment().actionBar.getTitle().toString());
        activity.onBackPressed();

        // The floating button pushes the contacts screen.
        list.floatingButton.performClick();
        assertTrue(layout.getLastFragment() instanceof com.tools.ContactsFragment);
        activity.onBackPressed();

        // Menu item 0 is the search item; typing the query switches the list onto the search
        // adapter with a single hit, and tapping that hit opens the same chat.
        list.actionBar.createMenu().getItem(0).performClick();
        list.actionBar.createMenu().getItem(0).getSearchField().setText(search);
        TestApp.idle();
        assertSame(list.dialogsSearchAdapter, list.listView.getAdapter());
        assertEquals(1, list.listView.getAdapter().getItemCount());
        TestApp.tap(list.listView, 100, list.listView.getChildAt(0).getTop() + 10);
        assertEquals(title, layout.getLastFragment().actionBar.getTitle().toString());
        activity.onBackPressed();

        // Opening search with an empty query shows recent searches, which now hold the chat just
        // opened; a long press and confirm clear them, and closing search brings back the dialogs
        // adapter.
        list.actionBar.openSearchField("");
        TestApp.idle();
        assertTrue(list.dialogsSearchAdapter.isRecentSearchDisplayed());
        TestApp.longPress(list.listView, 100, list.listView.getChildAt(0).getTop() + 10);
        DialogActionsTest.confirm();
        assertFalse(list.dialogsSearchAdapter.hasRecentRearch());
        list.actionBar.closeSearchField();
        TestApp.idle();
        assertSame(list.dialogsAdapter, list.listView.getAdapter());
    }

    @Test
    public void movedChatsLeaveTheMainListForTheDrawersListWithItsTabs() {
        // Moves 100, 101, -20 and -30 out, each stored as a minus sign and its absolute value, so
        // only -10 is left in the main list.
        PasscodeStore.setPoushx("-100-101-20-30");
        start();
        assertEquals(Arrays.asList(-10L), DialogActionsTest.shownIds(main));
        PushList list = openPushList();
        assertEquals(Arrays.asList(-30L, -20L, 101L, 100L), shownIds(list));
        assertEquals(4, list.dialogsAdapter.getItemCount());

        // Tab 6 narrows the list to -30; after the two rightward swipes the static slected_tab is
        // 4, where only -20 shows.
        TestApp.find(list.fragmentView, TabLayout.class).getTabAt(6).select();
        assertEquals(Arrays.asList(-30L), shownIds(list));
        swipe(list, 60, 200);
        swipe(list, 60, 200);
        assertEquals(4, PushList.slected_tab);
        assertEquals(Arrays.asList(-20L), shownIds(list));

        checkListJobs(list, -20, "Club", "clu");
    }

    @Test
    public void aSwipeEndingAtTheEdgeLeavesTheDrawerFree() {
        // Only 100 and 101 are moved, so the PushList opens with those two.
        PasscodeStore.setPoushx("-100-101");
        start();
        PushList list = openPushList();
        // A leftward swipe ending 10dp from the edge changes the tab to 1, and the edge swipe
        // after it must still open the drawer.
        swipe(list, 200, 10);
        assertEquals(1, PushList.slected_tab);
        DrawerLayoutContainer drawer = activity.getDrawerLayoutContainer();
        PoshActivitySelTest.swipeFromEdge(drawer);
        assertTrue(drawer.isDrawerOpened());

        // So does one on the hidden chats or on a category.
        Bundle args = new Bundle();
        args.putInt("catCode", 1);
        // The same check runs on a hidden-chats list and on category 1, each presented over the
        // main list after the drawer is closed so that every round starts with it shut.
        for (DialogListFragment other : new DialogListFragment[]{new MainTabsFragment(null), new CategoryFragment(args)}) {
            drawer.closeDrawer(true);
            main.presentFragment(other);
            TestApp.idle();
            swipe(other, 200, 10);
            PoshActivitySelTest.swipeFromEdge(drawer);
            assertTrue(drawer.isDrawerOpened());
        }
    }

    @Test
    public void longPressMovesBackToTheMainListOrDeletesAndLeaves() {
        PasscodeStore.setPoushx("-100-101-20-30");
        start();
        PushList list = openPushList();
        // Move to main list asks for no confirmation and clears the chat's push entry, so
        // TabManager no longer reports it and it leaves this list.
        choose(list, 100, "Move to main list", false);
        assertFalse(TabManager.isFavorite(100));
        assertEquals(Arrays.asList(-30L, -20L, 101L), shownIds(list));

        // Deleting a bot chat removes the dialog and adds the bot to the blocked users.
        choose(list, 101, "Delete and stop bot", true);
        assertNull(controller.getDialog(101));
        assertTrue(controller.blockedUsers.contains(101));
        choose(list, -20, "Leave group", true);
        assertEquals(Arrays.asList(-30L), shownIds(list));
        // On the server 101 and -20 are gone while -30 stays moved, so the main list gets only 100
        // back beside -10.
        assertEquals(Arrays.asList(-30L, -10L, 100L), serverIds());
        activity.onBackPressed();
        assertEquals(Arrays.asList(-10L, 100L), DialogActionsTest.shownIds(main));
    }

    /** Runs an action of the list's menu on the chats picked on a tab of the main list's picker. */
    private void pick(PushList list, String action, int tab, long... dialogIds) {
        // Menu item 1 opens the action sheet; the picker is the main list's fragment in
        // multi-select, switched to the given tab before its rows are tapped, and Done returns to
        // this same PushList before the confirmation is answered.
        list.actionBar.createMenu().getItem(1).performClick();
        TestApp.click(ShadowDialog.getLatestDialog(), action);
        PoshActivitySel picker = (PoshActivitySel) layout.getLastFragment();
        assertTrue(picker.multiSelect);
        TestApp.find(picker.fragmentView, TabLayout.class).getTabAt(tab).select();
        TestApp.idle();
        for (long dialogId : dialogIds) {
            View row = TestApp.dialogRow(picker.listView, dialogId);
            TestApp.tap(picker.listView, row.getWidth() - 20, row.getTop() + 10);
        }
        TestApp.menu(picker, picker.done_button);
        assertSame(list, layout.getLastFragment());
        DialogActionsTest.confirm();
    }

    @Test
    public void menuActionsRunOnTheChatsPicked() {
        // Only 100 and -30 are moved, and 101 and -10 are picked on the picker's tab 0.
        PasscodeStore.setPoushx("-100-30");
        start();
        PushList list = openPushList();
        pick(list, "Mute", 0, 101, -10);
        // The mute string has the same format as in the main list: 101 and -10 give "-101-10".
        assertEquals("-101-10", PasscodeStore.getMutehx());
        pick(list, "Unmute", 0, 101);
        assertEquals("-10", PasscodeStore.getMutehx());
        pick(list, "Mark as read", 0, 101);
        assertEquals(0, controller.getDialog(101).unread_count);
        // Chat 100 is picked on tab 2; moving it back leaves only -30 in the PushList.
        pick(list, "Move to main list", 2, 100);
        assertFalse(TabManager.isFavorite(100));
        assertEquals(Arrays.asList(-30L), shownIds(list));
        pick(list, "Delete", 0, -10);
        // Delete on -10 reaches the server, which keeps the other four chats.
        assertEquals(Arrays.asList(-30L, -20L, 101L, 100L), serverIds());
    }

    @Test
    public void hiddenChatsListUnhidesDeletesAndLeaves() {
        // Three chats are hidden and 100 is also moved, yet the hidden list still shows 100 among
        // the three.
        HiddenChats.addDialog("100");
        HiddenChats.addDialog("-20");
        HiddenChats.addDialog("-10");
        PasscodeStore.setPoushx("-100");
        start();
        // The settings screens, which open it after the passcode, come with another issue.
        MainTabsFragment list = new MainTabsFragment(null);
        main.presentFragment(list);
        TestApp.idle();
        assertEquals(Arrays.asList(-20L, -10L, 100L), shownIds(list));
        checkListJobs(list, -10, "Team", "tea");

        // Unhide takes 100 out of HiddenChats and out of the list at once; deleting -10 and
        // leaving -20 then empty the list, and both chats are gone from the server.
        choose(list, 100, "Unhide", false);
        assertFalse(HiddenChats.isHidden("100"));
        assertEquals(Arrays.asList(-20L, -10L), shownIds(list));
        choose(list, -10, "Delete chat", true);
        choose(list, -20, "Leave group", true);
        assertTrue(shownIds(list).isEmpty());
        assertEquals(Arrays.asList(-30L, 101L, 100L), serverIds());
    }

    /**
     * Set from the tools settings, a passcode shows the main list's lock item on return; a chat
     * hidden from the main list shows in the hidden chats at once, and unhidden there it is back.
     */
    @Test
    public void hidingAndUnhidingShowInBothListsAtOnce() {
        start();
        View lock = main.actionBar.createMenu().getItem(1);
        // With no passcode set, the lock item is gone.
        assertEquals(View.GONE, lock.getVisibility());
        TaleSettingsActivity tools = (TaleSettingsActivity) TestApp.openFromDrawer(activity, "Tools settings");
        // The new-password row opens a screen whose two fields take the same passcode; the
        // profile_online view submits it.
        TestApp.clickListRow(tools.listView, tools.setNewPasswordRow);
        View setPass = layout.getLastFragment().fragmentView;
        ((EditText) setPass.findViewById(R.id.txt_03)).setText("12345");
        ((EditText) setPass.findViewById(R.id.txt_04)).setText("12345");
        setPass.findViewById(R.id.profile_online).performClick();
        TestApp.idle();
        activity.onBackPressed();
        assertSame(main, layout.getLastFragment());
        // The lock view was taken before the passcode existed and is now visible, so the main list
        // updated that same view on return.
        assertEquals(View.VISIBLE, lock.getVisibility());

        View row = TestApp.dialogRow(main.listView, 101);
        TestApp.longPress(main.listView, row.getWidth() - 20, row.getTop() + 10);
        TestApp.click(ShadowDialog.getLatestDialog(), "Hide");
        // Hiding a chat asks for the passcode, and only after it is entered does 101 leave the
        // main list's adapter.
        DialogActionsTest.enterPasscode("12345");
        assertFalse(TestApp.ids(main.dialogsAdapter.getDialogsArray()).contains(101L));

        RecyclerListView settings = TestApp.find(TestApp.openFromDrawer(activity, "Settings").fragmentView, RecyclerListView.class);
        // The settings list binds rows only as they scroll into view, so it is scrolled 100px at a
        // time until a row with that text exists.
        while ((row = TestApp.findText(settings, "Manage hidden chats")) == null) {
            settings.scrollBy(0, 100);
            TestApp.idle();
        }
        // findText can return a view nested inside the row; climbing to the list's direct child
        // gives coordinates relative to the list for the tap.
        while (row.getParent() != settings) {
            row = (View) row.getParent();
        }
        TestApp.tap(settings, row.getLeft() + 10, row.getTop() + 10);
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.inputPackName)).setText("12345");
        prompt.findViewById(R.id.relativeToPassword).performClick();
        TestApp.idle();
        MainTabsFragment hidden = (MainTabsFragment) layout.getLastFragment();
        assertEquals(Arrays.asList(101L), shownIds(hidden));

        choose(hidden, 101, "Unhide", false);
        assertTrue(shownIds(hidden).isEmpty());
        // Two backs close the hidden list and the settings screen, and 101 shows in the main list
        // again.
        activity.onBackPressed();
        activity.onBackPressed();
        assertSame(main, layout.getLastFragment());
        assertTrue(TestApp.ids(main.dialogsAdapter.getDialogsArray()).contains(101L));
    }

    @Test
    public void aCategoryOpensFromTheCategoryListAndRemovesItsChats() {
        CategoryStore store = new CategoryStore(ApplicationLoader.applicationContext);
        store.open();
        // Work and Home are inserted in that order, and the links below refer to them by codes 1
        // and 2.
        for (String name : new String[]{"Work", "Home"}) {
            category item = new category();
            item.setName(name);
            store.insertCategory(item);
        }
        store.close();
        CategoryCounter counter = new CategoryCounter(ApplicationLoader.applicationContext);
        counter.open();
        // Each pair is a chat id and a category code, passed through setChatCount and
        // setMessageCount: four chats go to category 1, and -30 also goes to category 2.
        for (int[] link : new int[][]{{100, 1}, {-10, 1}, {-30, 1}, {101, 1}, {-30, 2}}) {
            chatobject chat = new chatobject();
            chat.setChatCount(link[0]);
            chat.setMessageCount(link[1]);
            counter.insertChat(chat);
        }
        // 101 is linked to Work but hidden, and the Work list shows only the other three.
        HiddenChats.addDialog("101");
        start();
        // The show_cat item is fired through the action bar's click handler, and its dialog is
        // confirmed before the category list appears.
        main.actionBar.actionBarMenuOnItemClick.onItemClick(main.show_cat);
        DialogActionsTest.confirm();
        CategoryListActivity categories = (CategoryListActivity) layout.getLastFragment();
        TestApp.click(categories.fragmentView, "Work");
        TestApp.click(ShadowDialog.getLatestDialog(), "Open");
        CategoryFragment list = (CategoryFragment) layout.getLastFragment();
        assertEquals("Work", list.actionBar.getTitle().toString());
        assertEquals(Arrays.asList(-30L, -10L, 100L), shownIds(list));
        checkListJobs(list, 100, "Ann Lee", "ann");

        // Removing -30 from this category asks for no confirmation and keeps its link to category
        // 2, which still counts once.
        choose(list, -30, "Remove from category", false);
        assertEquals(Arrays.asList(-10L, 100L), shownIds(list));
        assertEquals(1, counter.countChats(2));
        // Deleting -10 also removes it from the server.
        choose(list, -10, "Delete chat", true);
        assertEquals(Arrays.asList(100L), shownIds(list));
        assertEquals(Arrays.asList(-30L, -20L, 101L, 100L), serverIds());
        counter.close();
    }
}
