/*
 * Handles the first choice sheet for a private chat or basic group. Index 0 unhides the selected
 * dialog at once. Any other index opens a confirmation alert whose OK button passes control to
 * ConfirmDeleteClickListener. The deleteAndExit and blockUser flags are set by the creator of this
 * listener and are carried forward unchanged to that second step.
 */
package com.tools;

import android.content.DialogInterface;

import com.tools.tabs.DialogFilter;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;

class DeleteDialogClickListener implements DialogInterface.OnClickListener {
    final DialogEntryHolder holder;
    final boolean deleteAndExit;
    final boolean blockUser;

    DeleteDialogClickListener(DialogEntryHolder holder, boolean deleteAndExit, boolean blockUser) {
        this.holder = holder;
        this.deleteAndExit = deleteAndExit;
        this.blockUser = blockUser;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Index 0 is the unhide action and needs no confirmation.
        if (i == 0) {
            // The dialog object is fetched before unhiding so that the same instance can be
            // removed from the hidden-only list.
            TLRPC.TL_dialog userDialog = MessagesController.getInstance(holder.fragment.currentAccount).dialogs_dict.get(holder.fragment.selectedDialog);

            DialogFilter.getInstance().unhideDialog(holder.fragment.selectedDialog);
            MessagesController.getInstance(holder.fragment.currentAccount).dialogsHiddenOnly.remove(userDialog);
            // The list is reloaded after both the filter and the hidden list change, so the
            // unhidden chat reappears in the normal dialogs. The last argument is true only while
            // the dialog list's end has not been reached.
            MessagesController.getInstance(holder.fragment.currentAccount).loadDialogs2(-1, 100, !MessagesController.getInstance(holder.fragment.currentAccount).dialogsEndReached);

        } else {
            // Any other index asks for confirmation first. The message reads as delete-and-exit
            // for groups and as delete-chat otherwise.
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.fragment.getParentActivity());
            builder.setTitle(LocaleController.getString("AppName", R.string.AppName));

            String param;
            if (deleteAndExit) {
                param = LocaleController.getString("AreYouSureDeleteAndExit", R.string.AreYouSureDeleteAndExit);
            } else {
                param = LocaleController.getString("AreYouSureDeleteThisChat", R.string.AreYouSureDeleteThisChat);
            }
            builder.setMessage(param);
            // The item index i is passed along so the confirm step can tell Delete apart from the
            // other choices. Cancel has no listener and only closes the alert.
            builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new ConfirmDeleteClickListener(this, i));
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            holder.fragment.showDialog(builder.create());
        }
    }
}
