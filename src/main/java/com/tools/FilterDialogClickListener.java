/*
 * Applies the choice from the contacts filter dialog: it sets the fragment's filterType and action
 * bar subtitle, pushes the filter into the contacts adapter and closes the dialog.
 */
package com.tools;

import android.content.DialogInterface;

import com.tools.flags.FeatureFlags;
import com.tools.flags.SettingColors;

import org.telegram.messenger.ContactsController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.BlockedUsersActivity;

class FilterDialogClickListener implements DialogInterface.OnClickListener
{
    final ContactsFragment owner;

    FilterDialogClickListener (ContactsFragment contactsFragment)
    {
        owner = contactsFragment;
    }

    public void onClick(DialogInterface dialogInterface, int i)
    {
        // Indices 0 to 3 and 5 change the filter; index 4 opens the blocked users screen and
        // leaves filterType as it was.
        if (i == 0) {
            owner.filterType = ContactsController.FILTER_TYPE_ALL;
            owner.actionBar.setSubtitle(null);
        } else if (i == 1) {
            owner.filterType = ContactsController.FILTER_TYPE_MUTUAL;
            owner.actionBar.setSubtitle(LocaleController.getString("MutualContacts", R.string.MutualContacts));
        } else if (i == 2) {
            owner.filterType = ContactsController.FILTER_TYPE_NOT_MUTUAL;
            owner.actionBar.setSubtitle(LocaleController.getString("NotMutualContacts", R.string.NotMutualContacts));
        } else if (i == 3) {
            owner.filterType = ContactsController.FILTER_TYPE_ONLINE;
            owner.actionBar.setSubtitle(LocaleController.getString("OnlineContacts", R.string.OnlineContacts));
        }
        else if (i == 4) owner.presentFragment(new BlockedUsersActivity());
        else if (i == 5)
        {
            owner.filterType = ContactsController.FILTER_TYPE_BLOCKED_ME;
            owner.actionBar.setSubtitle(LocaleController.getString("BlockedMeContacts", R.string.BlockedMeContacts));
        }

        // The color is set for every choice but 0, including 4, and only while FeatureFlags is
        // enabled; choice 0 clears the subtitle, so no color is needed.
        if ((i != 0) && FeatureFlags.isEnabled()) owner.actionBar.setSubtitleColor(SettingColors.subtitleColor);

        // Runs for every index, so after choice 4 the current filter is simply reapplied and the
        // list redrawn.
        if (owner.contactsAdapter != null)
        {
            owner.contactsAdapter.setFilterType(owner.filterType);
            owner.contactsAdapter.notifyDataSetChanged();
        }

        // Dismissed explicitly, after the adapter update.
        dialogInterface.dismiss();
    }
}
