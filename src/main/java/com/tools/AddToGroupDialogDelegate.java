package com.tools;

import java.util.ArrayList;

import org.telegram.messenger.MessagesController;
import org.telegram.ui.DialogsActivityDelegate;
import org.telegram.ui.PoshActivitySel;

/**
 * Receives the group picked for the contact: the contact is added to it, and the picker closes.
 */
class AddToGroupDialogDelegate implements DialogsActivityDelegate
{
    /**
     * The contact options listener that opened the picker; its own owner supplies the account and
     * its user is the contact to add.
     */
    final ContactOptionsClickListener owner;

    AddToGroupDialogDelegate(ContactOptionsClickListener contactOptionsClickListener)
    {
        owner = contactOptionsClickListener;
    }

    @Override
    public void didSelectDialogs(PoshActivitySel dialogsActivity, ArrayList<Long> dids, CharSequence message, boolean param)
    {
        // Needs at least one picked dialog; only the first counts, and its id is negated to give
        // the chat id.
        MessagesController.getInstance(owner.owner.currentAccount).addUserToChat((int) -dids.get(0), owner.user);
        dialogsActivity.finishFragment();
    }
}
