/*
 * Builds a second filtered chat list from the current account's dialogs, choosing the filter by
 * the static selectedTaba. Depending on the tab, entries are tested by id shape, cached user and
 * chat data, PinnedChats, FavoriteDialogs or HiddenChats, with no IsHiddenMain check. The kept
 * entries are returned in a new list in the controller's order. The pin lookups here use a key
 * that always starts with a minus sign, unlike the plain decimal key Dialogs uses.
 */
package org.telegram.ui;

import com.tools.chats.HiddenChats;
import com.tools.chats.PinnedChats;
import com.tools.tabs.FavoriteDialogs;

import java.util.ArrayList;

import org.telegram.messenger.DialogObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

/**
 * Second tab filter keyed by the static selectedTaba; unlike Dialogs, only tab 8 consults
 * HiddenChats.
 */
public class DialogsA {
    /**
     * Tab codes: 0 favorites, 1 bots, 2 unpinned broadcast channels, 3 megagroups, 4 basic groups,
     * 5 non-bot users, 6 all unpinned, 7 unread unpinned, 8 hidden chats, 11 all broadcast
     * channels; other values yield an empty list.
     */
    public static int selectedTaba = 6;
    /**
     * Fixed at construction to the account that is selected at that moment.
     */
    protected int currentAccount = UserConfig.selectedAccount;

