/*
 * Handles the two-item long-press sheet for dialogs that are not channels. Item 0 moves the
 * selected dialog back to the main list and asks for dialogs again. Any other item opens a
 * confirmation alert whose OK button passes the chosen item to PushListDeleteDialogClickListener,
 * which does the deletion.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import com.tools.tabs.TabManager;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;

class PushListDeleteChatClickListener implements DialogInterface.OnClickListener {

    final PushListItemLongClickListener parent;
    /**
     * Set by the long-press listener when the dialog's lower id is negative and its high id is not
     * 1. It picks the leave-and-delete wording here and the leave path in the delete listener.
     */
    final boolean isChat;
    final boolean isBot;

    PushListDeleteChatClickListener(PushListItemLongClickListener parent, boolean isChat, boolean isBot)
    {
        this.parent = parent;
        this.isChat = isChat;
        this.isBot = isBot;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Item 0 is MoveToMainList in every option array the long-press listener builds for this
        // sheet.
        if(which == 0 )
        {
            TabManager.init();
            TabManager.moveToMainList(parent.pushList.selectedDialog);
            // Loads up to 100 dialogs again after the move so the list reflects it. The last
            // argument is the inverse of dialogsEndReached.
            MessagesController.getInstance(parent.pushList.currentAccount).loadDialogs2(-1, 100,
                    !MessagesController.getInstance(parent.pushList.currentAccount).dialogsEndReached);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(parent.pushList.getParentActivity());
        builder.setTitle(LocaleController.getString("AppName", R.string.AppName));

        String message;
        if (isChat) {
            message = LocaleController.getString("AreYouSureDeleteAndExit", R.string.AreYouSureDeleteAndExit);
        } else {
            message = LocaleController.getString("AreYouSureDeleteThisChat", R.string.AreYouSureDeleteThisChat);
        }

        builder.setMessage(message);
        // The sheet's item index is kept so that the confirmation can tell the Delete item (1)
        // from the other items.
        builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new PushListDeleteDialogClickListener(this, which));
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        parent.pushList.showDialog(builder.create());
    }
}
