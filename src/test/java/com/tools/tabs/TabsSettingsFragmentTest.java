/*
 * Opens the tabs settings screen over the chat list that LaunchActivity starts on. It checks that
 * the screen's toggles and number pickers store their values and that the chat list's tab strip
 * follows them after going back. setUp saves the chat list fragment before presenting the
 * settings, so the helpers can later search its root LinearLayout for the TabLayout. backToChats
 * has to run before the strip is inspected.
 */
package com.tools.tabs;

import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.PoshActivitySel;
import org.telegram.ui.TestApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TabsSettingsFragmentTest {

    private ActionBarLayout layout;
    private PoshActivitySel chats;
    private TabsSettingsFragment tabs;

    @Before
    public void setUp() {
        TestApp.resetServer();
        LaunchActivity activity = TestApp.start();
        layout = TestApp.layout(activity);
        // Right after start the last fragment is the chat list; it is kept before the settings
        // screen covers it.
        chats = (PoshActivitySel) layout.getLastFragment();
        tabs = new TabsSettingsFragment();
        activity.presentFragment(tabs, false, true);
        TestApp.idle();
    }

    private SharedPreferences prefs(String name) {
        return ApplicationLoader.applicationContext.getSharedPreferences(name, 0);
    }

    /** Where the strip lies against the chat list: -1 above it, 1 below it. */
    private int tabStripIndex() {
        LinearLayout list = (LinearLayout) chats.fragmentView;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TabLayout) {
                // Compares the strip's index with that of the chat list's parent container: strip
                // at 0 and list container at 1 give signum(-1) = -1; 0 is returned when no
                // TabLayout is present.
                return Integer.signum(i - list.indexOfChild((View) chats.listView.getParent()));
            }
        }
        return 0;
    }

    /** Back to the chat list, whose views the tabs settings had rebuilt. */
    private void backToChats() {
        layout.onBackPressed();
        TestApp.idle();
        assertTrue(layout.getLastFragment() == chats);
    }

    /**
     * Returns the first TabLayout child of the chat list's root, or null when there is none.
     */
    private View tabStrip() {
        LinearLayout list = (LinearLayout) chats.fragmentView;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TabLayout) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Sets the NumberPicker of the screen's current dialog, presses the negative button and idles,
     * after which the value is stored.
     */
    private void pickNumber(int value) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) tabs.visibleDialog;
        TestApp.find(dialog.getWindow().getDecorView(), NumberPicker.class).setValue(value);
        dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        TestApp.idle();
    }

    @Test
    public void everyToggleFlipsItsKeyAndTheChatListTabStripFollows() {
        assertEquals(12, tabs.listView.getAdapter().getCount());
        // Before any toggle the strip sits above the list; after all toggles flip, hideTabs and
        // chatsTabTitlesMode are both true, and the chat list shows the strip GONE and below the
        // list.
        assertEquals(-1, tabStripIndex());
        TestApp.assertTogglesFlip(tabs.listView, "SitoTg_sh");
        assertTrue(prefs("SitoTg_sh").getBoolean("hideTabs", false));
        assertTrue(prefs("SitoTg_sh").getBoolean("chatsTabTitlesMode", false));
        backToChats();
        assertEquals(View.GONE, tabStrip().getVisibility());
        assertEquals(1, tabStripIndex());
    }

    @Test
    public void heightAndTextSizePickersStoreTheirValue() {
        TestApp.clickListRow(tabs.listView, tabs.tabsHeightRow);
        pickNumber(36);
        assertEquals(36, Theme.plusTabsHeight);
        assertEquals(36, prefs("plusconfig").getInt("tabsHeight", 0));
        assertEquals(java.util.Arrays.asList("Tab height", "36"), TestApp.texts(tabs.listView.getAdapter().getView(tabs.tabsHeightRow, null, tabs.listView)));

        TestApp.clickListRow(tabs.listView, tabs.tabsTextSizeRow);
        pickNumber(12);
        assertEquals(12, prefs("plusconfig").getInt("tabsTextSize", 0));
        // The text size goes to two preference files and to Theme, and the height reaches the
        // rebuilt strip converted with AndroidUtilities.dp.
        assertEquals(12, prefs("theme").getInt("chatsTabsTextSize", 0));
        assertEquals(12, Theme.chatsTabsTextSize);
        backToChats();
        assertEquals(AndroidUtilities.dp(36), tabStrip().getLayoutParams().height);
    }

    @Test
    public void sortTabsRowOpensTheTabsOrderScreen() {
        TestApp.clickListRow(tabs.listView, tabs.openSubpageRow);
        assertTrue(layout.getLastFragment() instanceof TabsSettingsActivity);
    }
}
