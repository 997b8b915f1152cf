/*
 * Dispatches the item picked in a channel or supergroup menu to the matching action on the menu's
 * activity. Each action targets the activity's selectedDialog. Flags captured when the menu was
 * built decide which way each toggle goes. Items 0 to 5 act at once; items 6 and 7 open a
 * confirmation AlertDialog whose OK button passes control to the channel clear or leave listener,
 * which reaches the activity back through this object's parent. Any other index does nothing.
 */
package org.telegram.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;

class PoshActivitySelChannelMenuClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySelDialogMenu parent;
    final TLRPC.TL_dialog dialog;
    final boolean hasUnread;
    final boolean isFav;
    final boolean isSecurity;
    final boolean isHidden;
    /**
     * The pin state before the click; item 0 asks for the opposite.
     */
    final boolean pinned;

    /**
     * May be null; a null chat is worded like a channel, not a megagroup, in both prompts.
     */
    final TLRPC.Chat chat;


    /**
     * Every flag is a final snapshot taken when the menu was built, so it is not refreshed if the
     * dialog changes while the menu is open.
     */
    PoshActivitySelChannelMenuClickListener(final PoshActivitySelDialogMenu parent, boolean pinned, boolean isFav, boolean hasUnread, final TLRPC.TL_dialog dialog, boolean isSecurity, boolean isHidden, TLRPC.Chat chat) {
        this.parent = parent;
        this.hasUnread = hasUnread;
        this.isFav = isFav;
        this.isSecurity = isSecurity;
        this.isHidden = isHidden;
        this.pinned = pinned;
        this.dialog = dialog;
        this.chat = chat;
    }


    @Override
    public void onClick(final DialogInterface dialog2, final int which) {
        if (which == 0) {
            // pinDialog's boolean result gates the follow-up. Only a successful new pin, with
            // pinned false before the click, hides the floating button and scrolls the list to
            // position 0. Unpinning does neither.
            if (MessagesController.getInstance(((PoshActivitySel) parent.activity).currentAccount).pinDialog(parent.activity.selectedDialog, !this.pinned, null, 0) && !this.pinned) {
                parent.activity.hideFloatingButton(false);
                parent.activity.listView.smoothScrollToPosition(0);
            }
        } else if (which == 1) {
            parent.activity.CheckFav(this.isFav);
        } else if (which == 2) {
            // An unread dialog has its mentions and its messages up to top_message marked read; a
            // read dialog is flagged unread, so this item toggles the read state.
            if (this.hasUnread) {
                MessagesController.getInstance(parent.activity.currentAccount).markMentionsAsRead(parent.activity.selectedDialog);
                MessagesController.getInstance(parent.activity.currentAccount).markDialogAsRead(parent.activity.selectedDialog, this.dialog.top_message, this.dialog.top_message, this.dialog.last_message_date, false, 0, true);
            } else {
                MessagesController.getInstance(parent.activity.currentAccount).markDialogAsUnread(parent.activity.selectedDialog, null, 0);
            }
        } else if (which == 3) {
            parent.activity.CheckSecurity(this.isSecurity);
        } else if (which == 4) {
            parent.activity.CheckHidden(this.isHidden);
        } else if (which == 5) {
            // Category picking uses the menu's context, not the activity's.
            parent.activity.addtoCategory(parent.activity.selectedDialog, parent.context);
        } else if (which == 6) {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(parent.activity.getParentActivity());
            builder2.setTitle(LocaleController.getString("AppName", R.string.AppName));
            // Non-megagroups and a null chat get the channel text. Megagroups with an empty
            // username get the plain history text, and megagroups with a username get the group
            // text.
            if (this.chat == null || !this.chat.megagroup) {
                builder2.setMessage(LocaleController.getString("AreYouSureClearHistoryChannel", R.string.AreYouSureClearHistoryChannel));
            } else if (TextUtils.isEmpty(this.chat.username)) {
                builder2.setMessage(LocaleController.getString("AreYouSureClearHistory", R.string.AreYouSureClearHistory));
            } else {
                builder2.setMessage(LocaleController.getString("AreYouSureClearHistoryGroup", R.string.AreYouSureClearHistoryGroup));
            }
            // The clear listener calls deleteDialog with mode 1 on the selected dialog.
            builder2.setPositiveButton(LocaleController.getString("OK", R.string.OK), new PoshActivitySelChannelClearClickListener(this));
            builder2.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            parent.activity.showDialog(builder2.create());
        } else if (which == 7) {
            AlertDialog.Builder builder3 = new AlertDialog.Builder(parent.activity.getParentActivity());
            builder3.setTitle(LocaleController.getString("AppName", R.string.AppName));
            if (this.chat == null || !this.chat.megagroup) {
                // Only the megagroup flag picks the leave text; the username plays no part here.
                builder3.setMessage(LocaleController.getString("ChannelLeaveAlert", R.string.ChannelLeaveAlert));
            } else {
                builder3.setMessage(LocaleController.getString("MegaLeaveAlert", R.string.MegaLeaveAlert));
            }
            // Leaving uses deleteDialog mode 0, the same mode the chat menu uses for deletion.
            builder3.setPositiveButton(LocaleController.getString("OK", R.string.OK), new PoshActivitySelChannelLeaveClickListener(this));
            builder3.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            parent.activity.showDialog(builder3.create());
        }
    }
}
