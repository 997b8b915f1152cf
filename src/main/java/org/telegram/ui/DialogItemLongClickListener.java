/*
 * Handles long presses on the dialog list of a PoshActivitySel owner, reading and writing that
 * owner's fields and calling its methods throughout. On a phone, a press on a chat avatar opens a
 * ChatActivity preview. Later onMove calls shift that preview vertically, and onLongClickRelease
 * closes it. On the search adapter, a press on a string item or on recent searches offers to clear
 * that history. Otherwise the press either toggles the dialog in select mode or opens a bottom
 * sheet of eight options, and it stores the dialog in owner.selectedDialog for that sheet's click
 * handlers.
 */
package org.telegram.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tools.settings2.HiddenDialogs;
import com.tools.tabs.DialogFilter;
import com.tools.tabs.FavoriteDialogs;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.DialogObject;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.Cells.DialogCell;
import org.telegram.ui.Components.RecyclerListView;

/**
 * Keeps no state beyond the owner and a context. Every screen change goes through the owner.
 */
class DialogItemLongClickListener implements RecyclerListView.OnItemLongClickListenerExtended {

    /**
     * Handed unchanged to the owner's showClearCacheAlert by the clear-history option.
     */
    final Context context;

    DialogItemLongClickListener(PoshActivitySel owner, Context context) {
        super();
        this.owner = owner;
        this.context = context;
    }
    /**
     * The fragment whose fields (listView, adapters, selectedDialog, currentAccount, onlySelect)
     * this listener reads and writes.
     */
    private final PoshActivitySel owner;

