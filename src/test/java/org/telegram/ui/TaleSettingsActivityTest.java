/*
 * Drives the tools settings screen under Robolectric against an in-process messenger server. Each
 * test starts from a reset server and a freshly started app, and opens the screen from the drawer.
 * It then acts on list rows through the row indexes the screen exposes. Results are checked in the
 * "SitoTg_sh" preferences, the passcode and hidden-chat stores, the server's history, and what the
 * list or chat list draws. Rows are drawn afresh through the adapter, so each assertion sees what
 * the stored state now yields rather than a cached view.
 */
package org.telegram.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.tools.FontSettingsFragment;
import com.tools.TagSettingsFragment;
import com.tools.settings2.HiddenDialogs;
import com.tools.settings2.PasscodeStore;
import com.tools.tabs.TabsSettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

import java.util.ArrayList;

import server.MessengerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TaleSettingsActivityTest {

    private MessengerServer server;
    private LaunchActivity activity;
    private TaleSettingsActivity hub;

    @Before
    public void setUp() {
        // The reset must come before start, so the started app reads emptied stores and an empty
        // server instead of an earlier test's state.
        server = TestApp.resetServer();
        activity = TestApp.start();
        hub = (TaleSettingsActivity) TestApp.openFromDrawer(activity, "Tools settings");
    }

    /**
     * The preferences file the screen's switches and choices write to. Tests read it directly to
     * see what a tap stored.
     */
    private SharedPreferences prefs() {
        return ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
    }

    /**
     * Clicks through the list's own listener and returns the top fragment. That is the opened
     * screen when the row navigates, or the settings screen itself when it only toggles or shows a
     * dialog.
     */
    private BaseFragment tap(int row) {
        TestApp.clickListRow(hub.listView, row);
        return TestApp.layout(activity).getLastFragment();
    }

    /**
     * Visible texts of the row joined by "|". For example, a title and its chosen value give
     * "Voice effect|Deep".
     */
    private String shown(int row) {
        return String.join("|", TestApp.texts(hub.listView.getAdapter().getView(row, null, hub.listView)));
    }

    @Test
    public void togglesFlipTheirKeysAndReadBackAfterReopening() {
        assertEquals("Swipe to reply", shown(hub.SwipeRow));
        // Every enabled switch row is flipped once, so the reads below show that the Shamsi key
        // starts true and the answering key starts false.
        TestApp.assertTogglesFlip(hub.listView, "SitoTg_sh");
        assertFalse(prefs().getBoolean("ShamsiRow", true));
        assertTrue(prefs().getBoolean("txtanswering", false));
        // Closing and reopening the screen makes the switches come from the stored keys, not from
        // the views the first screen built.
        hub.finishFragment();
        TestApp.idle();
        TaleSettingsActivity again = (TaleSettingsActivity) TestApp.openFromDrawer(activity, "Tools settings");
        View shamsi = again.listView.getAdapter().getView(again.ShamsiRow, null, again.listView);
        assertFalse(TestApp.checked(shamsi));
        assertTrue(TestApp.checked(again.listView.getAdapter().getView(again.ActiveAnswer, null, again.listView)));
    }

    @Test
    public void entriesOpenTheirScreens() {
        // Pairs of row index and expected screen class. Two classes share the name
        // NotificationSettingsFragment, so their full package names keep them apart.
        Object[][] entries = {{hub.setFontSelect, FontSettingsFragment.class}, {hub.TabSetting, TabsSettingsFragment.class},
                {hub.niceWriterSetting, com.tools.NotificationSettingsFragment.class}, {hub.ChanneleManager, TagSettingsFragment.class},
                {hub.NotificationToastRow, com.tools.settings.NotificationSettingsFragment.class}, {hub.setNewPasswordRow, SetNewPass.class}};
        for (Object[] entry : entries) {
            BaseFragment shown = tap((Integer) entry[0]);
            assertEquals(entry[1], shown.getClass());
            // Each opened screen is closed so the next tap lands on the settings list again.
            shown.finishFragment();
            TestApp.idle();
        }
    }

    @Test
    public void choicesStoreTheIndexAndShowIt() {
        tap(hub.groupPopupNotificationRow);
        TestApp.click(hub.visibleDialog, "Deep");
        // The stored value is the option's position in the dialog, 3 for "Deep", while the row
        // shows its label.
        assertEquals(3, prefs().getInt("voicechanger", 0));
        assertEquals("Voice effect|Deep", shown(hub.groupPopupNotificationRow));
        tap(hub.HiddenKeyRow);
        TestApp.click(hub.visibleDialog, "New chat icon");
        assertEquals(1, prefs().getInt("HiddenKeyRow", 0));
        assertEquals("Hidden chats button icon|New chat icon", shown(hub.HiddenKeyRow));
    }

    @Test
    public void passcodeRowsAskForThePasscode() {
        // The user is put both on the server and in the local controller, so the locked-chat list
        // can show "Ann Lee".
        server.addUser(100, "Ann", "Lee", "ann", false);
        TLRPC.User ann = new TLRPC.TL_user();
        ann.id = 100;
        ann.first_name = "Ann";
        ann.last_name = "Lee";
        ArrayList<TLRPC.User> users = new ArrayList<>();
        users.add(ann);
        hub.getMessagesController().putUsers(users, false);
        PasscodeStore.setPass("1234");
        HiddenDialogs.setLocked("100", true);

        tap(hub.setNewPasswordRow);
        EditText field = TestApp.find(hub.visibleDialog.getWindow().getDecorView(), EditText.class);
        // A wrong code only shows a toast and leaves the dialog open, so the same field is reused
        // for the right code.
        field.setText("9");
        TestApp.click(hub.visibleDialog, "OK");
        assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());
        field.setText("1234");
        TestApp.click(hub.visibleDialog, "OK");
        assertEquals(SetNewPass.class, TestApp.layout(activity).getLastFragment().getClass());
        TestApp.layout(activity).getLastFragment().finishFragment();
        TestApp.idle();

        tap(hub.listSecurityRow);
        TestApp.find(hub.visibleDialog.getWindow().getDecorView(), EditText.class).setText("1234");
        TestApp.click(hub.visibleDialog, "OK");
        // After the passcode, the dialog lists locked chats. Tapping Ann unlocks chat 100.
        TestApp.click(hub.visibleDialog, "Ann Lee");
        assertFalse(HiddenDialogs.isLocked("100"));
    }

    @Test
    public void answerTextIsKeptAsTyped() {
        EditText box = (EditText) hub.listView.getAdapter().getView(hub.EditBox, null, hub.listView);
        assertEquals("I am not available right now. I will answer later.", box.getText().toString());
        box.setText("Back soon");
        // Typing writes straight through to the store, with no separate save step.
        assertEquals("Back soon", PasscodeStore.getAnsweringMachineAnswer());
        assertEquals("Back soon", ((EditText) hub.listView.getAdapter().getView(hub.EditBox, null, hub.listView)).getText().toString());
    }

    /** Messages of the dialog sent by the self user. */
    private int replies(long dialogId) {
        // Fetches up to 100 messages of the dialog. Each outgoing one must equal the current
        // answer text, and their count is returned.
        TLRPC.TL_messages_getHistory req = new TLRPC.TL_messages_getHistory();
        req.peer = dialogId;
        req.limit = 100;
        int count = 0;
        for (TLRPC.Message message : ((TLRPC.TL_messages_messages) server.handle(req)).messages) {
            if (message.out) {
                assertEquals(PasscodeStore.getAnsweringMachineAnswer(), message.message);
                count++;
            }
        }
        return count;
    }

    @Test
    public void answeringMachineRepliesOncePerChatWhileOn() {
        server.addUser(200, "Bob", null, "bob", false);
        server.addUser(201, "Cid", null, "cid", false);
        server.receiveMessage(200, "are you there?");
        TestApp.idle();
        // A message that arrives while the answering machine is off gets no reply.
        assertEquals(0, replies(200));

        // One tap switches it on. Two messages from 200 still give one reply, while 201 gets its
        // own.
        tap(hub.ActiveAnswer);
        server.receiveMessage(200, "hello?");
        server.receiveMessage(200, "anyone?");
        server.receiveMessage(201, "hi");
        TestApp.idle();
        assertEquals(1, replies(200));
        assertEquals(1, replies(201));
        // The reply also becomes the last message the chat list keeps for dialog 200.
        assertEquals("I am not available right now. I will answer later.",
                hub.getMessagesController().dialogMessage.get(200L).messageText.toString());

        // A second tap switches it off, so the new chat 202 stays unanswered.
        tap(hub.ActiveAnswer);
        server.addUser(202, "Dan", null, "dan", false);
        server.receiveMessage(202, "hi");
        TestApp.idle();
        assertEquals(0, replies(202));
    }

    @Test
    public void chatListDatesAreSolarHijriWhileShamsiIsOn() {
        hub.finishFragment();
        server.addUser(100, "Ann", "Lee", "ann", false);
        // The message is added before a new activity starts so its chat list loads it. Shamsi is
        // on by default, so the date first shows in the Solar Hijri form.
        server.addMessage(100, 100, "hi", true).date = 1700049600;
        activity = TestApp.start();
        assertTrue(TestApp.texts(activity.getWindow().getDecorView()).contains("24 \u0622\u0628\u0627\u0646"));
        hub = (TaleSettingsActivity) TestApp.openFromDrawer(activity, "Tools settings");
        // One tap turns Shamsi off. Closing the screen returns to the chat list, which now shows
        // "15 Nov".
        tap(hub.ShamsiRow);
        hub.finishFragment();
        TestApp.idle();
        assertTrue(TestApp.texts(activity.getWindow().getDecorView()).contains("15 Nov"));
    }
}
