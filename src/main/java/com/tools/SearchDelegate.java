/*
 * Receives callbacks from the dialogs search adapter for the fragment. It switches the search
 * empty view between progress and text, and it builds a confirmation alert when the adapter
 * reports a hint to remove. Each callback reads its state from the fragment at the time it is
 * called.
 */
package com.tools;

import org.telegram.messenger.ContactsController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Adapters.DialogsSearchAdapter;

class SearchDelegate implements DialogsSearchAdapter.DialogsSearchAdapterDelegate {
    final MainTabsFragment fragment;

    SearchDelegate(MainTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void searchStateChanged(boolean search) {
        // The empty view changes only while search mode is on, a query has been typed, and the
        // view exists. Otherwise state changes are ignored.
        if (fragment.searching && fragment.searchWas && fragment.searchEmptyView != null) {
            if (search) {
                fragment.searchEmptyView.showProgress();
            } else {
                fragment.searchEmptyView.showTextView();
            }
        }
    }

    @Override
    public void didPressedOnSubDialog(long did) {
    }

    @Override
    public void needRemoveHint(final int did) {
        // With no attached activity an alert cannot be built, so the call returns early.
        if (fragment.getParentActivity() == null) {
            return;
        }
        // The hint id is looked up in the cached users. An unknown user shows no alert.
        final TLRPC.User user = MessagesController.getInstance(fragment.currentAccount).getUser(did);
        if (user == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity());
        builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
        // The message is formatted with the user's full name built from the first and last names.
        builder.setMessage(LocaleController.formatString("ChatHintsDelete", R.string.ChatHintsDelete, ContactsController.formatName(user.first_name, user.last_name)));
        builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DismissClickListener(this));
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        fragment.showDialog(builder.create());
    }
}
