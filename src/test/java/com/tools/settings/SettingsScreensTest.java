/*
 * Drives the settings screens inside a running LaunchActivity. It checks that each row, toggle,
 * list picker and number picker writes the expected SharedPreferences key and updates the static
 * AppSettings or Theme fields, and that the row shows the new value when its view is rebuilt.
 * setUp gives every test a fresh server and activity, and open pushes a screen and idles the
 * looper so its views exist before any row is clicked. The pick and pickNumber helpers act on the
 * dialog the screen last stored in visibleDialog, so they must follow the row click that opened
 * it. Later tests cover the toasts shown for another user's status and the passcode screens.
 */
package com.tools.settings;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.tools.AppSettings;
import com.tools.FontSettingsFragment;
import com.tools.settings2.PasscodeStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.EmptyCell;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.SetNewPass;
import org.telegram.ui.TestApp;

import java.util.Arrays;

import server.MessengerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Recreated by setUp before each test, so no test sees a server, activity or fragment stack
     * another test left behind.
     */
    private MessengerServer server;
    private LaunchActivity activity;
    private ActionBarLayout layout;

    @Before
    public void setUp() {
        server = TestApp.resetServer();
        activity = TestApp.start();
        layout = TestApp.layout(activity);
    }

    /**
     * Presents the screen without animation and idles the main looper, so its listView and adapter
     * are ready when the call returns; the same instance comes back with its concrete type.
     */
    private <T extends BaseFragment> T open(T fragment) {
        activity.presentFragment(fragment, false, true);
        TestApp.idle();
        return fragment;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; the tests read and write these files directly to check or
     * preset what the screens store.
     */
    private SharedPreferences prefs(String name) {
        return ApplicationLoader.applicationContext.getSharedPreferences(name, 0);
    }

    /** Picks the item of the list dialog or bottom sheet the screen shows. */
    private void pick(BaseFragment fragment, int item) {
        View decor = fragment.visibleDialog.getWindow().getDecorView();
        ListView items = TestApp.find(decor, ListView.class);
        // A plain list dialog is clicked by position; a bottom sheet has no ListView and goes to
        // the else branch.
        if (items != null) {
            items.performItemClick(null, item, item);
        } else {
            android.view.ViewGroup sheet = (android.view.ViewGroup) TestApp.find(decor, org.telegram.ui.ActionBar.BottomSheet.BottomSheetCell.class).getParent();
            // The sheet's cells are the last items(fragment) children of their parent, after any
            // other views, so item maps to childCount minus the cell count plus item: 5 children
            // holding 4 cells with item 2 give child 3.
            sheet.getChildAt(sheet.getChildCount() - items(fragment) + item).performClick();
        }
        // Idling runs the work the click posted, so the stored value and the row text can be
        // asserted right after.
        TestApp.idle();
    }

    /**
     * Counts only the BottomSheetCell children of the first cell's parent, leaving out other views
     * that share it; throws NullPointerException when the dialog holds no such cell.
     */
    private int items(BaseFragment fragment) {
        int count = 0;
        android.view.ViewGroup sheet = (android.view.ViewGroup) TestApp.find(fragment.visibleDialog.getWindow().getDecorView(), org.telegram.ui.ActionBar.BottomSheet.BottomSheetCell.class).getParent();
        for (int i = 0; i < sheet.getChildCount(); i++) {
            count += sheet.getChildAt(i) instanceof org.telegram.ui.ActionBar.BottomSheet.BottomSheetCell ? 1 : 0;
        }
        return count;
    }

    /**
     * Sets the NumberPicker in the screen's current AlertDialog and presses the negative button;
     * every caller then asserts the picked number was stored, so on these screens that button
     * applies the value.
     */
    private void pickNumber(BaseFragment fragment, int value) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) fragment.visibleDialog;
        TestApp.find(dialog.getWindow().getDecorView(), NumberPicker.class).setValue(value);
        dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        TestApp.idle();
    }

    @Test
    public void viewSettingsTogglesAndSheetsStoreWhatTheRowsReadBack() {
        ViewSettingsFragment view = open(new ViewSettingsFragment());
        // The row count and the leading EmptyCell fix the layout that the row fields used below
        // point into.
        assertEquals(12, view.listView.getAdapter().getCount());
        assertTrue(view.listView.getAdapter().getView(0, null, view.listView) instanceof EmptyCell);
        TestApp.assertTogglesFlip(view.listView, "SitoTg_sh");
        TestApp.clickListRow(view.listView, view.rowViewThree);
        // Item 2 of the sheet opened by rowViewThree is stored as the int 2, and the rebuilt row
        // shows its title plus the chosen option's label.
        pick(view, 2);
        assertEquals(2, prefs("SitoTg_sh").getInt("touch_contact_avatar", 0));
        assertEquals(Arrays.asList("Tap on contact photo", "Open profile photos"), TestApp.texts(view.listView.getAdapter().getView(view.rowViewThree, null, view.listView)));
        TestApp.clickListRow(view.listView, view.rowViewFour);
        pick(view, 5);
        assertEquals(5, prefs("SitoTg_sh").getInt("NiceWriter", 0));
    }

    @Test
    public void fontPickerListsTheAssetFontsAndStoresTheChoice() {
        ViewSettingsFragment view = open(new ViewSettingsFragment());
        TestApp.clickListRow(view.listView, view.rowFont);
        FontSettingsFragment picker = (FontSettingsFragment) layout.getLastFragment();
        View rows = ((android.view.ViewGroup) picker.fragmentView).getChildAt(0);
        java.util.List<String> fonts = new java.util.ArrayList<>();
        // Builds the expected list from the asset folder itself: each file name loses its last
        // four characters (byekan.ttf becomes byekan) and the names are sorted, so the picker must
        // list every font alphabetically by that name.
        for (String file : new java.io.File("src/main/assets/fonts").list()) {
            fonts.add(file.substring(0, file.length() - 4));
        }
        java.util.Collections.sort(fonts);
        assertEquals(fonts, TestApp.texts(rows));
        ((android.view.ViewGroup) rows).getChildAt(fonts.indexOf("byekan")).performClick();
        TestApp.idle();
        // Choosing byekan stores the asset path, returns to the view screen, and the font row then
        // shows that path as its value.
        assertEquals("fonts/byekan.ttf", prefs("SitoTg_sh").getString("font_type", null));
        assertTrue(layout.getLastFragment() == view);
        assertEquals(Arrays.asList("Font", "fonts/byekan.ttf"), TestApp.texts(view.listView.getAdapter().getView(view.rowFont, null, view.listView)));
    }

    @Test
    public void chatSettingsShowsItsFontRowAndEveryToggleFlipsOneKey() {
        ChatSettingsFragment chat = open(new ChatSettingsFragment());
        // Nineteen rows; rowNotifications must be enabled for the click at the end to open the
        // font picker.
        assertEquals(19, chat.listView.getAdapter().getCount());
        assertTrue(chat.listView.getAdapter().isEnabled(chat.rowNotifications));
        TestApp.assertTogglesFlip(chat.listView, "SitoTg_sh");
        // Once every toggle has been flipped, the static fields already hold the new values
        // without a reload: useFrontSpeakerOnSensor reads true, and showGifAsVideo, true by
        // default per the next test, reads false.
        assertTrue(AppSettings.useFrontSpeakerOnSensor);
        assertFalse(AppSettings.showGifAsVideo);
        TestApp.clickListRow(chat.listView, chat.rowOfflineToast);
        // Item 1 of the picker opened by rowOfflineToast lands under touch_group_avatar.
        pick(chat, 1);
        assertEquals(1, prefs("SitoTg_sh").getInt("touch_group_avatar", 0));
        TestApp.clickListRow(chat.listView, chat.rowNotifications);
        assertTrue(layout.getLastFragment() instanceof FontSettingsFragment);
    }

    @Test
    public void appSettingsDefaultsAndReload() {
        // These read the in-memory defaults before anything is written in this test.
        assertFalse(AppSettings.voiceChanger);
        assertTrue(AppSettings.showGifAsVideo);
        assertTrue(AppSettings.showExactMembersAndViews);
        assertFalse(AppSettings.confirmBeforeSendVoice);
        assertTrue(AppSettings.confirmBeforeSendSticker);
        assertTrue(AppSettings.showDateToast);
        prefs("SitoTg_sh").edit().putBoolean("voice_changer", true).putBoolean("show_date_toast", false).commit();
        // reload rereads the stored preferences, so the two keys written above override the
        // defaults.
        AppSettings.reload();
        assertTrue(AppSettings.voiceChanger);
        assertFalse(AppSettings.showDateToast);

        assertEquals(48, Theme.plusTabsHeight);
        assertFalse(Theme.plusVerticalQuickBar);
        ChatSettingsFragment chat = open(new ChatSettingsFragment());
        // The field is forced false in memory just before loadPlusSettings, so the true read after
        // it comes from what loadPlusSettings loads, after the rowRecordingAudio click, along with
        // the tabsHeight of 40 written here.
        TestApp.clickListRow(chat.listView, chat.rowRecordingAudio);
        prefs("plusconfig").edit().putInt("tabsHeight", 40).commit();
        Theme.plusVerticalQuickBar = false;
        Theme.loadPlusSettings();
        assertEquals(40, Theme.plusTabsHeight);
        assertTrue(Theme.plusVerticalQuickBar);
    }

    @Test
    public void statusToastSettingsRowsAndPickers() {
        NotificationSettingsFragment toasts = open(new NotificationSettingsFragment());
        ListView list = toasts.listView;
        // The first row is a single-text header reading Messages.
        assertEquals(Arrays.asList("Messages"), TestApp.texts(list.getAdapter().getView(0, null, list)));
        TestApp.assertTogglesFlip(list, "SitoTg_sh");
        TestApp.clickListRow(list, toasts.hiddenMenuRow);
        // Item 0 of the position picker is stored as 0; reading with a default of 1 makes the
        // assertion fail if nothing was written, and the row then shows Left.
        pick(toasts, 0);
        assertEquals(0, prefs("SitoTg_sh").getInt("oastNotificationPosition", 1));
        assertEquals("Left", TestApp.texts(list.getAdapter().getView(toasts.hiddenMenuRow, null, list)).get(1));

        assertEquals("Notification padding", TestApp.texts(list.getAdapter().getView(toasts.toastPaddingRow, null, list)).get(0));
        TestApp.clickListRow(list, toasts.toastPaddingRow);
        // The padding picker writes both the plusconfig key and
        // Theme.plusToastNotificationPadding; the text size picker below writes its key and shows
        // the number as the row's second text.
        pickNumber(toasts, 30);
        assertEquals(30, prefs("plusconfig").getInt("toastNotificationPadding", 0));
        assertEquals(30, Theme.plusToastNotificationPadding);
        TestApp.clickListRow(list, toasts.toastTextSizeRow);
        pickNumber(toasts, 18);
        assertEquals(18, prefs("plusconfig").getInt("toastNotificationSize", 0));
        assertEquals(Arrays.asList("Notification text size", "18"), TestApp.texts(list.getAdapter().getView(toasts.toastTextSizeRow, null, list)));
    }

    @Test
    public void anotherUsersStatusShowsAsTheToastTheSettingsAsk() {
        server.addUser(100, "Ann", "Lee", "ann", false);
        server.addMessage(100, 100, "hi", true);
        org.telegram.messenger.MessagesController.getInstance(0).loadDialogs(0, 100, false);
        server.reportUserAction(100, new TLRPC.TL_sendMessageTypingAction());
        TestApp.idle();
        // With the stored defaults a typing report raises no toast.
        assertNull(ShadowToast.getLatestToast());

        // With ActiveNotification on, position 0 and NotifInBottom set, toasts appear at LEFT |
        // BOTTOM, and both the typing and the online reports show Ann's full name.
        prefs("SitoTg_sh").edit().putBoolean("ActiveNotification", true).putInt("oastNotificationPosition", 0).putBoolean("NotifInBottom", true).commit();
        server.reportUserAction(100, new TLRPC.TL_sendMessageTypingAction());
        TestApp.idle();
        assertEquals("Ann Lee is typing", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.LEFT | Gravity.BOTTOM, ShadowToast.getLatestToast().getGravity());
        server.reportUserStatus(100, true);
        TestApp.idle();
        assertEquals("Ann Lee is online", ShadowToast.getTextOfLatestToast());

        prefs("SitoTg_sh").edit().putBoolean("senFileToast", false).commit();
        // ShadowToast.reset drops the earlier toast, so the null checks below mean no new toast:
        // with senFileToast off a document upload gives none, and with onlyFav on Ann going
        // offline gives none either.
        ShadowToast.reset();
        server.reportUserAction(100, new TLRPC.TL_sendMessageUploadDocumentAction());
        TestApp.idle();
        assertNull(ShadowToast.getLatestToast());
        prefs("SitoTg_sh").edit().putBoolean("onlyFav", true).commit();
        server.reportUserStatus(100, false);
        TestApp.idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void extraSettingsRowsTogglesDialogsAndTheAnswerText() {
        ExtraSettingsFragment extra = open(new ExtraSettingsFragment());
        ListView list = extra.listView;
        // 33 rows; fontRow shows the single text Swipe to reply.
        assertEquals(33, list.getAdapter().getCount());
        assertEquals(Arrays.asList("Swipe to reply"), TestApp.texts(list.getAdapter().getView(extra.fontRow, null, list)));
        TestApp.assertTogglesFlip(list, "SitoTg_sh");
        TestApp.clickListRow(list, extra.voiceChangerDialogRow);
        // Two list dialogs store their picks: item 3 under voicechanger and item 1 under
        // HiddenKeyRow.
        pick(extra, 3);
        assertEquals(3, prefs("SitoTg_sh").getInt("voicechanger", 0));
        TestApp.clickListRow(list, extra.directShareRow);
        pick(extra, 1);
        assertEquals(1, prefs("SitoTg_sh").getInt("HiddenKeyRow", 0));
        ((EditText) list.getAdapter().getView(extra.editTextRow, null, list)).setText("Back soon");
        // Setting text on the editTextRow view is enough for PasscodeStore to return it, with no
        // separate save step.
        assertEquals("Back soon", PasscodeStore.getAnsweringMachineAnswer());
        TestApp.clickListRow(list, extra.rowCount);
        assertTrue(layout.getLastFragment() instanceof FontSettingsFragment);
    }

    @Test
    public void setNewPassStoresAPasscodeOfFiveOrMoreTypedTwice() {
        ExtraSettingsFragment extra = open(new ExtraSettingsFragment());
        // getPass still returns default here, as asserted below, and this row opens SetNewPass at
        // once; the next test stores a passcode first and gets a passcode dialog instead.
        TestApp.clickListRow(extra.listView, extra.confirmBeforeSendVoiceRow);
        SetNewPass setPass = (SetNewPass) layout.getLastFragment();
        EditText first = setPass.fragmentView.findViewById(R.id.txt_03);
        EditText second = setPass.fragmentView.findViewById(R.id.txt_04);
        View save = setPass.fragmentView.findViewById(R.id.profile_online);
        first.setText("abcd");
        second.setText("abcd");
        // Length is checked before matching: two equal four-character codes are refused for
        // length, then two different five-character codes for mismatch, and the stored passcode
        // stays default.
        save.performClick();
        assertEquals("The passcode must have at least 5 characters", ShadowToast.getTextOfLatestToast());
        first.setText("abcde");
        second.setText("abcdf");
        save.performClick();
        assertEquals("The two passcodes do not match", ShadowToast.getTextOfLatestToast());
        assertEquals("default", PasscodeStore.getPass());
        second.setText("abcde");
        // Two equal codes of five characters are saved, and saving closes SetNewPass back to the
        // extra screen.
        save.performClick();
        TestApp.idle();
        assertEquals("abcde", PasscodeStore.getPass());
        assertTrue(layout.getLastFragment() == extra);
    }

    @Test
    public void passcodeDialogsCheckTheStoredPasscode() {
        // The passcode both dialogs below compare against.
        PasscodeStore.setPass("abcde");
        ExtraSettingsFragment extra = open(new ExtraSettingsFragment());
        TestApp.clickListRow(extra.listView, extra.confirmBeforeSendStickerRow);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.passcode_input);
        View confirm = dialog.findViewById(R.id.dialog_confirm);
        // The sticker row's dialog rejects empty input, then a wrong code; the stored code
        // dismisses it without opening another screen.
        confirm.performClick();
        assertEquals("Type your passcode first", ShadowToast.getTextOfLatestToast());
        input.setText("wrong");
        confirm.performClick();
        assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());
        input.setText("abcde");
        confirm.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(layout.getLastFragment() == extra);

        TestApp.clickListRow(extra.listView, extra.confirmBeforeSendVoiceRow);
        dialog = ShadowDialog.getLatestDialog();
        // The voice row's dialog has its own empty-input message, and the right code opens
        // SetNewPass with a short toast.
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertEquals("Please enter your passcode", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.passcode_input)).setText("abcde");
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(layout.getLastFragment() instanceof SetNewPass);
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
