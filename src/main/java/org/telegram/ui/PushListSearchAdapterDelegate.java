/*
 * Handles callbacks from DialogsSearchAdapter into PushList. Search progress switches the empty
 * view between a progress indicator and text, but only while a search with text is showing. A
 * hint-removal request shows an alert naming the user, and its OK goes to
 * PushListRemoveHintClickListener; sub-dialog presses are ignored.
 */
package org.telegram.ui;

import org.telegram.messenger.ContactsController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Adapters.DialogsSearchAdapter;

class PushListSearchAdapterDelegate implements DialogsSearchAdapter.DialogsSearchAdapterDelegate {
    final PushList pushList;

    PushListSearchAdapterDelegate(PushList pushList) {
        this.pushList = pushList;
    }

    @Override
    public void searchStateChanged(boolean search) {
        // searchEmptyView can be null, and the search flags limit the update to the results state.
        if (this.pushList.searching && this.pushList.searchWas && this.pushList.searchEmptyView != null) {
            if (search) {
                this.pushList.searchEmptyView.showProgress();
            } else {
                this.pushList.searchEmptyView.showTextView();
            }
        }
    }

    @Override
    public void didPressedOnSubDialog(long did) {
    }

    @Override
    public void needRemoveHint(int did) {
        // With no parent activity no alert can be built, so the request is dropped; it is also
        // dropped when MessagesController has no user for the id.
        if (this.pushList.getParentActivity() != null) {
            TLRPC.User user = MessagesController.getInstance(this.pushList.currentAccount).getUser(Integer.valueOf(did));
            if (user != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.pushList.getParentActivity());
                builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
                // The user's first and last name are joined by ContactsController and inserted
                // into the ChatHintsDelete text.
                builder.setMessage(LocaleController.formatString("ChatHintsDelete", R.string.ChatHintsDelete, new Object[]{ContactsController.formatName(user.first_name, user.last_name)}));
                builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new PushListRemoveHintClickListener(this));
                builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
                this.pushList.showDialog(builder.create());
            }
        }
    }
}
