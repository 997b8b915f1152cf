package com.tools;

import java.util.ArrayList;

import org.telegram.ui.DialogsActivity;

/**
 * Receives the chats picked for sharing a contact; the selection is accepted and nothing is sent.
 */
class ShareDialogDelegate implements DialogsActivity.DialogsActivityDelegate
{
    final ContactOptionsClickListener owner;

    ShareDialogDelegate(ContactOptionsClickListener contactOptionsClickListener)
    {
        owner = contactOptionsClickListener;
    }

    @Override
    public void didSelectDialogs(DialogsActivity dialogsActivity, ArrayList<Long> arrayList, CharSequence charSequence, boolean b)
    {
        // Empty
    }
}