    /**
     * Returns true when the press is handled: a preview opened or refused, a clear-search alert
     * shown, a selection toggled or an options sheet shown. Returns false when there is no parent
     * activity, for a zero lower id, for a non-string search item outside recent searches, for a
     * negative position or one past the list, and in select mode unless dialogsType_push is 3 and
     * no selectAlertString is set.
     */
    @Override
    public boolean onItemClick(View view, int position, float x, float y) {
        if (owner.getParentActivity() == null) {
            return false;
        }
        // The avatar preview is only for phones outside select mode, and only when the press lands
        // inside a DialogCell's avatar. Any other press falls through to the list handling below.
        if (!AndroidUtilities.isTablet() && !owner.onlySelect && view instanceof DialogCell) {
            DialogCell cell = (DialogCell)view;
            if (cell.isPointInsideAvatar(x, y)) {
                long dialog_id = cell.getDialogId();
                Bundle args = new Bundle();
                // split the dialog id into its lower and upper 32 bits
                int lower_id = (int)dialog_id;
                // The shift keeps the sign. For example, -1234 gives lower_id -1234 and high_id
                // -1, while (1L << 32) | 42 gives lower_id 42 and high_id 1.
                int high_id = (int)(dialog_id >> 32);
                int message_id = cell.getMessageId();
                // A zero lower half, as in an id of exactly 1L << 32, maps to neither a user nor a
                // chat here, so the press is left unhandled.
                if (lower_id == 0) {
                    return false;
                }
                // An upper half of 1 sends lower_id unchanged as chat_id. Otherwise the sign
                // decides: 5678 opens user 5678 and -1234 opens chat 1234.
                if (high_id == 1) {
                    args.putInt("chat_id", lower_id);
                } else {
                    if (lower_id > 0) {
                        args.putInt("user_id", lower_id);
                    } else if (lower_id < 0) {
                        // A chat with migrated_to is redirected only when a message is targeted.
                        // The old id goes in migrated_to and chat_id becomes the channel's id, so
                        // chat -1234 migrated to channel 99 gives migrated_to -1234 and chat_id
                        // 99.
                        if (message_id != 0) {
                            TLRPC.Chat chat = MessagesController.getInstance(owner.currentAccount).getChat(-lower_id);
                            if (chat != null && chat.migrated_to != null) {
                                args.putInt("migrated_to", lower_id);
                                lower_id = -chat.migrated_to.channel_id;
                            }
                        }
                        args.putInt("chat_id", -lower_id);
                    }
                }
                if (message_id != 0) {
                    args.putInt("message_id", message_id);
                }

                // Both branches open the preview only if checkCanOpenChat allows it, and with a
                // search string set, closeChats is posted first. A refused chat still returns
                // true, so the press is consumed without a preview.
                if (owner.searchString != null) {
                    if (MessagesController.getInstance(owner.currentAccount).checkCanOpenChat(args, owner)) {
                        NotificationCenter.getInstance(owner.currentAccount).postNotificationName(NotificationCenter.closeChats);
                        owner.presentFragmentAsPreview(new ChatActivity(args));
                    } else {
                        return true;
                    }
                } else {
                    if (MessagesController.getInstance(owner.currentAccount).checkCanOpenChat(args, owner)) {
                        owner.presentFragmentAsPreview(new ChatActivity(args));
                    } else {
                        return true;
                    }
                }
                return true;
            }
        }
        // In search results, only string items or a recent-search view offer clearing. Any other
        // search item returns false, and no options sheet is built for it.
        if (owner.listView.getAdapter() == owner.dialogsSearchAdapter) {
            Object item = owner.dialogsSearchAdapter.getItem(position);
            if (item instanceof String || owner.dialogsSearchAdapter.isRecentSearchDisplayed()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.getParentActivity());
                builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
                builder.setMessage(LocaleController.getString("ClearSearch", R.string.ClearSearch));
                builder.setPositiveButton(LocaleController.getString("ClearButton", R.string.ClearButton).toUpperCase(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The adapter is checked again when the button is pressed, so recent
                        // searches are cleared if they are shown at that moment, and recent
                        // hashtags otherwise.
                        if (owner.dialogsSearchAdapter.isRecentSearchDisplayed()) {
                            owner.dialogsSearchAdapter.clearRecentSearch();
                        } else {
                            owner.dialogsSearchAdapter.clearRecentHashtags();
                        }
                    }
                });
                builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
                owner.showDialog(builder.create());
                return true;
            }
            return false;
        } else {
            ArrayList<TLRPC.TL_dialog> dialogs = owner.getDialogsArray();
            // A negative position skips to return false, and a position at or past the array's
            // size also returns false, so the get() below stays in range.
            if (position >= 0) {
                if (position >= dialogs.size()) {
                    return false;
                }
                TLRPC.TL_dialog dialog = dialogs.get(position);
                // In select mode a long press only toggles the dialog's selection, and only for
                // dialogsType_push 3 with no selectAlertString. updateSelectedCount then refreshes
                // the owner's count.
                if (owner.onlySelect) {
                    if (owner.dialogsType_push != 3) {
                        return false;
                    }
                    if (owner.selectAlertString != null) {
                        return false;
                    }
                    owner.dialogsAdapter.addOrRemoveSelectedDialog(dialog.id, view);
                    owner.updateSelectedCount();
                } else {
                    // Stored on the owner because the sheet's click handlers read
                    // owner.selectedDialog when an option is picked, not at press time. The flags
                    // below are captured now and decide both the labels and the actions.
                    owner.selectedDialog = dialog.id;
                    boolean pinned = dialog.pinned;
                    BottomSheet.Builder builder = new BottomSheet.Builder(owner.getParentActivity());
                    int lower_id = (int)owner.selectedDialog;
                    int high_id = (int)(owner.selectedDialog >> 32);
                    // The adapter's item at this position supplies the id for the lock lookup,
                    // which is keyed by that id as a decimal string, for example "-1234".
                    TLRPC.TL_dialog tmpDialog = (TLRPC.TL_dialog) owner.dialogsAdapter.getItem(position);
                    long dialogKey = tmpDialog.id;

                    // A dialog counts as unread with a nonzero unread_count or a set unread_mark.
                    // This flag chooses between mark-as-read and mark-as-unread.
                    boolean unread = dialog.unread_count != 0 || dialog.unread_mark;
                    boolean hiden = DialogFilter.getInstance().isHidden(dialog.id);
                    boolean locked = HiddenDialogs.isLocked(String.valueOf(dialogKey));
                    boolean favorite = FavoriteDialogs.getInstance().isFavorite(dialog.id);
                    // Channel dialogs get the first sheet. The chat is fetched by -lower_id, so
                    // dialog -1234 looks up chat 1234, and the result may be null.
                    if (DialogObject.isChannel(dialog)) {
                        TLRPC.Chat chat = MessagesController.getInstance(owner.currentAccount).getChat(-lower_id);
                        // One icon array serves all three channel variants, so every item array
                        // below keeps the same slot order: pin, favorite, read, lock, hide,
                        // category, clear, leave.
                        int[] icons = new int[]{
                                (dialog.pinned ? R.drawable.chats_unpin : R.drawable.chats_pin),
                                favorite ? R.drawable.chats_unfavorite : R.drawable.chats_favorite,
                                unread ? R.drawable.chats_read : R.drawable.chats_unread,
                                locked ? R.drawable.lock_slash : R.drawable.lock_new,
                                hiden ? R.drawable.chats_unhide : R.drawable.chats_hide,
                                R.drawable.chats_add_hide,
                                R.drawable.chats_clear,
                                R.drawable.chats_leave
                        };

                        CharSequence[] items;
                        // For the proxy dialog, slot 7 is null, so there is no leave text. The
                        // array still has eight slots, so indices stay aligned with the icons and
                        // with the click handler.
                        if (MessagesController.getInstance(owner.currentAccount).isProxyDialog(dialog.id)) {
                            // In every variant the pin slot is null when the dialog is unpinned
                            // and canPinDialog(false) returns false. Otherwise it reads unpin or
                            // pin from the pinned flag.
                            items = new CharSequence[] {
                                    !dialog.pinned && !MessagesController.getInstance(owner.currentAccount).canPinDialog(false) ? null : (dialog.pinned ? LocaleController.getString("UnpinFromTop", R.string.UnpinFromTop) : LocaleController.getString("PinToTop", R.string.PinToTop)),
                                    LocaleController.getString(favorite ? "RemoveFromFavorites" : "AddToFavorites", favorite ? R.string.RemoveFromFavorites : R.string.AddToFavorites),
                                    LocaleController.getString(unread ? "MarkAsRead" : "MarkAsUnread", unread ? R.string.MarkAsRead : R.string.MarkAsUnread),
                                    LocaleController.getString(locked ? "Unlock" : "SetLock", locked ? R.string.Unlock : R.string.SetLock),
                                    LocaleController.getString(hiden? "RemoveFromHidden" : "SetHidden",  hiden ? R.string.RemoveFromHidden : R.string.SetHidden),
                                    LocaleController.getString("addToCategory", R.string.addToCategory),
                                    LocaleController.getString("ClearHistoryCache", R.string.ClearHistoryCache),
                                    null,
                            };
                        } else if (chat != null && chat.megagroup) {
                            // For a megagroup, the clear slot reads ClearHistory when the chat has
                            // no username and ClearHistoryCache otherwise, and slot 7 is
                            // LeaveMegaMenu.
                            items = new CharSequence[] {
                                    !dialog.pinned && !MessagesController.getInstance(owner.currentAccount).canPinDialog(false) ? null : (dialog.pinned ? LocaleController.getString("UnpinFromTop", R.string.UnpinFromTop) : LocaleController.getString("PinToTop", R.string.PinToTop)),
                                    LocaleController.getString(favorite ? "RemoveFromFavorites" : "AddToFavorites", favorite ? R.string.RemoveFromFavorites : R.string.AddToFavorites),
                                    LocaleController.getString(unread ? "MarkAsRead" : "MarkAsUnread", unread ? R.string.MarkAsRead : R.string.MarkAsUnread),
                                    LocaleController.getString(locked ? "Unlock" : "SetLock", locked ? R.string.Unlock : R.string.SetLock),
                                    LocaleController.getString(hiden? "RemoveFromHidden" : "SetHidden",  hiden ? R.string.RemoveFromHidden : R.string.SetHidden),
                                    LocaleController.getString("addToCategory", R.string.addToCategory),
                                    TextUtils.isEmpty(chat.username) ? LocaleController.getString("ClearHistory", R.string.ClearHistory) : LocaleController.getString("ClearHistoryCache", R.string.ClearHistoryCache),
                                    LocaleController.getString("LeaveMegaMenu", R.string.LeaveMegaMenu)
                            };
                        } else {
                            // Any other channel, including one whose chat could not be loaded,
                            // gets ClearHistoryCache and LeaveChannelMenu.
                            items = new CharSequence[] {
                                    !dialog.pinned && !MessagesController.getInstance(owner.currentAccount).canPinDialog(false) ? null : (dialog.pinned ? LocaleController.getString("UnpinFromTop", R.string.UnpinFromTop) : LocaleController.getString("PinToTop", R.string.PinToTop)),
                                    LocaleController.getString(favorite ? "RemoveFromFavorites" : "AddToFavorites", favorite ? R.string.RemoveFromFavorites : R.string.AddToFavorites),
                                    LocaleController.getString(unread ? "MarkAsRead" : "MarkAsUnread", unread ? R.string.MarkAsRead : R.string.MarkAsUnread),
                                    LocaleController.getString(locked ? "Unlock" : "SetLock", locked ? R.string.Unlock : R.string.SetLock),
                                    LocaleController.getString(hiden? "RemoveFromHidden" : "SetHidden",  hiden ? R.string.RemoveFromHidden : R.string.SetHidden),
                                    LocaleController.getString("addToCategory", R.string.addToCategory),
                                    LocaleController.getString("ClearHistoryCache", R.string.ClearHistoryCache),
                                    LocaleController.getString("LeaveChannelMenu", R.string.LeaveChannelMenu)
                            };
                        }
                        // The handler switches on the tapped index, 0 to 7, in the slot order the
                        // item arrays use.
                        builder.setItems(items, icons, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (i == 0) {
                                    // pinned is the state captured when the sheet was built. If
                                    // pinDialog returns false, showPinLimitToast runs and the
                                    // method returns before any scroll is posted.
                                    if (!pinned) {
                                        if (!MessagesController.getInstance(owner.currentAccount).pinDialog(owner.selectedDialog, true, null, -1)) {
                                            owner.showPinLimitToast();
                                            return;
                                         }
                                        // A new pin shows the list from the top, where the chat now is.
                                        AndroidUtilities.runOnUIThread(new PoshActivitySelScrollToTopRunnable(owner));
                                    } else {
                                        MessagesController.getInstance(owner.currentAccount).pinDialog(owner.selectedDialog, false, null, -1);
                                    }
                                } else if (i == 1) {
                                    // Favorite state is written twice: to FavoriteDialogs and to
                                    // the SitoTg_sh preference key "fav" plus the id, for example
                                    // "fav-1234". sortDialogs(null) then reorders the list.
                                    SharedPreferences sharedPreferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
                                    if (!favorite) {
                                        FavoriteDialogs.getInstance().setFavorite(dialog.id, true);
                                        sharedPreferences.edit().putBoolean("fav" + dialog.id, true).apply();
                                    } else {
                                        FavoriteDialogs.getInstance().setFavorite(dialog.id, false);
                                        sharedPreferences.edit().putBoolean("fav" + dialog.id, false).apply();
                                    }
                                    MessagesController.getInstance(owner.currentAccount).sortDialogs(null);
                                } else if (i == 2) {
                                    if (unread) {
                                        // Marking as read passes top_message as both bounds,
                                        // together with the dialog's last message date. Marking as
                                        // unread only sets the mark.
                                        MessagesController.getInstance(owner.currentAccount).markDialogAsRead(owner.selectedDialog, dialog.top_message, dialog.top_message, dialog.last_message_date, false, 0, true, 0);
                                    } else {
                                        MessagesController.getInstance(owner.currentAccount).markDialogAsUnread(owner.selectedDialog, null, 0);
                                    }
                                } else if (i == 3) {
                                    // Locking and unlocking both open a PinterFragment, with the
                                    // mode chosen by the locked flag read at press time.
                                    // prevFragment links the new fragment back to the owner.
                                    if (!locked) {
                                        PinterFragment fragment = new PinterFragment(PinterFragment.LOCK_FRAGMENT, dialog.id, false);
                                        fragment.prevFragment = owner;
                                        owner.presentFragment(fragment);
                                    } else {
                                        PinterFragment fragment = new PinterFragment(PinterFragment.UNLOCK_FRAGMENT, dialog.id, false);
                                        fragment.prevFragment = owner;
                                        owner.presentFragment(fragment);
                                    }
                                } else if (i == 4) {
                                    // Hiding follows the same pattern: ADD_EXCLUDE when
                                    // DialogFilter does not report the dialog hidden, and
                                    // REMOVE_EXCLUDE when it does.
                                    if (!hiden) {
                                        PinterFragment fragment = new PinterFragment(PinterFragment.ADD_EXCLUDE, dialog.id, false);
                                        fragment.prevFragment = owner;
                                        owner.presentFragment(fragment);
                                    } else {
                                        PinterFragment fragment = new PinterFragment(PinterFragment.REMOVE_EXCLUDE, dialog.id, false);
                                        fragment.prevFragment = owner;
                                        owner.presentFragment(fragment);
                                    }
                                } else if (i == 5) {
                                    // Channels pass dialog.id as is, as every other chat does.
                                    Bundle args = new Bundle();
                                    args.putLong("dialogId", dialog.id);
                                    // PoshCategories opens in ADD_FOR mode for the id passed under
                                    // "dialogId".
                                    PoshCategories fragment = new PoshCategories(args, PoshCategories.ADD_FOR, 5);
                                    fragment.prevFragment = owner;
                                    owner.presentFragment(fragment);
                                } else if (i == 6) {
                                    // This is the one place the constructor's context is used: it
                                    // goes to the owner's alert for this dialog.
                                    owner.showClearCacheAlert(owner.currentAccount, dialog.id, context);
                                } else if (i == 7) {
                                    // On tablets the dialog is deleted at once. On phones the
                                    // dialog list is put into transition and the owner's action
                                    // mode is shown for the selected dialog instead.
                                    if (AndroidUtilities.isTablet()) {
                                        owner.getMessagesController().deleteDialog(owner.selectedDialog, 0);
                                    } else {
                                        owner.getMessagesController().setDialogsInTransition(true);
                                        owner.showOrUpdateActionMode(owner.selectedDialog, dialog);
                                    }
                                }
                            }
                        });
                    } else {
                        // For non-channel dialogs, a negative lower id with an upper half other
                        // than 1 is a chat. A user is looked up only for a positive lower id, so
                        // isBot stays false for chats and for ids with high_id 1.
                        boolean isChat = lower_id < 0 && high_id != 1;
                        TLRPC.User user = null;
                        if (!isChat && lower_id > 0 && high_id != 1) {
                            user = MessagesController.getInstance(owner.currentAccount).getUser(lower_id);
                        }
                        final boolean isBot = user != null && user.bot;
                        // The sheet has the same eight slots as the channel sheet, and only the
                        // last one differs: DeleteChat for chats, DeleteAndStop for bots and
                        // Delete otherwise, with the leave icon for chats and the delete icon for
                        // the rest.
                        builder.setItems(new CharSequence[] {
                                        !dialog.pinned && !MessagesController.getInstance(owner.currentAccount).canPinDialog(false) ? null : (dialog.pinned ? LocaleController.getString("UnpinFromTop", R.string.UnpinFromTop) : LocaleController.getString("PinToTop", R.string.PinToTop)),
                                        LocaleController.getString(favorite ? "RemoveFromFavorites" : "AddToFavorites", favorite ? R.string.RemoveFromFavorites : R.string.AddToFavorites),
                                        LocaleController.getString(unread ? "MarkAsRead" : "MarkAsUnread", unread ? R.string.MarkAsRead : R.string.MarkAsUnread),
                                        LocaleController.getString(locked ? "Unlock" : "SetLock", locked ? R.string.Unlock : R.string.SetLock),
                                        LocaleController.getString(hiden? "RemoveFromHidden" : "SetHidden",  hiden ? R.string.RemoveFromHidden : R.string.SetHidden),
                                        LocaleController.getString("addToCategory", R.string.addToCategory),
                                        LocaleController.getString("ClearHistoryCache", R.string.ClearHistoryCache),
                                        isChat ? LocaleController.getString("DeleteChat", R.string.DeleteChat) : (isBot ? LocaleController.getString("DeleteAndStop", R.string.DeleteAndStop) : LocaleController.getString("Delete", R.string.Delete))
                                },
                                new int[] {
                                        (dialog.pinned ? R.drawable.chats_unpin : R.drawable.chats_pin),
                                        favorite ? R.drawable.chats_unfavorite : R.drawable.chats_favorite,
                                        unread ? R.drawable.chats_read : R.drawable.chats_unread,
                                        locked ? R.drawable.lock_slash : R.drawable.lock_new,
                                        hiden ? R.drawable.chats_unhide : R.drawable.chats_hide,
                                        R.drawable.chats_add_hide,
                                        R.drawable.chats_clear,
                                        isChat ? R.drawable.chats_leave : R.drawable.chats_delete
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                            if (i == 0) {
                                if (!pinned) {
                                    if (!MessagesController.getInstance(owner.currentAccount).pinDialog(owner.selectedDialog, true, null, -1)) {
                                        owner.showPinLimitToast();
                                        return;
                                    }
                                    AndroidUtilities.runOnUIThread(new PoshActivitySelScrollToTopRunnable(owner));
                                } else {
                                    MessagesController.getInstance(owner.currentAccount).pinDialog(owner.selectedDialog, false, null, -1);
                                }
                            } else if (i == 1) {
                                SharedPreferences sharedPreferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
                                if (!favorite) {
                                    FavoriteDialogs.getInstance().setFavorite((int) dialog.id, true);
                                    sharedPreferences.edit().putBoolean("fav" + dialog.id, true).apply();
                                } else {
                                    FavoriteDialogs.getInstance().setFavorite((int) dialog.id, false);
                                    sharedPreferences.edit().putBoolean("fav" + dialog.id, false).apply();
                                }
                                MessagesController.getInstance(owner.currentAccount).sortDialogs(null);
                            } else if (i == 2) {
                                if (unread) {
                                    MessagesController.getInstance(owner.currentAccount).markDialogAsRead(owner.selectedDialog, dialog.top_message, dialog.top_message, dialog.last_message_date, false, 0, true, 0);
                                } else {
                                    MessagesController.getInstance(owner.currentAccount).markDialogAsUnread(owner.selectedDialog, null, 0);
                                }
                            } else if (i == 3) {
                                if (!locked) {
                                    PinterFragment fragment = new PinterFragment(PinterFragment.LOCK_FRAGMENT, dialog.id, false);
                                    fragment.prevFragment = owner;
                                    owner.presentFragment(fragment);
                                } else {
                                    PinterFragment fragment = new PinterFragment(PinterFragment.UNLOCK_FRAGMENT, dialog.id, false);
                                    fragment.prevFragment = owner;
                                    owner.presentFragment(fragment);
                                }
                            } else if (i == 4) {
                                if (!hiden) {
                                    PinterFragment fragment = new PinterFragment(PinterFragment.ADD_EXCLUDE, dialog.id, false);
                                    fragment.prevFragment = owner;
                                    owner.presentFragment(fragment);
                                } else {
                                    PinterFragment fragment = new PinterFragment(PinterFragment.REMOVE_EXCLUDE, dialog.id, false);
                                    fragment.prevFragment = owner;
                                    owner.presentFragment(fragment);
                                }
                            } else if (i == 5) {
                                Bundle args = new Bundle();
                                if (isChat) {
                                    // Chats pass their dialog id too, so -1234 stays -1234 and
                                    // is not taken for user 1234.
                                    args.putLong("dialogId", dialog.id);
                                } else {
                                    args.putLong("dialogId", dialog.id);
                                }
                                PoshCategories fragment = new PoshCategories(args, PoshCategories.ADD_FOR, 5);
                                fragment.prevFragment = owner;
                                owner.presentFragment(fragment);
                            } else if (i == 6) {
                                // Opens the same alert as the channel path, here with an empty
                                // lambda as the extra last argument.
                                owner.showClearCacheAlert(owner.currentAccount, dialog.id, context, () -> {
                                });
                            } else if (i == 7) {
                                // Chats are deleted at once on any device. Other dialogs follow
                                // the same tablet and phone split as channels.
                                if (isChat) {
                                    owner.getMessagesController().deleteDialog(owner.selectedDialog, 0);
                                } else if (AndroidUtilities.isTablet()) {
                                    owner.getMessagesController().deleteDialog(owner.selectedDialog, 0);
                                } else {
                                    owner.getMessagesController().setDialogsInTransition(true);
                                    owner.showOrUpdateActionMode(owner.selectedDialog, dialog);
                                }
                            }
                                }
                                });
                    }
                    // Both branches configure the same builder, and the sheet is shown through the
                    // owner's showDialog.
                    owner.showDialog(builder.create());
                }
                // Any in-range position returns true, whether it toggled a selection or showed the
                // sheet.
                return true;
            }
            return false;
        }
    }

    @Override
    public void onLongClickRelease() {
        // Ends the preview opened by presentFragmentAsPreview when the finger lifts.
        owner.finishPreviewFragment();
    }

    @Override
    public void onMove(float dx, float dy) {
        // Only the vertical drag distance is passed on, and dx is ignored.
        owner.movePreviewFragment(dy);
    }
}
