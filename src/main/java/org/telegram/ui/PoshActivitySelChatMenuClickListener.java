/*
 * Dispatches the item picked in a private chat or group menu to the matching action on the menu's
 * activity, acting on its selectedDialog. Items 0 to 5 (pin, favourite, read state, security,
 * hidden, category) act at once, with the captured flags deciding each toggle's direction. Items 6
 * and 7 open a confirmation AlertDialog; OK hands control to the chat clear or delete listener,
 * which reads isChat, isBot and the activity back through this object. Any other index does
 * nothing.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;

class PoshActivitySelChatMenuClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySelDialogMenu parent;
    final TLRPC.TL_dialog dialog;
    final boolean hasUnread;
    final boolean isFav;
    final boolean isSecurity;
    final boolean isHidden;
    /**
     * The pin state before the click; item 0 requests the opposite.
     */
    final boolean pinned;

    final boolean isBot;
    final boolean isChat;

    /**
     * isChat and isBot decide the wording of the delete prompt and, in the delete listener,
     * whether to leave the group or block the bot.
     */
    PoshActivitySelChatMenuClickListener(final PoshActivitySelDialogMenu parent, boolean pinned, boolean isFav, boolean hasUnread, final TLRPC.TL_dialog dialog, boolean isSecurity, boolean isHidden, final boolean isChat, final boolean isBot) {
        this.parent = parent;
        this.hasUnread = hasUnread;
        this.isFav = isFav;
        this.isSecurity = isSecurity;
        this.isHidden = isHidden;
        this.pinned = pinned;
        this.dialog = dialog;
        this.isChat = isChat;
        this.isBot = isBot;
    }


    @Override
    public void onClick(final DialogInterface dialog2, final int which) {
        if (which == 0) {
            // Only a successful new pin, with pinned false before the click, hides the floating
            // button and scrolls to position 0; unpinning skips both.
            if (MessagesController.getInstance(((PoshActivitySel) parent.activity).currentAccount).pinDialog(parent.activity.selectedDialog, !this.pinned, null, 0) && !this.pinned) {
                parent.activity.hideFloatingButton(false);
                parent.activity.listView.smoothScrollToPosition(0);
            }
        } else if (which == 1) {
            parent.activity.CheckFav(this.isFav);
        } else if (which == 2) {
            // An unread dialog has its mentions and its messages up to top_message marked read;
            // otherwise it is flagged unread, so item 2 toggles the read state.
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
            // Unlike the channel menu, the clear prompt has one fixed text for every chat type.
            builder2.setMessage(LocaleController.getString("AreYouSureClearHistory", R.string.AreYouSureClearHistory));
            builder2.setPositiveButton(LocaleController.getString("OK", R.string.OK), new PoshActivitySelChatClearClickListener(this));
            builder2.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            parent.activity.showDialog(builder2.create());
        } else if (which == 7) {
            AlertDialog.Builder builder3 = new AlertDialog.Builder(parent.activity.getParentActivity());
            builder3.setTitle(LocaleController.getString("AppName", R.string.AppName));
            // Groups get the delete-and-exit wording, because the delete listener leaves the group
            // rather than just deleting it.
            if (this.isChat) {
                builder3.setMessage(LocaleController.getString("AreYouSureDeleteAndExit", R.string.AreYouSureDeleteAndExit));
            } else {
                builder3.setMessage(LocaleController.getString("AreYouSureDeleteThisChat", R.string.AreYouSureDeleteThisChat));
            }
            // The delete listener reads isChat and isBot from this object, so both must be set in
            // the constructor before this item can run.
            builder3.setPositiveButton(LocaleController.getString("OK", R.string.OK), new PoshActivitySelChatDeleteClickListener(this));
            builder3.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            parent.activity.showDialog(builder3.create());
        }
    }
}