    public ArrayList<TLRPC.TL_dialog> getDialogsA() {
        ArrayList<TLRPC.TL_dialog> mainDialog = new ArrayList();
        // The filters run over a separate list that holds the controller's entries as of this
        // call.
        mainDialog.addAll(MessagesController.getInstance(currentAccount).dialogs);
        ArrayList<TLRPC.TL_dialog> dialogs = new ArrayList<>();
        if (selectedTaba == 0) {

            for (int i = 0; i < mainDialog.size(); i++) {
                TLRPC.TL_dialog dialog = mainDialog.get(i);
                Long id = dialog.id;
                String k = String.valueOf(dialog.id);

                // Favorites are looked up by the long id itself rather than a string key, and
                // pinned or hidden state does not matter here.
                if (FavoriteDialogs.getInstance().isFavorite(dialog.id)) {
                    dialogs.add(dialog);
                }
            }
        }

      else if (selectedTaba == 7) {
            for (int abc = 0; abc < mainDialog.size(); abc++) {
                TLRPC.TL_dialog dialog = mainDialog.get(abc);
                Long j = dialog.id;
                if (dialog.unread_count > 0) {
                    // The pin key gets a leading minus when it has none: 12345 becomes -12345, and
                    // -100 stays -100.
                    String k = String.valueOf(dialog.id).startsWith("-") ? String.valueOf(dialog.id) : String.valueOf("-" + dialog.id);
                    boolean IsPinned = PinnedChats.isPinned(k);
                    if (!IsPinned) {
                        dialogs.add(dialog);
                    }
                }
            }
        }
        else if (selectedTaba == 6) {
            for (int j = 0; j < mainDialog.size(); j++) {
                TLRPC.TL_dialog dialog = mainDialog.get(j);
                Long k = dialog.id;
                  // Uses the same minus-prefixed key as tab 7, so a dialog with id 12345 is
                  // checked as -12345.
                  String k2 = String.valueOf(dialog.id).startsWith("-") ? String.valueOf(dialog.id) : String.valueOf("-" + dialog.id);
                  boolean IsPinned = PinnedChats.isPinned(k2);
                    if(!IsPinned) {
                          dialogs.add(dialog);
                    }

            }
        }
        else if (selectedTaba == 8) {
            for (int j = 0; j < mainDialog.size(); j++) {
                TLRPC.TL_dialog dialog = mainDialog.get(j);
                Long k = dialog.id;
                // Tab 8 lists every chat that HiddenChats reports as hidden, whatever its pin
                // state.
                boolean hidden =HiddenChats.isHidden(String.valueOf(k));
                if (hidden ) {
                    dialogs.add(dialog);
                }
            }
        }

        else if (selectedTaba == 1) {
            for (int i = 0; i < mainDialog.size(); i++) {
                TLRPC.TL_dialog dialog = mainDialog.get(i);
                int id = (int)dialog.id;
                int type = (int)(dialog.id >> 32);
                if (DialogObject.isChannel(dialog)) {
                } else {
                    boolean isGroup = (id < 0 && type != 1);
                    if (!DialogObject.isChannel(dialog) && !isGroup) {
                        TLRPC.User user = null;

                        // Only a positive id whose type is not 1 is looked up as a user; otherwise
                        // user stays null and the dialog does not count as a bot.
                        if (id > 0 && type != 1) {
                            user = MessagesController.getInstance(currentAccount).getUser(id);
                        }
                        boolean isBot = user != null && user.bot;
                        if (isBot) {
                            dialogs.add(dialog);
                        }
                    }
                }
            }
        } else if (selectedTaba == 2) {

            for (int i = 0; i < mainDialog.size(); i++) {
                TLRPC.TL_dialog dialog = mainDialog.get(i);
                int id = (int)dialog.id;
                if (DialogObject.isChannel(dialog)) {
                    Long k = dialog.id;


                    String k2 = String.valueOf(dialog.id).startsWith("-") ? String.valueOf(dialog.id) : String.valueOf("-" + dialog.id);
                    boolean IsPinned = PinnedChats.isPinned(k2);
                        // The chat is fetched with the negated low half of the id. Tab 2 keeps
                        // only the non-megagroup channels that are not pinned, while tab 11 below
                        // keeps them all.
                        TLRPC.Chat chat = MessagesController.getInstance(currentAccount).getChat(-id);
                        if (!chat.megagroup) {
                            if (!IsPinned) {
                                dialogs.add(dialog);
                            }
                        }

                }
            }
        }

        else if (selectedTaba == 11) {
            for (int i = 0; i < mainDialog.size(); i++) {
                TLRPC.TL_dialog dialog = mainDialog.get(i);
                int id = (int) dialog.id;
                if (DialogObject.isChannel(dialog)) {
                    TLRPC.Chat chat = MessagesController.getInstance(currentAccount).getChat(-id);
                    if (!chat.megagroup) {
                        dialogs.add(dialog);
                    }
                }
            }
        }

        else if (selectedTaba == 3) {
            for (int i = 0; i < mainDialog.size(); i++) {
                TLRPC.TL_dialog dialog = mainDialog.get(i);
                int id = (int) dialog.id;
                if (DialogObject.isChannel(dialog)) {
                    TLRPC.Chat chat = MessagesController.getInstance(currentAccount).getChat(-id);
                    // Tab 3 keeps only channels whose cached chat is a megagroup.
                    if (chat.megagroup) {
                       dialogs.add(dialog);
                    }
                }
            }
        } else if (selectedTaba == 4) {
            for (int i = 0; i < mainDialog.size(); i++) {
                TLRPC.TL_dialog dialog = mainDialog.get(i);
                int id = (int)dialog.id;
                int type = (int)(dialog.id >> 32);


                if (DialogObject.isChannel(dialog)) {
                } else {
                    // A basic group here is a non-channel dialog with a negative low half and a
                    // type other than 1.
                    boolean isGroup = (id < 0 && type != 1);
                    if (!DialogObject.isChannel(dialog) && isGroup) {
                        dialogs.add(dialog);
                    }
                }
            }
        }

         else if (selectedTaba == 5) {
            for (int i = 0; i < mainDialog.size(); i++) {
                TLRPC.TL_dialog dialog = mainDialog.get(i);
                int id = (int)dialog.id;
                int type = (int)(dialog.id >> 32);

                if (DialogObject.isChannel(dialog)) {
                } else {
                    boolean isGroup = (id < 0 && type != 1);
                    if (!DialogObject.isChannel(dialog) && !isGroup) {
                        // Unlike tab 1, the user is looked up for any non-group id. A null result
                        // counts as not a bot, so the dialog is kept.
                        TLRPC.User user = MessagesController.getInstance(currentAccount).getUser(id);
                        boolean isBot = user != null && user.bot;
                   if (!isBot) {
                            dialogs.add(dialog);
                        }

                    }
                }
            }
        }

        // An unmatched selectedTaba returns the empty list.
        return dialogs;
    }
}
