/*
 * Reads the number typed into an optional EditText and passes it, with the chosen contacts, to
 * ContactsFragment.sendInviteLinkToContacts.
 */
package com.tools;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.List;

class ConfirmInputClickListener implements DialogInterface.OnClickListener
{
    final ContactsFragment owner;
    final List contacts;
    final EditText editText;

    ConfirmInputClickListener(ContactsFragment contactsFragment, List  contacts, EditText editText)
    {
        owner = contactsFragment;
        this.contacts = contacts;
        this.editText = editText;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // With no EditText the value falls back to "0"; otherwise the text goes on exactly as
        // typed, including an empty string.
        final String number = editText != null ?  editText.getText().toString() : "0";

        owner.sendInviteLinkToContacts(contacts, false, number);
    }
}
