/*
 * Sends the contact chosen in ContactOptionsClickListener to the chats returned by the picker,
 * reading both the account and the user through that listener's fields.
 */
package com.tools;

import java.util.ArrayList;

import org.telegram.messenger.MessagesController;
import org.telegram.ui.DialogsActivityDelegate;
import org.telegram.ui.PoshActivitySel;

/**
 * Receives the chats picked for sharing a contact: each gets the contact, and the picker closes.
 */
class ShareDialogDelegate implements DialogsActivityDelegate
{
    final ContactOptionsClickListener owner;

    ShareDialogDelegate(ContactOptionsClickListener contactOptionsClickListener)
    {
        owner = contactOptionsClickListener;
    }

    @Override
    public void didSelectDialogs(PoshActivitySel dialogsActivity, ArrayList<Long> arrayList, CharSequence charSequence, boolean b)
    {
        for (long dialogId : arrayList)
        {
            // The user id is passed as the contact to send, with no message text.
            MessagesController.getInstance(owner.owner.currentAccount).sendMessage(dialogId, null, owner.user.id);
        }
        dialogsActivity.finishFragment();
    }
}
