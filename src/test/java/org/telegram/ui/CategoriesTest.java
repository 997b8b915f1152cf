/*
 * Exercises chat categories through the panel fragment: the category screen reached from the
 * show_cat menu item, filing a chat into a category from its long-press menu, and the dialog list
 * narrowed to one category. setUp resets and seeds the messenger server with TestApp.seedOneOfEach
 * and starts the app, so each test begins on a PoshActivitySel that shows the seeded chats.
 */
package org.telegram.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import com.tools.cat.CategoryCounter;
import com.tools.cat.CategoryListActivity;
import com.tools.cat.CategoryStore;
import com.tools.cat.category;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.ActionBar.ActionBarLayout;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Categories of chats: their screen, putting a chat in one, and the list narrowed to one.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    private ActionBarLayout layout;
    private PoshActivitySel fragment;

    @Before
    public void setUp() {
        TestApp.seedOneOfEach(TestApp.resetServer());
        layout = TestApp.layout(TestApp.start());
        fragment = (PoshActivitySel) layout.getLastFragment();
    }

    /**
     * Item 2 of the category screen's action bar opens the name dialog; the name is typed into the
     * EditText found in it and the positive button pressed, which either adds the category or, for
     * an empty name, shows a toast.
     */
    private void addCategory(CategoryListActivity screen, String name) {
        screen.actionBar.actionBarMenuOnItemClick.onItemClick(2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TestApp.find(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
    }

    @Test
    public void theCategoryScreenListsNewestFirstAddsAndDeletes() {
        // The cast two lines below needs the category screen on top, which here also takes
        // DialogActionsTest.confirm after the menu click.
        fragment.actionBar.actionBarMenuOnItemClick.onItemClick(fragment.show_cat);
        DialogActionsTest.confirm();
        CategoryListActivity screen = (CategoryListActivity) layout.getLastFragment();

        // An empty name adds nothing: after Work and Home the list counts 2, not 3.
        addCategory(screen, "");
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        addCategory(screen, "Work");
        addCategory(screen, "Home");
        ListView list = TestApp.find(screen.fragmentView, ListView.class);
        TestApp.idle();
        assertEquals(2, list.getCount());
        // Newest first: Home was added after Work, so it sits at position 0.
        assertEquals("Home", ((category) list.getItemAtPosition(0)).getName());
        // Neither category holds a chat yet, so the count label reads 0 chats.
        assertNotNull(TestApp.findText(list, "0 chats"));

        TestApp.click(list, "Home");
        TestApp.click(ShadowDialog.getLatestDialog(), "Delete");
        // After Home is deleted the count drops from 2 to 1 and Work is left at position 0.
        list = TestApp.find(screen.fragmentView, ListView.class);
        assertEquals(1, list.getCount());
        assertEquals("Work", ((category) list.getItemAtPosition(0)).getName());

        // Item 1 opens the options; hiding the category menu must write categoryMenu as false into
        // BaseConfig, since getBoolean defaults to true when the key is absent.
        screen.actionBar.actionBarMenuOnItemClick.onItemClick(1);
        TestApp.click(ShadowDialog.getLatestDialog(), "Hide the category menu");
        DialogActionsTest.confirm();
        assertFalse(ApplicationLoader.applicationContext.getSharedPreferences("BaseConfig", 0).getBoolean("categoryMenu", true));
    }

    @Test
    public void chatsPutInACategoryAreTheListWhileItIsChosen() {
        // Work is stored straight through CategoryStore, opened and closed around the insert,
        // before any screen shows it; countChats(1) below expects it to be that category.
        CategoryStore store = new CategoryStore(ApplicationLoader.applicationContext);
        store.open();
        category work = new category();
        work.setName("Work");
        store.insertCategory(work);
        store.close();

        // Files dialogs 100 and -10 one after the other; the long press lands 20 px inside the
        // row's right edge and 10 px below its top, and must offer Add to category.
        for (long dialogId : new long[]{100, -10}) {
            android.view.View row = TestApp.dialogRow(fragment.listView, dialogId);
            TestApp.longPress(fragment.listView, row.getWidth() - 20, row.getTop() + 10);
            TestApp.click(ShadowDialog.getLatestDialog(), "Add to category");
            assertTrue(layout.getLastFragment() instanceof PoshCategories);
            TestApp.click(layout.getLastFragment().fragmentView, "Work");
            // Picking a category pops PoshCategories and returns to the panel fragment, so the
            // loop's second pass starts from the same list.
            assertEquals(fragment, layout.getLastFragment());
        }
        CategoryCounter counter = new CategoryCounter(ApplicationLoader.applicationContext);
        counter.open();
        assertEquals(2, counter.countChats(1));
        counter.close();

        fragment.actionBar.actionBarMenuOnItemClick.onItemClick(fragment.show_cat);
        TestApp.click(ShadowDialog.getLatestDialog(), "Work");
        // The narrowed list shows both filed ids, -10 before 100; choosing All chats lifts the
        // filter and brings back the five dialogs of the seeded server.
        assertEquals(Arrays.asList(-10L, 100L), DialogActionsTest.shownIds(fragment));
        fragment.actionBar.actionBarMenuOnItemClick.onItemClick(fragment.show_cat);
        TestApp.click(ShadowDialog.getLatestDialog(), "All chats");
        assertEquals(5, DialogActionsTest.shownIds(fragment).size());
    }
}
