/*
 * Marks every visible user as selected, then leaves search mode, refreshes both adapters and
 * dismisses the fragment's progress dialog. It writes straight into ContactsFragment fields, so it
 * must run where those views may be touched. Selection is gathered before the search state is
 * reset, because the reset clears the search string and swaps the list back to the contacts
 * adapter.
 */
package com.tools;

import android.os.Build;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;

class ContactsResetTask implements Runnable
{
    final ContactsFragment owner;

    ContactsResetTask (ContactsFragment contactsFragment)
    {
        owner = contactsFragment;
    }

    public void run()
    {
        // selectedUsers is used as a set of user ids; each value is stored as null.
        owner.selectedUsers.clear();

        // Search results are used only when both flags are true; searching with no query selects
        // every contact in every section instead.
        if ((owner.isSearching) && (owner.hasSearchQuery))
        {
            for (int a = 0; a < owner.searchAdapter.getItemCount(); a++)
            {
                TLRPC.User user = (TLRPC.User) owner.searchAdapter.getUserAt(a);

                if (user != null) owner.selectedUsers.put(user.id, null);
            }
        }
        else
        {
            for (int sectionNumber = 0; sectionNumber < owner.contactsAdapter.getSectionCount(); sectionNumber++)
            {
                for (int contactNumber = 0; contactNumber < owner.contactsAdapter.getCountForSection(sectionNumber); contactNumber++)
                {
                    TLRPC.User user = (TLRPC.User) owner.contactsAdapter.getItem(sectionNumber, contactNumber);

                    if (user != null) owner.selectedUsers.put(user.id, null);
                }
            }
        }

        // Here either flag is enough, so a search with an empty query is still closed and the full
        // list is restored.
        if ((owner.isSearching) || (owner.hasSearchQuery))
        {
            owner.searchAdapter.setSearchString(null);

            owner.isSearching = false;
            owner.hasSearchQuery = false;
            owner.listView.setAdapter(owner.contactsAdapter);

            owner.contactsAdapter.notifyDataSetChanged();

            if (Build.VERSION.SDK_INT >= 11)  owner.listView.setFastScrollVisible(true);

            owner.listView.setFastScrollVisible(true);
            owner.listView.setVerticalScrollBarEnabled(false);
            owner.emptyView.setText(LocaleController.getString("NoContacts", R.string.NoContacts));
        }

        if (owner.contactsAdapter != null)  owner.contactsAdapter.notifyDataSetChanged();

        if (owner.searchAdapter != null) owner.searchAdapter.notifyDataSetChanged();

        // Called without a null check, so progressDialog must be set before this task runs.
        owner.progressDialog.dismiss();

    }
}
