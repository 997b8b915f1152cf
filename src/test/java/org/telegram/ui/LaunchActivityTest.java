/*
 * Checks the launch screen and back navigation: the start shows the chat list titled "Messenger",
 * and its back button opens the account drawer. Back then closes the drawer first, then any pushed
 * fragment, and only then finishes the activity.
 */
package org.telegram.ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.DrawerLayoutContainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void setUp() {
        TestApp.resetServer();
    }

    @Test
    public void startShowsChatListWhoseBackButtonOpensTheDrawer() {
        LaunchActivity activity = TestApp.start();
        ActionBarLayout layout = TestApp.layout(activity);
        assertTrue(layout.getLastFragment() instanceof PoshActivitySel);
        ActionBar actionBar = TestApp.find(activity.getWindow().getDecorView(), ActionBar.class);
        assertEquals("Messenger", actionBar.getTitle().toString());

        DrawerLayoutContainer drawer = activity.getDrawerLayoutContainer();
        // The drawer view starts hidden, and only the action bar's back button makes it shown.
        assertFalse(drawer.getDrawerLayout().isShown());
        actionBar.getBackButton().performClick();
        assertTrue(drawer.isDrawerOpened());
        assertTrue(drawer.getDrawerLayout().isShown());
        assertEquals("Account 1", TestApp.find(drawer.getDrawerLayout(), android.widget.TextView.class).getText().toString());

        // With the drawer open, back only closes it and does not finish the activity.
        activity.onBackPressed();
        assertFalse(drawer.isDrawerOpened());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backClosesTheFragmentOnTopThenTheApp() {
        LaunchActivity activity = TestApp.start();
        ActionBarLayout layout = TestApp.layout(activity);
        // Pushes the proxy list over the chat list, so the first back pops it, restoring the
        // "Messenger" title, and the second back finishes the activity.
        activity.presentFragment(new ProxyListActivity(), false, true);
        assertTrue(layout.getLastFragment() instanceof ProxyListActivity);
        assertEquals("Proxy", TestApp.find(layout, ActionBar.class).getTitle().toString());

        activity.onBackPressed();
        assertTrue(layout.getLastFragment() instanceof PoshActivitySel);
        assertEquals("Messenger", TestApp.find(layout, ActionBar.class).getTitle().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
