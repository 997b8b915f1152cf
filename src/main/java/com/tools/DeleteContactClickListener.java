/*
 * Deletes the single user held by the parent ContactOptionsClickListener once the delete
 * confirmation is accepted.
 */
package com.tools;

import android.content.DialogInterface;

import java.util.ArrayList;

import org.telegram.messenger.ContactsController;
import org.telegram.tgnet.TLRPC;

class DeleteContactClickListener implements DialogInterface.OnClickListener
{
    final ContactOptionsClickListener owner;

    DeleteContactClickListener(ContactOptionsClickListener contactOptionsClickListener)
    {
        owner = contactOptionsClickListener;
    }

    public void onClick(DialogInterface dlg, int button)
    {
        ArrayList<TLRPC.User> arrayList = new ArrayList<>();

        // deleteContact takes a list, so the one user is wrapped in a new list; the button index
        // is ignored.
        arrayList.add(owner.user);

        ContactsController.getInstance(owner.owner.currentAccount).deleteContact(arrayList);
    }
}
