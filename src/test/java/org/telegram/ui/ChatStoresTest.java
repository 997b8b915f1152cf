/*
 * Checks the id-keyed chat stores: HiddenChats, the PasscodeStore push string as TabManager and
 * PinnedChats read it, and FavoriteDialogs with its TabsDatabase, each reached with ids of either
 * sign.
 */
package org.telegram.ui;

import com.tools.chats.HiddenChats;
import com.tools.chats.PinnedChats;
import com.tools.settings2.PasscodeStore;
import com.tools.tabs.FavoriteDialogs;
import com.tools.tabs.TabManager;
import com.tools.tabs.TabsDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.ApplicationLoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The chat stores keep one entry per chat, read back whichever sign the id is given with.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatStoresTest {

    @Before
    public void setUp() {
        TestApp.resetServer();
    }

    @Test
    public void listsKeepOneEntryPerChatWhateverTheSign() {
        // Adding 100 after -100 keeps the single stored entry "-100", and lookups and removals
        // with either sign reach it.
        HiddenChats.addDialog("-100");
        HiddenChats.addDialog("100");
        assertEquals("-100", PasscodeStore.getHiddenListMain());
        assertTrue(HiddenChats.isHidden("100"));
        HiddenChats.removeDialog("100");
        assertFalse(HiddenChats.isHidden("-100"));

        // The push list as Dialogs reads it (raw id) and as DialogsA does ("-" first).
        PasscodeStore.setPoushx("-5-7");
        assertTrue(TabManager.isFavorite(-5));
        assertTrue(PinnedChats.isPinned("-7"));
        // Moving 7 back to the main list removes "-7" from the push string and leaves "-5".
        TabManager.moveToMainList(7);
        assertEquals("-5", PasscodeStore.getPoushx());

        // Adding -30 and then flagging it as favourite still yields one database row.
        FavoriteDialogs.getInstance().addFavorite(-30L);
        FavoriteDialogs.getInstance().setFavorite(-30, true);
        assertEquals(1, new TabsDatabase(ApplicationLoader.applicationContext).getFavourites().size());
        FavoriteDialogs.getInstance().removeFavorite(-30);
        assertFalse(FavoriteDialogs.getInstance().isFavorite(-30));
    }
}
