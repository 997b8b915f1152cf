/*
 * Confirms a block or unblock of the user held by the parent ContactOptionsClickListener, using
 * the account's MessagesController.
 */
package com.tools;

import android.content.DialogInterface;

import org.telegram.messenger.MessagesController;

class BlockUserClickListener implements DialogInterface.OnClickListener
{
    final ContactOptionsClickListener owner;

    BlockUserClickListener(ContactOptionsClickListener contactOptionsClickListener)
    {
        owner = contactOptionsClickListener;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // isUnblock was fixed when the options dialog was built, so it picks both the confirmation
        // text and the call made here; the button index is not checked.
        if (owner.isUnblock) MessagesController.getInstance(owner.owner.currentAccount).unblockUser(owner.user.id);
        else MessagesController.getInstance(owner.owner.currentAccount).blockUser(owner.user.id);
    }

}
