/*
 * Builds the chat list for one tab by copying the current account's dialogs from
 * MessagesController and keeping only the entries that match the static selectedTab. Most tabs
 * also pass each entry through the IsHiddenMain check against HiddenChats, and some drop pinned
 * chats or consult ChatFilters; all three are keyed by the dialog id written as a decimal string.
 * Callers set the static fields first and then call getDialogs, which returns a new list in the
 * controller's order.
 */
package org.telegram.ui;

import com.tools.chats.ChatFilters;
import com.tools.chats.HiddenChats;
import com.tools.chats.PinnedChats;

import java.util.ArrayList;

import org.telegram.messenger.DialogObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

public class Dialogs {
    /**
     * Read once when the object is created, so an instance keeps filtering the account that was
     * selected at that moment.
     */
    private int currentAccount = UserConfig.selectedAccount;
    public static boolean cleare = true;
    /**
     * Tab codes: 0 all unpinned, 1 non-bot users, 2 basic groups, 3 megagroups, 4 unpinned
     * non-megagroup channels, 5 bots, 6 ChatFilters, 7 unread, 8 hidden chats; any other value
     * yields an empty list.
     */
    public static int selectedTab = 6;
    /**
     * True hides chats marked in HiddenChats, and false shows only those chats. Every tab except 7
     * applies this through the expression IsHiddenMain ? !IsHidden : IsHidden.
     */
    public static boolean IsHiddenMain = true;

