/*
 * Runs the action picked from a contact's options menu, chosen by item index. Indices 0 and 5 open
 * a PoshActivitySel chat picker whose delegate receives the result. Indices 1 and 4 open a
 * confirmation dialog whose OK listener does the work later. The selected user and account are
 * reached back through this object's fields by ShareDialogDelegate, AddToGroupDialogDelegate,
 * BlockUserClickListener and DeleteContactClickListener. Index 6 and any other unlisted index do
 * nothing.
 */
package com.tools;

import android.content.DialogInterface;
import android.os.Bundle;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ContactAddActivity;
import org.telegram.ui.PoshActivitySel;

class ContactOptionsClickListener implements DialogInterface.OnClickListener
{
    final ContactsFragment owner;
    final TLRPC.User user;
    /**
     * True when the user is already blocked; it decides both the wording of option 1 and whether
     * its listener blocks or unblocks.
     */
    final boolean isUnblock;

    ContactOptionsClickListener(ContactsFragment contactsFragment, TLRPC.User selectedUser, boolean isUnblock)
    {
        owner = contactsFragment;
        user = selectedUser;
        this.isUnblock = isUnblock;
    }

    public void onClick(DialogInterface dialog, int i)
    {
        if (i == 0)
        {
            // Arguments for a selection-only picker with dialogsType 1, plus the alert texts it
            // shows when a chat or group is chosen.
            Bundle args = new Bundle();
            args.putBoolean("onlySelect", true);
            args.putInt("dialogsType", 1);
            args.putString("selectAlertString", LocaleController.getString("SendContactTo", R.string.SendContactTo));
            args.putString("selectAlertStringGroup", LocaleController.getString("SendContactToGroup", R.string.SendContactToGroup));
            PoshActivitySel activity = new PoshActivitySel(args);
            // The delegate keeps a reference to this listener so it can read user and owner once
            // chats are picked.
            activity.setDelegate(new ShareDialogDelegate(this));
            owner.presentFragment(activity);
        } else if (i == 1) {

            AlertDialog.Builder builder = new AlertDialog.Builder(owner.getParentActivity());
            // The string key and resource id are chosen by the same flag so the message always
            // matches the action run on OK.
            builder.setMessage(LocaleController.getString((isUnblock ? "AreYouSureUnblockContact" : "AreYouSureBlockContact"), (isUnblock ? R.string.AreYouSureUnblockContact : R.string.AreYouSureBlockContact)));
            builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
            // Passing this lets BlockUserClickListener read isUnblock, user and the fragment's
            // account when OK is pressed.
            builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new BlockUserClickListener(this));
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            owner.showDialog(builder.create());

        } else if (i == 2) {

            AlertDialog.Builder builder = new AlertDialog.Builder(owner.getParentActivity());
            builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
            builder.setMessage(LocaleController.getString("HideChatEnableAlert", R.string.HideChatEnableAlert));
            // Informational only: OK has no listener, so nothing changes beyond closing the alert.
            builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), null);
            owner.showDialog(builder.create());

        } else if (i == 3){

            Bundle args = new Bundle();
            // ContactAddActivity receives just the user id in its Bundle.
            args.putInt("user_id", user.id);
            owner.presentFragment(new ContactAddActivity(args));

        } else if (i == 4) {

            AlertDialog.Builder builder = new AlertDialog.Builder(owner.getParentActivity());
            builder.setMessage(LocaleController.getString("AreYouSureDeleteContact", R.string.AreYouSureDeleteContact));
            builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
            // Deletion happens only if OK is pressed; Cancel has a null listener and just closes
            // the dialog.
            builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DeleteContactClickListener(this));
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            owner.showDialog(builder.create());

        } else if (i == 5) {

            Bundle args = new Bundle();
            args.putBoolean("onlySelect", true);
            args.putInt("dialogsType", 2);
            // The second format argument is the literal "%1$s", so the resulting string itself
            // still contains a %1$s placeholder after the user name is filled in.
            args.putString("addToGroupAlertString", LocaleController.formatString("AddToTheGroupTitle", R.string.AddToTheGroupTitle, UserObject.getUserName(user), "%1$s"));
            PoshActivitySel fragment = new PoshActivitySel(args);
            fragment.setDelegate(new AddToGroupDialogDelegate(this));
            owner.presentFragment(fragment);

        } else if (i == 7) {
            try
            {
                // Any Throwable from installing the shortcut is swallowed, so a failure leaves no
                // trace and no message.
                AndroidUtilities.installShortcut(user.id);
            } catch (Throwable e) {
                //ignore
            }
        }
    }
}
