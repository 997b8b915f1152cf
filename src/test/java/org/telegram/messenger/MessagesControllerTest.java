/*
 * Exercises MessagesController against the in-process MessengerServer: dialog loading and paging,
 * pinning, read and unread marks, deleting dialogs, leaving chats, blocking, message pages and
 * seeding from a JSON file. setUp clears the seed property, resets server and controller and drops
 * the current user, and tearDown clears the property again, so each test starts from an empty
 * server unless it seeds one. Dialog ids follow the sign seen in the assertions: users positive,
 * chats the negated chat id.
 */
package org.telegram.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.TestApp;

import java.util.ArrayList;
import java.util.Arrays;

import server.MessengerServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesControllerTest {

    private MessengerServer server;
    private MessagesController controller;
    private int self;

    @Before
    public void setUp() {
        System.clearProperty("messenger.seed");
        server = MessengerServer.getInstance(0);
        server.reset();
        controller = MessagesController.getInstance(0);
        controller.cleanup();
        UserConfig.getInstance(0).setCurrentUser(null);
        self = server.getSelfId();
    }

    @After
    public void tearDown() {
        System.clearProperty("messenger.seed");
    }

    /** A user, a bot, a basic group, a supergroup and a channel, newest last. */
    private void seedOneOfEach() {
        // Message dates rise from 1000 to 1004 in this order, so newest first the dialogs sort as
        // 101, -30, -20, -10, 100.
        server.addUser(100, "Ann", "Lee", "ann", false);
        server.addUser(101, "Helper", null, "helper_bot", true);
        server.addChat(10, "Team", "group");
        server.addChat(20, "Club", "supergroup");
        server.addChat(30, "News", "channel");
        server.addMessage(100, 100, "hi", true).date = 1000;
        server.addMessage(-10, 100, "meeting", false).date = 1001;
        server.addMessage(-20, 100, "welcome", false).date = 1002;
        server.addMessage(-30, 0, "post", true).date = 1003;
        server.addMessage(101, 101, "ready", true).date = 1004;
    }

    @Test
    public void loadDialogsPagesInOrderAndSplitsByType() {
        seedOneOfEach();
        // The first page of three takes the newest dialogs; the second call continues after them
        // and, finding only two left, sets both end flags.
        controller.loadDialogs(0, 3, true);
        assertEquals(Arrays.asList(101L, -30L, -20L), TestApp.ids(controller.dialogs));
        assertFalse(controller.dialogsEndReached);

        controller.loadDialogs(-1, 3, false);
        assertEquals(Arrays.asList(101L, -30L, -20L, -10L, 100L), TestApp.ids(controller.dialogs));
        assertTrue(controller.dialogsEndReached && controller.serverDialogsEndReached);
        assertTrue(controller.getChat(20).megagroup);
        assertTrue(ChatObject.isChannel(controller.getChat(30)));
        assertFalse(ChatObject.isChannel(controller.getChat(10)));
        assertTrue(DialogObject.isChannel(controller.getDialog(-20)));
        assertFalse(DialogObject.isChannel(controller.getDialog(-10)));
        assertEquals("post", controller.dialogMessage.get(-30L).messageText.toString());

        // Besides the full list, each of the five dialogs is filed into one type list, and
        // dialogsAll holds all five.
        assertEquals(Arrays.asList(100L), TestApp.ids(controller.dialogsUsers));
        assertEquals(Arrays.asList(101L), TestApp.ids(controller.dialogsBots));
        assertEquals(Arrays.asList(-10L), TestApp.ids(controller.dialogsGroups));
        assertEquals(Arrays.asList(-20L), TestApp.ids(controller.dialogsMegaGroups));
        assertEquals(Arrays.asList(-30L), TestApp.ids(controller.dialogsChannels));
        assertEquals(5, controller.dialogsAll.size());
    }

    @Test
    public void pinnedDialogsComeFirstUpToTheLimit() {
        seedOneOfEach();
        server.addUser(102, "Bo", null, null, false);
        server.addMessage(102, 102, "yo", false).date = 900;
        // Bo's dialog at date 900 is the oldest, so it sorts last.
        controller.loadDialogs(0, 100, false);

        // After pinning 100 and then -10, -10 leads and 100 follows, ahead of the unpinned dialogs
        // in newest-first order.
        assertTrue(controller.pinDialog(100, true, null, -1));
        assertTrue(controller.pinDialog(-10, true, null, 0));
        assertEquals(Arrays.asList(-10L, 100L, 101L, -30L, -20L, 102L), TestApp.ids(controller.dialogs));
        assertTrue(controller.getDialog(100).pinned);

        assertTrue(controller.pinDialog(101, true, null, -1));
        assertTrue(controller.pinDialog(-20, true, null, -1));
        assertTrue(controller.pinDialog(-30, true, null, -1));
        // With five dialogs pinned canPinDialog(false) is false and a sixth pin is refused,
        // leaving 102 unpinned.
        assertFalse(controller.canPinDialog(false));
        assertFalse(controller.pinDialog(102, true, null, -1));
        assertFalse(controller.getDialog(102).pinned);

        // Each later pin landed at the front, giving -30, -20, 101, -10, 100; unpinning -10 and
        // reloading moves it among the unpinned, where its date 1001 puts it before 102.
        controller.pinDialog(-10, false, null, -1);
        controller.loadDialogs2(-1, 100, true);
        assertFalse(controller.getDialog(-10).pinned);
        assertEquals(Arrays.asList(-30L, -20L, 101L, 100L, -10L, 102L), TestApp.ids(controller.dialogs));
    }

    @Test
    public void readingAndMarkingUnreadReachTheServer() {
        server.addUser(100, "Ann", null, null, false);
        server.addMessage(100, 100, "one", true);
        server.addMessage(100, self, "mine", false);
        server.addMessage(100, 100, "two", true).mentioned = true;
        controller.loadDialogs(0, 100, false);
        TLRPC.TL_dialog dialog = controller.getDialog(100);
        // Only the two messages from user 100 count as unread, not the one from self; the
        // mentioned one gives one unread mention.
        assertEquals(2, dialog.unread_count);
        assertEquals(1, dialog.unread_mentions_count);

        controller.markMentionsAsRead(100);
        // Marking mentions read and then the dialog read up to its top message clears both
        // counters.
        controller.markDialogAsRead(100, dialog.top_message, dialog.top_message, dialog.last_message_date, false, 0, true);
        assertEquals(0, dialog.unread_count);
        assertEquals(0, dialog.unread_mentions_count);

        controller.markDialogAsUnread(100, null, 0);
        assertTrue(dialog.unread_mark);
        // Reloading from the server keeps the same TL_dialog instance, still with nothing unread
        // and the unread mark set.
        controller.loadDialogs2(-1, 100, true);
        assertSame(dialog, controller.getDialog(100));
        assertEquals(0, dialog.unread_count);
        assertTrue(dialog.unread_mark);

        // This overload, called with Integer.MAX_VALUE, clears the unread mark.
        controller.markDialogAsRead(100, Integer.MAX_VALUE, 0, 0, true, 0, false, 0);
        assertFalse(dialog.unread_mark);
    }

    @Test
    public void deleteDialogClearsHistoryOrRemovesTheDialog() {
        seedOneOfEach();
        controller.loadDialogs(0, 100, false);
        // Putting the bot into dialogsHiddenOnly lets the deletion below show it leaves that list
        // too.
        controller.dialogsHiddenOnly.add(controller.getDialog(101));

        // With 1 the history is cleared but the dialog stays with no top message and nothing
        // unread; with 0 below the dialog is removed, and for the channel the user is out of the
        // chat.
        controller.deleteDialog(100, 1);
        assertEquals(0, controller.getDialog(100).top_message);
        assertEquals(0, controller.getDialog(100).unread_count);
        assertEquals(0, loadMessages(100, 10, 0).size());

        controller.deleteDialog(101, 0);
        controller.deleteDialog(-30, 0);
        assertNull(controller.getDialog(101));
        assertTrue(controller.dialogsBots.isEmpty());
        assertTrue(controller.dialogsHiddenOnly.isEmpty());
        assertTrue(ChatObject.isNotInChat(controller.getChat(30)));
        // After a reload only the supergroup, the group and the cleared user dialog remain, newest
        // first.
        controller.loadDialogs2(-1, 100, true);
        assertEquals(Arrays.asList(-20L, -10L, 100L), TestApp.ids(controller.dialogs));
    }

    @Test
    public void leavingChatsAndBlockingUsers() {
        seedOneOfEach();
        controller.loadDialogs(0, 100, false);
        TLRPC.User me = UserConfig.getInstance(0).getCurrentUser();
        assertEquals(self, UserConfig.getInstance(0).getClientUserId());
        assertSame(me, controller.getUser(self));

        assertFalse(ChatObject.isNotInChat(controller.getChat(10)));
        // Removing self from the basic group keeps its dialog, while leaving the supergroup
        // removes it from dialogs_dict; both chats then report not being in the chat.
        controller.deleteUserFromChat(10, me, null);
        controller.deleteUserFromChat(20, me, null);
        assertTrue(ChatObject.isNotInChat(controller.getChat(10)));
        assertTrue(ChatObject.isNotInChat(controller.getChat(20)));
        assertTrue(controller.dialogs_dict.containsKey(-10L));
        assertFalse(controller.dialogs_dict.containsKey(-20L));

        controller.blockUser(101);
        // Clearing the local list and reloading shows blockUser reached the server, which returns
        // 101.
        controller.blockedUsers.clear();
        controller.loadBlockedUsers();
        assertEquals(Arrays.asList(101), controller.blockedUsers);
        controller.unblockUser(101);
        assertTrue(controller.blockedUsers.isEmpty());
    }

    private ArrayList<MessageObject> loadMessages(long dialogId, int count, int maxId) {
        // The one-element array lets the lambda hand the notification's arguments back out.
        Object[][] got = new Object[1][];
        NotificationCenter.NotificationCenterDelegate observer = (id, account, args) -> got[0] = args;
        NotificationCenter.getInstance(0).addObserver(observer, NotificationCenter.messagesDidLoad);
        // The observer is removed right after the call, so messagesDidLoad must be posted before
        // loadMessages returns, or got[0] stays null and the next line throws
        // NullPointerException; 7 comes back as the third argument.
        controller.loadMessages(dialogId, count, maxId, 7);
        NotificationCenter.getInstance(0).removeObserver(observer, NotificationCenter.messagesDidLoad);
        assertEquals(dialogId, got[0][0]);
        assertEquals(7, got[0][2]);
        @SuppressWarnings("unchecked")
        ArrayList<MessageObject> messages = (ArrayList<MessageObject>) got[0][1];
        return messages;
    }

    @Test
    public void loadMessagesPagesNewestFirstWithReplies() {
        server.addUser(100, "Ann", null, null, false);
        MessengerServer.MessageRecord first = server.addMessage(100, 100, "question", true);
        // In order: a question from Ann, an answer from self replying to it, and a thanks from Ann
        // forwarded from self.
        server.addMessage(100, self, "answer", false).reply_to_msg_id = first.id;
        server.addMessage(100, 100, "thanks", true).fwd_from_id = self;

        // A page of two, newest first, holds thanks and answer; the forward is named after self's
        // account, and the reply carries the question it answers.
        ArrayList<MessageObject> page = loadMessages(100, 2, 0);
        assertEquals(2, page.size());
        assertEquals("thanks", page.get(0).messageText.toString());
        assertTrue(page.get(0).isForwarded());
        assertEquals("Account 1", page.get(0).getForwardedName());
        assertTrue(page.get(1).isOut() && page.get(1).isReply());
        assertEquals(first.id, page.get(1).replyMessageObject.getId());
        assertEquals(100, page.get(1).replyMessageObject.getFromId());

        // Passing the answer's id as maxId returns only older messages, leaving the question,
        // which is not a reply.
        ArrayList<MessageObject> older = loadMessages(100, 2, page.get(1).getId());
        assertEquals(1, older.size());
        assertEquals(first.id, older.get(0).getId());
        assertFalse(older.get(0).isReply());
    }

    @Test
    public void seedFileFillsTheServer() {
        // Pointing messenger.seed at the JSON resource before reset makes the server load it;
        // tearDown clears the property for later tests.
        System.setProperty("messenger.seed", getClass().getResource("/messenger-seed.json").getPath());
        server.reset();
        UserConfig.getInstance(0).setCurrentUser(null);
        controller.loadDialogs(0, 100, true);

        assertEquals("Me", UserConfig.getInstance(0).getCurrentUser().first_name);
        // The seeded dialogs come back with the pinned channel -20 first, one bot, and their own
        // unread counts.
        assertEquals(Arrays.asList(-20L, 3L, -10L, 2L), TestApp.ids(controller.dialogs));
        assertEquals(2, controller.getDialog(2).unread_count);
        assertEquals(1, controller.getDialog(-20).unread_count);
        assertEquals(0, controller.getDialog(-10).unread_count);
        assertTrue(controller.getDialog(-20).pinned);
        assertEquals(Arrays.asList(-20L), TestApp.ids(controller.dialogsChannels));
        assertEquals(Arrays.asList(3L), TestApp.ids(controller.dialogsBots));
        assertEquals("Ann Lee", UserObject.getUserName(controller.getUser(2)));

        // Contacts load from the same seed; deleting user 2 removes its entry from contactsDict.
        ContactsController.getInstance(0).loadContacts(false, 0);
        assertTrue(ContactsController.getInstance(0).contactsDict.containsKey(2));
        ArrayList<TLRPC.User> gone = new ArrayList<>();
        gone.add(controller.getUser(2));
        ContactsController.getInstance(0).deleteContact(gone);
        assertFalse(ContactsController.getInstance(0).contactsDict.containsKey(2));
    }
}