    public ArrayList<TLRPC.TL_dialog> getDialogs() {
        // The loop runs over this separate list, which holds the controller's entries as of this
        // call.
        ArrayList<TLRPC.TL_dialog> mainDialog = new ArrayList();
        mainDialog.addAll(MessagesController.getInstance(currentAccount).dialogs);
        ArrayList<TLRPC.TL_dialog> dialogs = new ArrayList<>();
        if (selectedTab == 7) {
            for (int abc = 0; abc < mainDialog.size(); abc++) {
                TLRPC.TL_dialog dialog = mainDialog.get(abc);
                if (dialog.unread_count > 0) {
                    dialogs.add(dialog);
                }
            }
        } else if (selectedTab == 0) {
            for (int j = 0; j < mainDialog.size(); j++) {
                TLRPC.TL_dialog dialog = mainDialog.get(j);
                String a = String.valueOf((int) dialog.id).replace("-", "");
                Long k = dialog.id;
                // The full 64-bit id is the key, so a dialog id of -100 is looked up as the string
                // -100.
                boolean IsHidden= HiddenChats.isHidden(String.valueOf(k));
                boolean IsPinned = PinnedChats.isPinned(String.valueOf(k));

                 // Tab 0 drops every pinned chat first. With IsHiddenMain true, an unpinned chat
                 // that is not hidden is kept, and an unpinned hidden one is not.
                 if(!IsPinned) {
                     if (IsHiddenMain?!IsHidden: IsHidden) {
                         dialogs.add(dialog);
                     }
                 }
            }
        } else if (selectedTab == 8) {
            for (int j = 0; j < mainDialog.size(); j++) {
                TLRPC.TL_dialog dialog = mainDialog.get(j);
                Long k = dialog.id;
               boolean IsHidden= HiddenChats.isHidden(String.valueOf(k));
               // Both flags come from the same HiddenChats lookup. For a lookup that answers the
               // same way twice, a hidden chat fails the second test while IsHiddenMain is true,
               // so the tab is empty; with IsHiddenMain false, the hidden chats are listed.
               boolean hidden =HiddenChats.isHidden(String.valueOf(k));

                // Tab 8 keeps an entry only when it is hidden and it also passes the hidden-mode
                // check.
                if (hidden && (IsHiddenMain?!IsHidden: IsHidden)) {
                    dialogs.add(dialog);
                }
            }
        } else if (selectedTab == 6) {
            for (int j = 0; j < mainDialog.size(); j++) {
                TLRPC.TL_dialog dialog = mainDialog.get(j);
                Long k = dialog.id;
                boolean IsHidden= HiddenChats.isHidden(String.valueOf(k));
                boolean IsPinned = PinnedChats.isPinned(String.valueOf(k));
                boolean inFilter =ChatFilters.accepts(String.valueOf(k));

                // Only ChatFilters and the hidden check decide this tab; pinned chats are not
                // dropped.
                if (inFilter && (IsHiddenMain ? !IsHidden : IsHidden)) {
                    dialogs.add(dialog);
                }
            }
        }else

            if (selectedTab == 1) {
            for (int i = 0; i < mainDialog.size(); i++) {
                TLRPC.TL_dialog dialog = mainDialog.get(i);
                // The low 32 bits give the peer id and the high 32 bits the type. For a dialog id
                // of -42, the cast gives -42 and the shift gives -1 through sign extension, so
                // isGroup below is true.
                int id = (int)dialog.id;
                int type = (int)(dialog.id >> 32);
                Long k = dialog.id;
                boolean isBot = false;
                // Channels fall into this empty branch and are never listed in tab 1.
                if (DialogObject.isChannel(dialog)) {
                } else {
                    boolean isGroup = (id < 0 && type != 1);
                    if (!DialogObject.isChannel(dialog) && !isGroup) {
                        TLRPC.User user = null;
                        // A user missing from the cache leaves isBot false, so such a dialog is
                        // still listed as a user.
                        user = MessagesController.getInstance(currentAccount).getUser(id);
                        isBot = user != null && user.bot;
                        boolean IsHidden= HiddenChats.isHidden(String.valueOf(k));
                        boolean IsPinned = PinnedChats.isPinned(String.valueOf(k));

                        if(!isBot) {
                          if (IsHiddenMain?!IsHidden: IsHidden) {
                              dialogs.add(dialog);
                          }
                      }
                    }
                }
            }
        } else if (selectedTab == 2) {
            for (int i = 0; i < mainDialog.size(); i++) {
                TLRPC.TL_dialog dialog = mainDialog.get(i);
                int id = (int)dialog.id;
               Long k = dialog.id;

                int type = (int)(dialog.id >> 32);
                // A negative low half with a type other than 1 marks a basic group; channels are
                // excluded separately through DialogObject.isChannel.
                boolean isGroup = (id < 0 && type != 1);
                boolean IsHidden= HiddenChats.isHidden(String.valueOf(k));
                boolean IsPinned = PinnedChats.isPinned(String.valueOf(k));

                if (!DialogObject.isChannel(dialog) && isGroup) {
                    if (IsHiddenMain?!IsHidden: IsHidden) {
                        dialogs.add(dialog);
                                    }
                }
            }

        }else if (selectedTab == 3) {
            for (int abc = 0; abc < mainDialog.size(); abc++) {
                TLRPC.TL_dialog dialog = mainDialog.get(abc);
                int id = (int) dialog.id;

                Long k = dialog.id;

                if (DialogObject.isChannel(dialog)) {
                    boolean IsHidden = HiddenChats.isHidden(String.valueOf(k));
                    boolean IsPinned = PinnedChats.isPinned(String.valueOf(k));
                    // Channel chat ids are the negated low half of the dialog id; a chat not yet
                    // in the cache is not known as a megagroup.
                    TLRPC.Chat chat = MessagesController.getInstance(currentAccount).getChat(-id);

                    if (chat != null && chat.megagroup) {

                            if (IsHiddenMain ? !IsHidden : IsHidden) {
                                dialogs.add(dialog);
                            }

                    }
                }
            }
        }  else if (selectedTab == 4) {
                for (int abc = 0; abc < mainDialog.size(); abc++) {
                    TLRPC.TL_dialog dialog = mainDialog.get(abc);
                    int id = (int) dialog.id;

                    Long k = dialog.id;
                    if (DialogObject.isChannel(dialog)) {
                        boolean IsPinned = PinnedChats.isPinned(String.valueOf(k));
                        boolean IsHidden = HiddenChats.isHidden(String.valueOf(k));
                        TLRPC.Chat chat = MessagesController.getInstance(currentAccount).getChat(-id);
                        // Channels that are not megagroups are broadcast channels, as is one not
                        // yet in the cache; pinned ones are left out here.
                        if (chat == null || !chat.megagroup) {
                            if ( !IsPinned) {
                                if (IsHiddenMain ? !IsHidden : IsHidden) {
                                    dialogs.add(dialog);
                                }
                            }
                        }
                    }
                }
            }else

                if (selectedTab == 5) {
            for (int i = 0; i < mainDialog.size(); i++) {
                TLRPC.TL_dialog dialog = mainDialog.get(i);
                int id = (int)dialog.id;

                int type = (int)(dialog.id >> 32);
                        Long k = dialog.id;

                if (DialogObject.isChannel(dialog)) {
                } else {
                    TLRPC.User user = null;
                    boolean isGroup = (id < 0 && type != 1);
                    if (!isGroup) {
                        boolean IsHidden= HiddenChats.isHidden(String.valueOf(k));
                       boolean IsPinned = PinnedChats.isPinned(String.valueOf(k));

                        // The user is looked up only for a positive id whose type is not 1. For
                        // any other non-group entry, user stays null, isBot is false and the
                        // dialog is not listed.
                        if (id > 0 && type != 1) {
                            user = MessagesController.getInstance(currentAccount).getUser(id);
                        }
                        boolean isBot = user != null && user.bot;
                        if (isBot) {

                            if (IsHiddenMain?!IsHidden: IsHidden) {
                              dialogs.add(dialog);
                            }

                        }
                    }
                }
            }
        }

        // Entries keep the relative order of the controller's list; a selectedTab value with no
        // branch returns the empty list.
        return dialogs;
    }
}
