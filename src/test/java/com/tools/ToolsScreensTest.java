/*
 * Robolectric tests for two tools screens, TagSettingsFragment and NotificationSettingsFragment,
 * presented directly on a running LaunchActivity. Rows are clicked through TestApp, and results
 * are read from the SitoTg_sh preferences and from each row's rendered texts. The tag test checks
 * that the three tag modes turn each other off and that texts entered in dialogs show up in a new
 * instance. The writer test checks that its picker rows store their choices under separate keys.
 */
package com.tools;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.TestApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ToolsScreensTest {

    private LaunchActivity activity;

    @Before
    public void setUp() {
        // The returned server is not kept, since these screens only need the reset state.
        TestApp.resetServer();
        activity = TestApp.start();
    }

    private SharedPreferences prefs() {
        return ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
    }

    private <T extends BaseFragment> T open(T fragment) {
        // Idling after presenting lets the fragment build its views, so listView and the row
        // fields are ready when it is returned.
        activity.presentFragment(fragment, false, true);
        TestApp.idle();
        return fragment;
    }

    private String shown(ListView list, int row) {
        // Renders the adapter view for the row and joins its texts with "|", so a title and a
        // value read as Font|fonts/iransans_ultra_light.ttf.
        return String.join("|", TestApp.texts(list.getAdapter().getView(row, null, list)));
    }

    @Test
    public void channelTagsTurnEachOtherOffAndKeepTheirTexts() {
        TagSettingsFragment tags = open(new TagSettingsFragment());
        assertEquals("Font|fonts/iransans_ultra_light.ttf", shown(tags.listView, 0));
        // Copying all preferences before the click lets the test prove that row 0 writes nothing
        // and opens no dialog.
        java.util.Map<String, ?> before = new java.util.HashMap<>(prefs().getAll());
        TestApp.clickListRow(tags.listView, 0);
        assertEquals(before, prefs().getAll());
        assertTrue(tags.visibleDialog == null);

        // PublicTag, PrivateLink and just_remove_tag exclude each other: turning one on stores
        // false for the one set before, and reading with default true passes only on a stored
        // false.
        TestApp.clickListRow(tags.listView, tags.publicTagRow);
        assertTrue(prefs().getBoolean("PublicTag", false));
        assertFalse(prefs().getBoolean("just_remove_tag", true));
        TestApp.clickListRow(tags.listView, tags.privateLinkRow);
        assertTrue(prefs().getBoolean("PrivateLink", false));
        assertFalse(prefs().getBoolean("PublicTag", true));
        TestApp.clickListRow(tags.listView, tags.justRemoveTagRow);
        assertTrue(prefs().getBoolean("just_remove_tag", false));
        assertFalse(prefs().getBoolean("PrivateLink", true));
        assertTrue(TestApp.checked(tags.listView.getAdapter().getView(tags.justRemoveTagRow, null, tags.listView)));

        // Each dialog text is confirmed with the latest alert's positive button.
        TestApp.clickListRow(tags.listView, tags.setPublicTagRow);
        ((EditText) tags.visibleDialog.findViewById(org.telegram.messenger.R.id.editTextDialogUserInput)).setText("@mine");
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.clickListRow(tags.listView, tags.setPrivateLinkRow);
        ((EditText) tags.visibleDialog.findViewById(org.telegram.messenger.R.id.editTextDialogUserInput)).setText("https://example.org/join/1");
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        tags.finishFragment();
        TestApp.idle();

        // A new fragment instance reads the stored texts back, and each row shows its value after
        // the title.
        TagSettingsFragment again = open(new TagSettingsFragment());
        assertTrue(shown(again.listView, again.setPublicTagRow).endsWith("|@mine"));
        assertTrue(shown(again.listView, again.setPrivateLinkRow).endsWith("|https://example.org/join/1"));
    }

    @Test
    public void niceWriterRowsEachChangeTheirOwnSetting() {
        NotificationSettingsFragment writer = open(new NotificationSettingsFragment());
        // assertTogglesFlip checks the list's toggle rows against SitoTg_sh before the picker rows
        // are tried.
        TestApp.assertTogglesFlip(writer.listView, "SitoTg_sh");

        TestApp.clickListRow(writer.listView, writer.niceWriterRow);
        TestApp.click(writer.visibleDialog, "Italic");
        // Italic is stored as 2 under NiceWriter and then shown as the row's value.
        assertEquals(2, prefs().getInt("NiceWriter", 0));
        assertEquals("Text style|Italic", shown(writer.listView, writer.niceWriterRow));
        TestApp.clickListRow(writer.listView, writer.spareRowJ);
        TestApp.click(writer.visibleDialog, "Open profile photos");
        assertEquals(2, prefs().getInt("touch_group_avatar", 0));
        // The choice made on spareRowJ goes only to touch_group_avatar, while touch_contact_avatar
        // keeps its default of 0.
        assertEquals(0, prefs().getInt("touch_contact_avatar", 0));
        assertEquals("Tap on group photo|Open profile photos", shown(writer.listView, writer.spareRowJ));
    }
}
