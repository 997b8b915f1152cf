/*
 * Robolectric tests call Dialogs.getDialogs directly, with the static selectedTab and IsHiddenMain
 * set beforehand, and check which dialog ids each tab code yields. setUp seeds the server through
 * TestApp.seedOneOfEach and loads account 0's dialogs. Each test then writes id lists into the
 * Stors preferences before reading tabs. tearDown restores IsHiddenMain to true because the static
 * flag would otherwise carry into the next test.
 */
package org.telegram.ui;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The tab rules of Dialogs over the chats stores: hidden chats, chats moved out of the main list
 * and the filter list, each kept as "-id-id" in PasscodeStore's preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Before
    public void setUp() {
        TestApp.seedOneOfEach(TestApp.resetServer());
        MessagesController.getInstance(0).loadDialogs(0, 100, true);
    }

    @After
    public void tearDown() {
        Dialogs.IsHiddenMain = true;
    }

    private static void store(String key, String ids) {
        // commit writes synchronously, so the next getDialogs call already sees the value.
        ApplicationLoader.applicationContext.getSharedPreferences("Stors", Context.MODE_PRIVATE).edit().putString(key, ids).commit();
    }

    private static List<Long> tab(int code) {
        // The tab is a static field, so it is set before the new Dialogs instance is built and
        // read.
        Dialogs.selectedTab = code;
        ArrayList<Long> ids = new ArrayList<>();
        for (TLRPC.TL_dialog dialog : new Dialogs().getDialogs()) {
            ids.add(dialog.id);
        }
        return ids;
    }

    @Test
    public void hiddenChatsLeaveTheTabsAndAloneMakeUpHiddenMode() {
        store("HiddenListMain", "-100-10");
        // With this value stored, chats 100 and -10 drop out of the normal tabs, leaving tabs 1
        // and 8 empty.
        assertEquals(Arrays.asList(-30L, -20L, 101L), tab(0));
        assertEquals(Arrays.asList(), tab(1));
        assertEquals(Arrays.asList(), tab(8));
        Dialogs.IsHiddenMain = false;
        // In hidden mode only the hidden chats appear, still split by tab: 1 gives the private
        // chat and 2 the group.
        assertEquals(Arrays.asList(-10L, 100L), tab(0));
        assertEquals(Arrays.asList(100L), tab(1));
        assertEquals(Arrays.asList(-10L), tab(2));
        assertEquals(Arrays.asList(-10L, 100L), tab(8));
    }

    @Test
    public void chatsMovedOutOfTheMainListAndTheFilterListAndUnreadChats() {
        store("Poushx", "-30-100");
        store("Filterx", "-1003549578-30-20");
        // Chats listed under Poushx leave tab 0 and tab 4, yet 100 stays in tab 1.
        assertEquals(Arrays.asList(-20L, -10L, 101L), tab(0));
        assertEquals(Arrays.asList(), tab(4));
        assertEquals(Arrays.asList(100L), tab(1));
        assertEquals(Arrays.asList(-30L, -20L), tab(6));
        // Tabs 6 and 7 give these ids in exactly this order.
        assertEquals(Arrays.asList(-30L, 101L, 100L), tab(7));
    }

    @Test
    public void aChannelWhoseChatIsNotYetLoadedCountsAsAChannel() {
        TLRPC.TL_dialog dialog = new TLRPC.TL_dialog();
        dialog.id = -40;
        dialog.peer = new TLRPC.Peer();
        dialog.peer.channel_id = 40;
        MessagesController.getInstance(0).dialogs.add(dialog);
        // The dialog has only a channel peer id and no loaded chat, yet tab 4 lists it beside -30
        // and tab 3 leaves it out.
        assertEquals(Arrays.asList(-20L), tab(3));
        assertEquals(Arrays.asList(-30L, -40L), tab(4));
    }
}
