/*
 * Deletes a batch of contacts after confirmation: each stored id is resolved to a user through the
 * account's MessagesController and the whole list goes to ContactsController in one call.
 */
package com.tools;

import android.content.DialogInterface;

import java.util.ArrayList;

import org.telegram.messenger.ContactsController;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

class DeleteContactsClickListener implements DialogInterface.OnClickListener
{
    final ContactsFragment owner;
    /**
     * Raw list; each element must be an Integer user id, or the cast in onClick throws
     * ClassCastException.
     */
    final ArrayList ids;

    DeleteContactsClickListener(ContactsFragment contactsFragment, final ArrayList selectedContactIDs)
    {
        owner = contactsFragment;
        ids = selectedContactIDs;
    }

    public void onClick(DialogInterface dialogInterface, int i)
    {
        ArrayList<TLRPC.User> users = new ArrayList<>();

        for (int a = 0; a < ids.size(); a++)
        {
            // Users come from MessagesController's lookup by id, in the same order as the ids.
            users.add(MessagesController.getInstance(owner.currentAccount).getUser((Integer) ids.get(a)));
        }

        ContactsController.getInstance(owner.currentAccount).deleteContact(users);

        // Refreshes the list at once, without waiting for anything the deletion does later.
        if (owner.contactsAdapter != null) owner.contactsAdapter.notifyDataSetChanged();

    }

}
