/*
 * Handles the long-press sheet for channels and supergroups. Item 0 moves the selected dialog to
 * the main list and asks for dialogs again. The other item shows a confirmation whose text depends
 * on whether the chat is a supergroup and whether the user created it. Its OK button hands off to
 * PushListDeleteUserClickListener, which removes the user from the chat.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import com.tools.tabs.TabManager;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;

class PushListLeaveChatClickListener implements  DialogInterface.OnClickListener {

    final PushListItemLongClickListener parent;
    /**
     * Null when MessagesController had no chat for the dialog; a null chat falls through to the
     * channel leave message.
     */
    final TLRPC.Chat chat;

    PushListLeaveChatClickListener(PushListItemLongClickListener parent, TLRPC.Chat chat)
    {
        this.parent = parent;
        this.chat = chat;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            TabManager.init();
            TabManager.moveToMainList(parent.pushList.selectedDialog);
            MessagesController.getInstance(parent.pushList.currentAccount).loadDialogs2(-1, 100,
                    !MessagesController.getInstance(parent.pushList.currentAccount).dialogsEndReached);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(parent.pushList.getParentActivity());
            builder.setTitle(LocaleController.getString("AppName", R.string.AppName));

            String message;
            // Four cases: supergroup member gives MegaLeaveAlert, supergroup creator gives
            // MegaDeleteAlert, channel creator gives ChannelDeleteAlert, and anything else,
            // including a null chat, gives ChannelLeaveAlert.
            if (chat != null && chat.megagroup) {
                if (!chat.creator) {
                    message = LocaleController.getString("MegaLeaveAlert", R.string.MegaLeaveAlert);
                } else {
                    message = LocaleController.getString("MegaDeleteAlert", R.string.MegaDeleteAlert);
                }
            } else {
                if (chat != null && chat.creator) {
                    message = LocaleController.getString("ChannelDeleteAlert", R.string.ChannelDeleteAlert);
                } else {
                    message = LocaleController.getString("ChannelLeaveAlert", R.string.ChannelLeaveAlert);
                }
            }
            builder.setMessage(message);
            builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new PushListDeleteUserClickListener(this));
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            parent.pushList.showDialog(builder.create());
        }
    }
}
