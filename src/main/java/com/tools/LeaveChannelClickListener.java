/*
 * Handles the choice sheet for a channel or supergroup. Index 0 unhides the selected dialog and
 * reloads the list. Any other index opens a leave or delete confirmation, whose wording depends on
 * the chat's type and on whether the user created it. Accepting that alert hands off to
 * DeleteFromChatClickListener, which reads the holder through this object.
 */
package com.tools;

import android.content.DialogInterface;
import android.util.Log;

import com.tools.tabs.DialogFilter;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;

class LeaveChannelClickListener implements DialogInterface.OnClickListener {
    final DialogEntryHolder holder;
    final TLRPC.Chat chat;

    LeaveChannelClickListener(DialogEntryHolder holder, TLRPC.Chat chat) {
        this.holder = holder;
        this.chat = chat;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int j) {
        // Index 0 is the unhide action, and its steps match those in DeleteDialogClickListener.
        if (j == 0) {
            Log.i("isHiddenList",String.valueOf(holder.fragment.selectedDialog));

            TLRPC.TL_dialog userDialog = MessagesController.getInstance(holder.fragment.currentAccount).dialogs_dict.get(holder.fragment.selectedDialog);

            DialogFilter.getInstance().unhideDialog(holder.fragment.selectedDialog);
            // The instance removed from dialogsHiddenOnly is the one looked up in dialogs_dict
            // just above, before the list is reloaded.
            MessagesController.getInstance(holder.fragment.currentAccount).dialogsHiddenOnly.remove(userDialog);
            MessagesController.getInstance(holder.fragment.currentAccount).loadDialogs2(-1, 100, !MessagesController.getInstance(holder.fragment.currentAccount).dialogsEndReached);

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.fragment.getParentActivity());
            builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
            String param;
            // The chat may be null, and then the channel leave wording is used. Megagroup creators
            // get MegaDeleteAlert and other megagroup members get MegaLeaveAlert. Non-megagroup
            // creators get ChannelDeleteAlert and other members get ChannelLeaveAlert.
            if (chat != null && chat.megagroup) {
                if (!chat.creator) {
                    param = LocaleController.getString("MegaLeaveAlert", R.string.MegaLeaveAlert);
                } else {
                    param = LocaleController.getString("MegaDeleteAlert", R.string.MegaDeleteAlert);
                }
            } else {
                if (chat != null && chat.creator) {
                    param = LocaleController.getString("ChannelDeleteAlert", R.string.ChannelDeleteAlert);
                } else {
                    param = LocaleController.getString("ChannelLeaveAlert", R.string.ChannelLeaveAlert);
                }
            }
            builder.setMessage(param);
            // The same delete-from-chat action runs whichever message was shown. Cancel has no
            // listener and only closes the alert.
            builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DeleteFromChatClickListener(this));
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            holder.fragment.showDialog(builder.create());
        }
    }
}
