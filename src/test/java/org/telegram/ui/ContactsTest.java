/*
 * Robolectric tests drive the contacts screen through the real launch activity against an
 * in-process messenger server, then check both the rendered list and the server records. setUp
 * resets the server and seeds four contacts that differ in their mutual, online and block flags,
 * one non-contact, a group and two messages. Only after that does it start the activity, so the
 * first load sees exactly this data. Helpers open the screen from the drawer, find a row by its
 * visible name and tap or long-press it. Results are read back from the adapter's users, from the
 * row texts or from the server's own history.
 */
package org.telegram.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tools.ContactsFragment;
import com.tools.flags.FeatureFlags;
import com.tools.flags.SettingColors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.Components.RecyclerListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.MessengerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The contacts screen on a mutual online contact (Ann), a non-mutual offline one (Bob), one who
 * blocked the account (Cleo) and a blocked online one (Dan); Eve is no contact.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private MessengerServer server;
    private LaunchActivity activity;
    private ActionBarLayout layout;
    /**
     * Seeded contact records kept as fields, so tests can assert on the flags and names the UI
     * changed on the server (blocked, contact, first_name).
     */
    private MessengerServer.UserRecord ann, bob, cleo, dan;
    /**
     * The group created with id 10, which the dialog-level calls and picks address as -10.
     */
    private MessengerServer.ChatRecord team;

    @Before
    public void setUp() {
        // The reset comes first so that records, messages and flags from an earlier test cannot
        // leak into this one.
        server = TestApp.resetServer();
        // The kill switch is static, and one test sets it to true partway through, so every test
        // starts by clearing it.
        FeatureFlags.killSwitch = false;
        ann = contact(200, "Ann", "Lee", true, true);
        bob = contact(201, "Bob", "Stone", false, false);
        cleo = contact(202, "Cleo", "Park", true, true);
        // Cleo stays mutual and online in the record, yet the list is expected to show "last seen
        // a long time ago" for her.
        cleo.blocked_me = true;
        dan = contact(203, "Dan", "Ray", false, true);
        // Dan is online and also blocked, so the list is expected to show "blocked" as his status
        // instead of "online".
        dan.blocked = true;
        // Eve is added without the contact flag, so she must stay out of every contacts list
        // below.
        server.addUser(204, "Eve", "Moss", "eve", false);
        team = server.addChat(10, "Team", "group");
        // A group message at date 1000 and a newer private one at 1001 give two dialogs in a fixed
        // order.
        server.addMessage(-10, 204, "meeting", false).date = 1000;
        server.addMessage(204, 204, "hi", false).date = 1001;
        // The activity starts after all seeding so that its first load reads the complete data
        // set.
        activity = TestApp.start();
        layout = TestApp.layout(activity);
    }

    /**
     * Adds a user through the server and sets contact, mutual and online directly on the returned
     * record, which the client reads when it loads.
     */
    private MessengerServer.UserRecord contact(int id, String first, String last, boolean mutual, boolean online) {
        MessengerServer.UserRecord user = server.addUser(id, first, last, null, false);
        user.contact = true;
        user.mutual = mutual;
        user.online = online;
        return user;
    }

    private ContactsFragment openFromDrawer() {
        // The action bar's back button on the main screen opens the drawer, where the Contacts
        // item is then clicked by its text.
        TestApp.find(layout, ActionBar.class).getBackButton().performClick();
        TestApp.click(activity.getDrawerLayoutContainer().getDrawerLayout(), "Contacts");
        // The screen that was just pushed is the layout's last fragment, so the cast holds only
        // right after the drawer click.
        return (ContactsFragment) layout.getLastFragment();
    }

    /**
     * First names in adapter order, which is the list as currently filtered, without section
     * letters or status lines.
     */
    private static List<String> names(ContactsFragment fragment) {
        ArrayList<String> names = new ArrayList<>();
        for (TLRPC.User user : fragment.contactsAdapter.users) {
            names.add(user.first_name);
        }
        return names;
    }

    private static View row(ContactsFragment fragment, String name) {
        // The matched text view sits directly inside the row, so its parent is the whole row used
        // for the touch coordinates.
        return (View) TestApp.findText(fragment.listView, name).getParent();
    }

    private static void tap(ContactsFragment fragment, String name) {
        View row = row(fragment, name);
        // Touches 10 px inside the row's top-left corner, so the tap goes through the list's own
        // touch handling as a user tap would.
        TestApp.tap(fragment.listView, row.getLeft() + 10, row.getTop() + 10);
    }

    /** Long-presses the contact's row and picks the option. */
    private static void option(ContactsFragment fragment, String name, String option) {
        View row = row(fragment, name);
        // The long press opens the contact's options dialog, which the next line clicks by the
        // option's text.
        TestApp.longPress(fragment.listView, row.getLeft() + 10, row.getTop() + 10);
        TestApp.click(ShadowDialog.getLatestDialog(), option);
    }

    /** Taps the chat in the picker and returns the alert it asks. */
    private List<String> pick(long dialogId) {
        // Options that need a target chat push the chat list as a picker, which is the top
        // fragment at this point.
        PoshActivitySel picker = (PoshActivitySel) layout.getLastFragment();
        View row = TestApp.dialogRow(picker.listView, dialogId);
        // The tap lands 20 px from the row's right edge, away from the avatar on the left.
        TestApp.tap(picker.listView, row.getWidth() - 20, row.getTop() + 10);
        // Returns every text of the confirmation dialog so that callers can check the question
        // without depending on its layout.
        return TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void filter(ContactsFragment fragment, String item) {
        // The filter menu item opens a dialog that lists the filter names, and the item is picked
        // by its text.
        TestApp.menu(fragment, ContactsFragment.filter_button);
        TestApp.click(ShadowDialog.getLatestDialog(), item);
    }

    /** The newest message of the dialog as the server keeps it, or null. */
    private TLRPC.Message lastMessage(long dialogId) {
        // Asks the server directly with a one-message history request, so the check does not rely
        // on what the client cached.
        TLRPC.TL_messages_getHistory req = new TLRPC.TL_messages_getHistory();
        req.peer = dialogId;
        req.limit = 1;
        ArrayList<TLRPC.Message> messages = ((TLRPC.TL_messages_messages) server.handle(req)).messages;
        // An empty history gives null, which the invite test uses to show that a contact received
        // nothing.
        return messages.isEmpty() ? null : messages.get(0);
    }

    @Test
    public void listShowsTheContactsByLetterAndATapOpensTheChat() {
        ContactsFragment fragment = openFromDrawer();
        // Each contact contributes three texts: its section letter, its full name and its status
        // line. The status shows the block state ahead of presence.
        assertEquals(Arrays.asList("A", "Ann Lee", "online", "B", "Bob Stone", "offline", "C", "Cleo Park", "last seen a long time ago",
                "D", "Dan Ray", "blocked"), TestApp.texts(fragment.listView));
        tap(fragment, "Bob Stone");
        // Opening from the drawer stacks the chat on top of the contacts screen, so pressing back
        // returns to contacts.
        assertEquals("Bob Stone", layout.getLastFragment().actionBar.getTitle().toString());
        activity.onBackPressed();
        assertTrue(layout.getLastFragment() instanceof ContactsFragment);

        // From the chat list's floating button the chat takes the contacts' place.
        activity.onBackPressed();
        ((PoshActivitySel) layout.getLastFragment()).floatingButton.performClick();
        // Idling lets the fragment push finish before the row is tapped.
        TestApp.idle();
        tap((ContactsFragment) layout.getLastFragment(), "Ann Lee");
        assertEquals("Ann Lee", layout.getLastFragment().actionBar.getTitle().toString());
        activity.onBackPressed();
        // Here back lands on the chat list, which shows that this path replaced the contacts
        // screen instead of stacking the chat on it.
        assertTrue(layout.getLastFragment() instanceof PoshActivitySel);
    }

    @Test
    public void filterNarrowsTheListAndNamesItInTheColouredSubtitle() {
        ContactsFragment fragment = openFromDrawer();
        // With the switch on, the subtitle must not take the setting colour. The colour is read
        // right after filtering because it is applied when the filter is set.
        FeatureFlags.killSwitch = true;
        filter(fragment, "Mutual contacts");
        assertEquals(Arrays.asList("Ann", "Cleo"), names(fragment));
        TextView subtitle = (TextView) TestApp.findText(fragment.actionBar, "Mutual contacts");
        int plainColor = subtitle.getCurrentTextColor();
        assertTrue(plainColor != SettingColors.subtitleColor);
        FeatureFlags.killSwitch = false;

        // The same subtitle view is kept, so once the switch is cleared, the next filter recolours
        // it to the setting colour.
        filter(fragment, "Non-mutual contacts");
        assertEquals(Arrays.asList("Bob", "Dan"), names(fragment));
        assertEquals(SettingColors.subtitleColor, subtitle.getCurrentTextColor());
        filter(fragment, "Online contacts");
        // Dan is online and blocked, so the online filter still includes him, while offline Bob is
        // left out.
        assertEquals(Arrays.asList("Ann", "Dan"), names(fragment));
        // Bob goes online only on the server. After idling, the same filter is applied again to
        // show that the status update reached the list.
        server.reportUserStatus(bob.id, true);
        TestApp.idle();
        filter(fragment, "Online contacts");
        assertEquals(Arrays.asList("Ann", "Bob", "Dan"), names(fragment));
        filter(fragment, "Contacts who blocked me");
        assertEquals(Arrays.asList("Cleo"), names(fragment));
        // Only one section letter remains, so the letters are built from the filtered list.
        assertEquals(Arrays.asList("C", "Cleo Park", "last seen a long time ago"), TestApp.texts(fragment.listView));
        filter(fragment, "All contacts");
        assertEquals(Arrays.asList("Ann", "Bob", "Cleo", "Dan"), names(fragment));
        // Choosing all contacts removes the filter name, so the subtitle is no longer shown.
        assertFalse(subtitle.isShown());
    }

    @Test
    public void blockedUsersScreenUnblocksAfterConfirm() {
        ContactsFragment fragment = openFromDrawer();
        // This item opens a separate blocked-users screen instead of filtering the list in place.
        filter(fragment, "Blocked users");
        BlockedUsersActivity blocked = (BlockedUsersActivity) layout.getLastFragment();
        RecyclerListView list = TestApp.find(blocked.fragmentView, RecyclerListView.class);
        assertEquals(Arrays.asList("Dan Ray"), TestApp.texts(list));
        // A tap at (10, 10) hits the first and only row, Dan's.
        TestApp.tap(list, 10, 10);
        DialogActionsTest.confirm();
        assertFalse(dan.blocked);
        // Once the last user is unblocked, the screen shows its empty text in place of the list.
        assertEquals(Arrays.asList("No blocked users"), TestApp.texts(blocked.fragmentView));
        activity.onBackPressed();
        TestApp.idle();
        // Back on contacts, Dan's status line (index 1, after the name) switches from blocked to
        // his presence, online.
        assertEquals("online", TestApp.texts(row(fragment, "Dan Ray")).get(1));
    }

    @Test
    public void sendContactGivesItToThePickedChat() {
        ContactsFragment fragment = openFromDrawer();
        option(fragment, "Bob Stone", "Send contact");
        // The group is picked by its dialog id -10, and the question names its title.
        assertTrue(pick(-10).contains("Send this contact to the group Team?"));
        DialogActionsTest.confirm();

        // After confirming, the picker closes, so contacts is the top fragment again.
        assertTrue(layout.getLastFragment() instanceof ContactsFragment);
        // The server's newest message in the group carries Bob's user id 201 as contact media.
        assertEquals(201, lastMessage(-10).media.user_id);
        // The client's stored last message for dialog -10 shows the contact's name as its text.
        assertEquals("Bob Stone", MessagesController.getInstance(0).dialogMessage.get(-10L).messageText.toString());
    }

    @Test
    public void blockThenUnblockRestoresTheContact() {
        ContactsFragment fragment = openFromDrawer();
        option(fragment, "Bob Stone", "Block");
        // Blocking asks first, and the flag changes only once the alert is confirmed.
        assertTrue(TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Are you sure you want to block this contact?"));
        DialogActionsTest.confirm();
        assertTrue(bob.blocked);
        // The status line of the offline contact becomes "blocked".
        assertEquals("blocked", TestApp.texts(row(fragment, "Bob Stone")).get(1));

        option(fragment, "Bob Stone", "Unblock");
        DialogActionsTest.confirm();
        assertFalse(bob.blocked);
        // The client's blocked set is cleared as well, not only the server record.
        assertFalse(MessagesController.getInstance(0).blockedUsers.contains(201));
        // With the block gone, the status falls back to Bob's presence, offline.
        assertEquals("offline", TestApp.texts(row(fragment, "Bob Stone")).get(1));
    }

    @Test
    public void hideChatOnlyShowsTheNotice() {
        ContactsFragment fragment = openFromDrawer();
        // For a contact this option only shows a notice; the test checks the notice text and
        // nothing else.
        option(fragment, "Ann Lee", "Hide chat");
        assertTrue(TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Chat hiding is on. Long-press a chat in the list to hide it."));
    }

    @Test
    public void editSavesTheNamesToTheContact() {
        ContactsFragment fragment = openFromDrawer();
        option(fragment, "Bob Stone", "Edit contact");
        ContactAddActivity edit = (ContactAddActivity) layout.getLastFragment();
        // The first EditText on the edit screen is the first-name field, prefilled with the
        // current name.
        EditText first = TestApp.find(edit.fragmentView, EditText.class);
        assertEquals("Bob", first.getText().toString());
        first.setText("Robert");
        TestApp.click(edit.fragmentView, "Done");

        // Done writes the new name to the server record and closes the edit screen.
        assertEquals("Robert", bob.first_name);
        assertTrue(layout.getLastFragment() instanceof ContactsFragment);
        // Renamed to Robert, the contact moves under R after A, C and D. Three texts per contact
        // put it at positions 9 to 11, hence subList(9, 12).
        assertEquals(Arrays.asList("R", "Robert Stone", "offline"), TestApp.texts(fragment.listView).subList(9, 12));
    }

    @Test
    public void deleteRemovesTheContactAfterConfirm() {
        ContactsFragment fragment = openFromDrawer();
        option(fragment, "Bob Stone", "Delete contact");
        DialogActionsTest.confirm();
        // Delete clears the server's contact flag, and the adapter drops the row without reopening
        // the screen.
        assertFalse(bob.contact);
        assertEquals(Arrays.asList("Ann", "Cleo", "Dan"), names(fragment));
    }

    @Test
    public void addToGroupAddsTheContactToThePickedGroup() {
        ContactsFragment fragment = openFromDrawer();
        option(fragment, "Ann Lee", "Add to group");
        // The question names both the contact and the group's title.
        assertTrue(pick(-10).contains("Add Ann Lee to the group Team?"));
        DialogActionsTest.confirm();
        // The server's member list of the group now holds Ann's id 200.
        assertTrue(team.members.contains(200));
        assertTrue(layout.getLastFragment() instanceof ContactsFragment);
    }

    @Test
    public void shortcutOpensTheContactsChat() {
        ContactsFragment fragment = openFromDrawer();
        option(fragment, "Ann Lee", "Add shortcut");
        // The pinned shortcuts are read back from the system ShortcutManager, and the first one
        // must be labelled with the contact's name.
        List<ShortcutInfo> pinned = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals("Ann Lee", pinned.get(0).getShortLabel().toString());

        Intent intent = pinned.get(0).getIntent();
        // A fresh LaunchActivity built from the shortcut's intent must open straight into that
        // contact's chat.
        LaunchActivity opened = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        TestApp.idle();
        assertEquals("Ann Lee", TestApp.layout(opened).getLastFragment().actionBar.getTitle().toString());
    }

    @Test
    public void selectAllThenDeleteRemovesExactlyTheShownContacts() {
        ContactsFragment fragment = openFromDrawer();
        // Under the non-mutual filter only Bob and Dan are shown, so select-all must take exactly
        // those two.
        filter(fragment, "Non-mutual contacts");
        TestApp.menu(fragment, ContactsFragment.select_all_button);
        assertEquals(2, fragment.selectedUsers.size());
        TestApp.menu(fragment, ContactsFragment.delete_button);
        DialogActionsTest.confirm();

        assertFalse(bob.contact);
        assertFalse(dan.contact);
        assertTrue(ann.contact && cleo.contact);
        // After the delete, the selection is emptied.
        assertTrue(fragment.selectedUsers.isEmpty());
        // Switching back to all contacts shows that only the two selected contacts were removed.
        filter(fragment, "All contacts");
        assertEquals(Arrays.asList("Ann", "Cleo"), names(fragment));
    }

    @Test
    public void selectAllWhileSearchingTakesTheResultsAndLeavesTheSearch() {
        ContactsFragment fragment = openFromDrawer();
        TestApp.menu(fragment, ContactsFragment.search_button);
        // The query "an" matches Ann and Dan. Search results show the name and status without
        // section letters.
        TestApp.find(fragment.actionBar, EditText.class).setText("an");
        TestApp.idle();
        assertEquals(Arrays.asList("Ann Lee", "online", "Dan Ray", "blocked"), TestApp.texts(fragment.listView));
        TestApp.menu(fragment, ContactsFragment.select_all_button);

        // Selection keys are user ids in shown order, 200 and 203.
        assertEquals(Arrays.asList(200, 203), new ArrayList<>(fragment.selectedUsers.keySet()));
        assertFalse(fragment.actionBar.isSearchFieldVisible());
        // Select-all also closes the search, so the adapter is back to all four contacts.
        assertEquals(4, fragment.contactsAdapter.users.size());
        // While contacts are selected a tap takes one back instead of opening its chat.
        tap(fragment, "Dan Ray");
        // Tapping the selected Dan removes only id 203 and opens no chat.
        assertEquals(Arrays.asList(200), new ArrayList<>(fragment.selectedUsers.keySet()));
        assertTrue(layout.getLastFragment() instanceof ContactsFragment);
    }

    @Test
    public void inviteClampsTheNumberAndSendsTheLinkToThatManyContacts() {
        ContactsFragment fragment = openFromDrawer();
        TestApp.menu(fragment, ContactsFragment.invite_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText number = TestApp.find(dialog.getWindow().getDecorView(), EditText.class);
        number.setText("500");
        // Typing 500 is clamped to 300.
        assertEquals("300", number.getText().toString());
        number.setText("002");
        // "002" is normalised to 2, so the invite goes to two contacts.
        assertEquals("2", number.getText().toString());
        DialogActionsTest.confirm();

        // With a count of 2, the link goes to the first two contacts by id, 200 and 201, while 202
        // gets no message.
        assertTrue(lastMessage(200).message.startsWith("Join me on this messenger: "));
        assertTrue(lastMessage(201).message.startsWith("Join me on this messenger: "));
        assertNull(lastMessage(202));
        // Sending to Bob also creates his dialog in the client.
        assertTrue(MessagesController.getInstance(0).dialogs_dict.containsKey(201L));
    }
}
