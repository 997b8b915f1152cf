/*
 * Search adapter callbacks for CategoryFragment. needRemoveHint asks the user to confirm removing
 * a hinted user, and presses on a sub-dialog are ignored. searchStateChanged switches the empty
 * view between a progress indicator and a text view.
 */
package com.tools.cat;

import org.telegram.messenger.ContactsController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Adapters.DialogsSearchAdapter;

class SearchDelegate implements DialogsSearchAdapter.DialogsSearchAdapterDelegate {
    final CategoryFragment fragment;

    SearchDelegate(CategoryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void needRemoveHint(final int did) {
        // Without an activity there is nothing to host the dialog, so the request is dropped.
        if (fragment.getParentActivity() == null) {
            return;
        }
        // The user is looked up in the cache of the fragment's account, and an unknown id ends the
        // request without a prompt.
        TLRPC.User user = MessagesController.getInstance(fragment.currentAccount).getUser(did);
        if (user == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity());
        builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
        // The message names the user by first and last name.
        builder.setMessage(LocaleController.formatString("ChatHintsDelete", R.string.ChatHintsDelete, ContactsController.formatName(user.first_name, user.last_name)));
        builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new HintConfirmListener(this));
        // A null handler means Cancel only closes the dialog.
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        fragment.showDialog(builder.create());
    }

    @Override
    public void didPressedOnSubDialog(long did) {

        return;
    }

    @Override
    public void searchStateChanged(boolean searching) {
        // The empty view changes only when the fragment is searching, a search has already run,
        // and the view exists.
        if (fragment.searching && fragment.searchWas && fragment.searchEmptyView != null) {
            if (searching) {
                fragment.searchEmptyView.showProgress();
            } else {
                fragment.searchEmptyView.showTextView();
            }
        }
    }
}
