/*
 * Robolectric tests of SettingsActivity running inside a LaunchActivity that talks to a
 * MessengerServer. Before each test, setUp resets the server, starts the app and opens Settings
 * from the drawer. Helpers find a list row by position, tap inside its bounds, and read the
 * SharedPreferences files the rows write. The tests check that rows open the right fragments, that
 * toggles and pickers store their values and update the shown text, and how the passcode prompt,
 * the photo menu and the debug menu behave.
 */
package com.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import java.io.File;

import com.tools.settings.ChatSettingsFragment;
import com.tools.settings.ExtraSettingsFragment;
import com.tools.settings.NotificationSettingsFragment;
import com.tools.settings.ViewSettingsFragment;
import com.tools.settings2.PasscodeStore;
import com.tools.tabs.TabsSettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ChangeUsernameActivity;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.TestApp;

import server.MessengerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Kept so a test can change users on the server, as the avatar test does.
     */
    private MessengerServer server;
    private LaunchActivity activity;
    private ActionBarLayout layout;
    /**
     * The drawer result is cast to SettingsActivity so tests can read its row index fields, views
     * and visibleDialog directly.
     */
    private SettingsActivity settings;

    @Before
    public void setUp() {
        // The server is reset before the app starts, and the returned server is kept for later
        // use.
        server = TestApp.resetServer();
        activity = TestApp.start();
        layout = TestApp.layout(activity);
        settings = (SettingsActivity) TestApp.openFromDrawer(activity, "Settings");
    }

    private View row(int position) {
        return TestApp.row(settings.listView, position);
    }

    private void tap(int position) {
        View row = row(position);
        // The tap lands 10 px inside the row's top-left corner, so it hits that row and not its
        // edge or a neighbour.
        TestApp.tap(settings.listView, row.getLeft() + 10, row.getTop() + 10);
    }

    private SharedPreferences prefs(String name) {
        // Mode 0 is Context.MODE_PRIVATE; the tests read the SitoTg_sh, mainconfig and
        // Notifications files.
        return ApplicationLoader.applicationContext.getSharedPreferences(name, 0);
    }

    @Test
    public void drawerOpensSettingsWithTheOwnNameAndTheRowsOfBothNamingSchemes() {
        // The header shows the current user's name as set up by the reset server.
        assertEquals("Account 1", settings.nameTextView.getText().toString());
        // Two sets of row index fields exist, and each pair checked here must point at the same
        // position.
        assertEquals(settings.textSizeRow, settings.rowTextSize);
        assertEquals(settings.hiddenKeyRow, settings.rowExtra);
        // The version row is the last row, so rowCount is one past it.
        assertEquals(settings.versionRow + 1, settings.rowCount);
        // The row's texts are the title and then the current size, 16 by default.
        assertEquals(java.util.Arrays.asList("Text size", "16"), TestApp.texts(row(settings.rowTextSize)));
    }

    @Test
    public void rowsOpenTheirScreens() {
        // Each pair holds a row index and the fragment class that tapping it must push.
        Object[][] expected = {
                {settings.rowView, ViewSettingsFragment.class}, {settings.rowExtra, ExtraSettingsFragment.class},
                {settings.rowChat, ChatSettingsFragment.class}, {settings.rowNotificationSettings, NotificationSettingsFragment.class},
                {settings.rowTabs, TabsSettingsFragment.class}, {settings.rowCache, CacheStatsFragment.class},
                {settings.rowAbout, com.tools.about.AboutFragment.class}, {settings.rowUsername, ChangeUsernameActivity.class},
        };
        for (Object[] entry : expected) {
            tap((Integer) entry[0]);
            BaseFragment top = layout.getLastFragment();
            assertEquals(entry[1], top.getClass());
            // Each pushed screen is closed and the looper idled, so the next tap reaches the
            // Settings list and not the previous screen.
            top.finishFragment();
            TestApp.idle();
        }
    }

    @Test
    public void togglesFlipTheirStoredValueAndReloadTheCache() {
        // The read uses default true, so the assertion passes only if the tap stored false.
        tap(settings.rowBlockAds);
        assertFalse(prefs("SitoTg_sh").getBoolean("block_ads", true));
        // AppSettings.autoSyncContacts is checked before and after the tap, showing the cached
        // flag is reloaded from the stored value.
        assertTrue(AppSettings.autoSyncContacts);
        tap(settings.rowAutoSync);
        assertFalse(prefs("SitoTg_sh").getBoolean("auto_sync_contacts", true));
        assertFalse(AppSettings.autoSyncContacts);
        assertFalse(TestApp.checked(row(settings.rowAutoSync)));
        tap(settings.rowSendByEnter);
        // send_by_enter is kept in mainconfig, not in SitoTg_sh.
        assertTrue(prefs("mainconfig").getBoolean("send_by_enter", false));
        assertTrue(TestApp.checked(row(settings.rowSendByEnter)));
    }

    @Test
    public void noEditAndNoDeleteShowWhatTheirFirstTapStores() {
        assertFalse(TestApp.checked(row(settings.rowNoEdit)));
        tap(settings.rowNoEdit);
        // The first tap on the unchecked row stores true under noEditeRow, while the no-delete row
        // stays unchecked.
        assertTrue(prefs("SitoTg_sh").getBoolean("noEditeRow", false));
        assertFalse(TestApp.checked(row(settings.rowNoDelete)));
    }

    @Test
    public void textSizePickerStoresTheSizeAndTheRowShowsIt() {
        // The picker dialog is kept in settings.visibleDialog; the chosen value is committed
        // through BUTTON_NEGATIVE.
        tap(settings.rowTextSize);
        AlertDialog dialog = (AlertDialog) settings.visibleDialog;
        NumberPicker picker = TestApp.find(dialog.getWindow().getDecorView(), NumberPicker.class);
        picker.setValue(22);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestApp.idle();
        // The size is stored under fons_size and also copied to account 0's
        // MessagesController.fontSize.
        assertEquals(22, prefs("mainconfig").getInt("fons_size", 0));
        assertEquals(22, MessagesController.getInstance(0).fontSize);
        assertEquals(java.util.Arrays.asList("Text size", "22"), TestApp.texts(row(settings.rowTextSize)));
    }

    @Test
    public void passcodeRowsAskForTheStoredPasscode() {
        // The alternate passcode row opens SetNewPass, which is closed again before a passcode is
        // stored.
        tap(settings.rowPasswordAlt);
        assertTrue(layout.getLastFragment() instanceof org.telegram.ui.SetNewPass);
        layout.getLastFragment().finishFragment();
        // With 12345 stored, confirming empty input asks for the passcode, 1234 is rejected, and
        // 12345 opens MainTabsFragment and dismisses the dialog.
        PasscodeStore.setPass("12345");
        tap(settings.rowPassword);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's input and confirm views are found by the ids inputPackName and
        // relativeToPassword.
        EditText input = dialog.findViewById(org.telegram.messenger.R.id.inputPackName);
        View confirm = dialog.findViewById(org.telegram.messenger.R.id.relativeToPassword);
        confirm.performClick();
        assertEquals("Please enter your passcode", ShadowToast.getTextOfLatestToast());
        input.setText("1234");
        confirm.performClick();
        assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());
        input.setText("12345");
        confirm.performClick();
        assertTrue(layout.getLastFragment() instanceof MainTabsFragment);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void avatarOpensThePhotoAndThePhotoMenuDeletesIt() {
        // The self user gets photo_id 7; clearing and re-reading the current user lets the app see
        // that photo.
        server.addUser(server.getSelfId(), "Account", "1", null, false).photo_id = 7;
        UserConfig.getInstance(0).setCurrentUser(null);
        UserConfig.getInstance(0).getCurrentUser();
        settings.avatarImage.performClick();
        assertTrue(PhotoViewer.getInstance().isVisible());
        // The photo menu lists three items, and item 2 deletes the photo, leaving
        // TL_userProfilePhotoEmpty.
        settings.writeButton.performClick();
        android.widget.ListView menu = TestApp.find(settings.visibleDialog.getWindow().getDecorView(), android.widget.ListView.class);
        assertEquals(3, menu.getCount());
        menu.performItemClick(null, 2, 2);
        TestApp.idle();
        assertTrue(UserConfig.getInstance(0).getCurrentUser().photo instanceof TLRPC.TL_userProfilePhotoEmpty);
    }

    @Test
    public void versionRowLongPressShowsTheDebugMenuFromTheSecondPress() {
        View version = row(settings.versionRow);
        // One press on a fresh listener shows nothing, while two presses on the same listener show
        // a two-item menu, so presses are counted per listener.
        new DebugMenuItemClickListener(settings).onItemClick(version, settings.versionRow);
        assertNull(settings.visibleDialog);
        DebugMenuItemClickListener listener = new DebugMenuItemClickListener(settings);
        listener.onItemClick(version, settings.versionRow);
        listener.onItemClick(version, settings.versionRow);
        assertEquals(2, TestApp.find(settings.visibleDialog.getWindow().getDecorView(), android.widget.ListView.class).getCount());
    }

    @Test
    public void changeUsernameSendsTheNewNameToTheServer() {
        tap(settings.rowUsername);
        ChangeUsernameActivity screen = (ChangeUsernameActivity) layout.getLastFragment();
        // The new name annie is submitted through menu item 1; afterwards the current user carries
        // it and Settings is on top again.
        TestApp.find(screen.fragmentView, EditText.class).setText("annie");
        TestApp.menu(screen, 1);
        assertEquals("annie", UserConfig.getInstance(0).getCurrentUser().username);
        assertTrue(layout.getLastFragment() instanceof SettingsActivity);
    }

    @Test
    public void pickersDialogsAndCleanupRowsOfTheMainList() throws Exception {
        tap(settings.rowViewAnimations);
        // view_animations is read with default true, so false proves the tap stored it.
        assertFalse(prefs("mainconfig").getBoolean("view_animations", true));
        assertFalse(TestApp.checked(row(settings.rowViewAnimations)));

        tap(settings.rowPinned);
        NumberPicker picker = TestApp.find(settings.visibleDialog.getWindow().getDecorView(), NumberPicker.class);
        // The pinned-chats picker opens at 15; 40 is committed through BUTTON_NEGATIVE and stored
        // under maxPinnedDialogsCount in Notifications.
        assertEquals(15, picker.getValue());
        picker.setValue(40);
        ((AlertDialog) settings.visibleDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestApp.idle();
        assertEquals(40, prefs("Notifications").getInt("maxPinnedDialogsCount", 0));

        tap(settings.rowSortBy);
        // Choosing list item 2 stores 2 under sortContactsBy, and the row then shows Last name as
        // its value.
        TestApp.find(settings.visibleDialog.getWindow().getDecorView(), android.widget.ListView.class).performItemClick(null, 2, 2);
        TestApp.idle();
        assertEquals(2, prefs("mainconfig").getInt("sortContactsBy", 0));
        assertEquals("Last name", TestApp.texts(row(settings.rowSortBy)).get(1));

        tap(settings.rowSaveSettings);
        // BUTTON_POSITIVE is pressed without a name being typed; afterwards saving is false and no
        // dialog is open.
        assertEquals("Enter a name", TestApp.find(settings.visibleDialog.getWindow().getDecorView(), EditText.class).getHint().toString());
        ((AlertDialog) settings.visibleDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertFalse(settings.saving);
        assertNull(settings.visibleDialog);

        tap(settings.rowSaveSheet);
        View sheet = settings.visibleDialog.getWindow().getDecorView();
        // The checkbox is ticked first, then the sheet cell is clicked, which closes the sheet.
        org.telegram.ui.Cells.CheckBoxCell box = TestApp.find(sheet, org.telegram.ui.Cells.CheckBoxCell.class);
        box.performClick();
        assertTrue(TestApp.checked(box));
        TestApp.find(sheet, org.telegram.ui.ActionBar.BottomSheet.BottomSheetCell.class).performClick();
        TestApp.idle();
        assertNull(settings.visibleDialog);

        // A file created in the cache directory must be gone after the cleanup row is tapped.
        File cached = new File(ApplicationLoader.applicationContext.getCacheDir(), "photo.jpg");
        assertTrue(cached.createNewFile());
        tap(settings.rowCleanup);
        assertFalse(cached.exists());
        // One logged exception leaves one file in the logs directory, and the clear-logs row
        // removes it.
        org.telegram.messenger.FileLog.e(new Exception("test"));
        assertEquals(1, org.telegram.messenger.FileLog.getLogsDir().listFiles().length);
        tap(settings.rowClearLogs);
        assertEquals(0, org.telegram.messenger.FileLog.getLogsDir().listFiles().length);

        tap(settings.rowPrivacyPolicy);
        // The privacy policy row starts an ACTION_VIEW intent.
        assertEquals(android.content.Intent.ACTION_VIEW, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getAction());

        tap(settings.rowSwitchBackend);
        ((AlertDialog) settings.visibleDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        try {
            // After the backend switch is confirmed, the test expects the current user's last name
            // to be 4.
            assertEquals("4", UserConfig.getInstance(0).getCurrentUser().last_name);
        } finally {
            // switchBackend runs a second time even if the assertion fails.
            org.telegram.tgnet.ConnectionsManager.getInstance(0).switchBackend();
        }
    }
}
