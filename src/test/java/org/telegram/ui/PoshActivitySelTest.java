/*
 * Covers the main chat list: its order, its filter tabs, its search field with recent results, and
 * its touch lock on the drawer. setUp seeds one dialog of each kind, so the list starts with five
 * entries. The search and tab tests read the list through its adapters and
 * DialogActionsTest.shownIds.
 */
package org.telegram.ui;

import android.support.design.widget.TabLayout;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.DrawerLayoutContainer;
import org.telegram.ui.Cells.DialogCell;

import java.util.Arrays;

import server.MessengerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PoshActivitySelTest {

    private LaunchActivity activity;
    private PoshActivitySel fragment;

    @Before
    public void setUp() {
        MessengerServer server = TestApp.resetServer();
        TestApp.seedOneOfEach(server);
        activity = TestApp.start();
        fragment = (PoshActivitySel) TestApp.layout(activity).getLastFragment();
    }

    @Test
    public void listsTheAccountsChatsAndEachTabFiltersThem() {
        // Seeded dialogs appear with ids -30, -20, -10, 101, 100, and the first row's name is
        // "News".
        assertEquals(Arrays.asList(-30L, -20L, -10L, 101L, 100L), DialogActionsTest.shownIds(fragment));
        DialogCell first = (DialogCell) fragment.listView.getChildAt(0);
        assertEquals(-30L, first.getDialogId());
        assertTrue(TestApp.find(first, TextView.class).getText().toString().equals("News"));

        TabLayout tabs = TestApp.find(fragment.fragmentView, TabLayout.class);
        // Each pair is a tab index and the single dialog id it leaves in the list. Tab 1 then
        // leaves none.
        int[][] expected = {{2, 100}, {3, -10}, {4, -20}, {5, 101}, {6, -30}};
        for (int[] tab : expected) {
            tabs.getTabAt(tab[0]).select();
            TestApp.idle();
            assertEquals("tab " + tab[0], Arrays.asList((long) tab[1]), DialogActionsTest.shownIds(fragment));
            assertEquals(1, fragment.listView.getChildCount());
        }
        tabs.getTabAt(1).select();
        assertEquals(0, DialogActionsTest.shownIds(fragment).size());
    }

    @Test
    public void searchNarrowsTheListByNameAndCollapsingRestoresIt() {
        // Menu item 202 opens the search field and hides the other menu.
        fragment.actionBar.actionBarMenuOnItemClick.onItemClick(202);
        assertEquals(View.VISIBLE, fragment.searchItem.getVisibility());
        assertEquals(View.GONE, fragment.othermenu.getVisibility());

        // "he" matches only user 101, and "zzz" matches nothing, so the empty search view is
        // shown.
        fragment.searchItem.getSearchField().setText("he");
        assertSame(fragment.dialogsSearchAdapter, fragment.listView.getAdapter());
        assertEquals(1, fragment.listView.getAdapter().getItemCount());
        assertEquals(101, ((TLRPC.User) fragment.dialogsSearchAdapter.getItem(0)).id);
        fragment.searchItem.getSearchField().setText("zzz");
        assertEquals(0, fragment.listView.getAdapter().getItemCount());
        assertTrue(fragment.searchEmptyView.isShown());

        // Closing search swaps back to the dialogs adapter with all five entries and shows the
        // menu again.
        fragment.actionBar.closeSearchField();
        TestApp.idle();
        assertSame(fragment.dialogsAdapter, fragment.listView.getAdapter());
        assertEquals(5, fragment.listView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.othermenu.getVisibility());
    }

    @Test
    public void tappingAChatShowsItsMessagesAndASearchResultBecomesRecent() {
        // Child 2 in the order above is dialog -10, which opens as "Team".
        View row = fragment.listView.getChildAt(2);
        TestApp.tap(fragment.listView, row.getLeft() + 10, row.getTop() + 10);
        ActionBarLayout layout = TestApp.layout(activity);
        assertTrue(layout.getLastFragment() instanceof ChatActivity);
        assertEquals("Team", layout.getLastFragment().actionBar.getTitle().toString());
        assertEquals(Arrays.asList("Ann Lee: meeting"), TestApp.texts(layout.getLastFragment().fragmentView));

        activity.onBackPressed();
        fragment.openSearchField();
        fragment.searchItem.getSearchField().setText("ann");
        TestApp.idle();
        row = fragment.listView.getChildAt(0);
        TestApp.tap(fragment.listView, row.getLeft() + 10, row.getTop() + 10);
        assertEquals("Ann Lee", layout.getLastFragment().actionBar.getTitle().toString());
        assertEquals(Arrays.asList("hi", "hello"), TestApp.texts(layout.getLastFragment().fragmentView));

        // A chat opened from a search result is kept as a recent search. Reopening the empty field
        // shows user 100 first.
        activity.onBackPressed();
        fragment.openSearchField();
        TestApp.idle();
        assertTrue(fragment.dialogsSearchAdapter.isRecentSearchDisplayed());
        assertEquals(100, ((TLRPC.User) fragment.dialogsSearchAdapter.getItem(0)).id);
    }

    @Test
    public void aTouchOnTheListLocksTheDrawerUntilItEnds() {
        DrawerLayoutContainer drawer = activity.getDrawerLayoutContainer();
        // A finger down at 100 dp on the list sets touchPositionDP. Until the matching UP arrives,
        // an edge swipe does not open the drawer.
        float inside = AndroidUtilities.dp(100);
        long time = SystemClock.uptimeMillis();
        fragment.listView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, inside, 10, 0));
        assertEquals(100, fragment.touchPositionDP);
        swipeFromEdge(drawer);
        assertFalse(drawer.isDrawerOpened());

        fragment.listView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, inside, 10, 0));
        swipeFromEdge(drawer);
        assertTrue(drawer.isDrawerOpened());
    }

    /**
     * Starts at x = 2 px, then moves to 90 dp 10 ms later, without sending an UP. The test relies
     * on this gesture opening the drawer only when no list touch is active.
     */
    static void swipeFromEdge(DrawerLayoutContainer drawer) {
        long time = SystemClock.uptimeMillis();
        drawer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 2, 300, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, AndroidUtilities.dp(90), 300, 0));
    }
}
