/*
 * Responds to the action bar search field of a PoshActivitySel by setting the owner's searching
 * and searchWas flags and switching the list between its dialogs adapter and its search adapter.
 * Expanding the search hides the floating button. Typing moves the list to the search adapter and
 * its empty view. Collapsing resets the field and restores the dialog list and the button, but
 * when a search string is set, the fragment is finished instead of collapsing.
 */
package org.telegram.ui;

import android.annotation.SuppressLint;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBarMenuItem;

class PoshActivitySearchListener extends ActionBarMenuItem.ActionBarMenuItemSearchListener {

    PoshActivitySearchListener(PoshActivitySel owner) {
        super();
        this.owner = owner;
    }
    private final PoshActivitySel owner;

    @Override
    public boolean canCollapseSearch() {
        // Returning false keeps the field expanded while the fragment itself closes.
        if (owner.searchString != null) {
            owner.finishFragment();
            return false;
        }
        return true;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onSearchCollapse() {
        if (owner.searchItem != null) {
            // Restores a plain text field with no suggestions, no transformation method and the
            // default search hint.
            owner.searchItem.getSearchField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            owner.searchItem.getSearchField().setTransformationMethod(null);
            owner.searchItem.getSearchField().setHint(LocaleController.getString("Search", R.string.Search));
        }
        owner.searching = false;
        owner.searchWas = false;
        if (owner.listView != null) {
            owner.searchEmptyView.setVisibility(View.GONE);
            // The progress view serves as the empty view only while dialogs are still loading and
            // none are in memory. Otherwise it is hidden.
            if (MessagesController.getInstance(owner.currentAccount).loadingDialogs && MessagesController.getInstance(owner.currentAccount).dialogs.isEmpty()) {
                owner.listView.setEmptyView(owner.progressView);
            } else {
                owner.progressView.setVisibility(View.GONE);
            }
            if (!owner.onlySelect) {
                // The button is made visible but marked hidden and moved 100dp down, so it starts
                // from that offset when hideFloatingButton(false) runs.
                owner.floatingButton.setVisibility(View.VISIBLE);
                owner.floatingHidden = true;
                owner.floatingButton.setTranslationY(AndroidUtilities.dp(100));
                owner.hideFloatingButton(false);
            }
            if (owner.listView.getAdapter() != owner.dialogsAdapter) {
                owner.listView.setAdapter(owner.dialogsAdapter);
                owner.dialogsAdapter.notifyDataSetChanged();
            }
        }
        if (owner.dialogsSearchAdapter != null) {
            owner.dialogsSearchAdapter.searchDialogs(null);
        }
        owner.updatePasscodeButton();
        // When othermenu exists, it takes the search item's place in the action bar after the
        // search collapses.
        if (owner.othermenu != null) {
            owner.othermenu.setVisibility(View.VISIBLE);
            owner.searchItem.setVisibility(View.GONE);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onSearchExpand() {
        owner.searching = true;
        if (owner.listView != null) {
            // A preset search string shows the search empty view right away instead of the
            // progress view.
            if (owner.searchString != null) {
                owner.listView.setEmptyView(owner.searchEmptyView);
                owner.progressView.setVisibility(View.GONE);
            }
            if (!owner.onlySelect) {
                owner.floatingButton.setVisibility(View.GONE);
            }
        }
        owner.updatePasscodeButton();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onTextChanged(EditText editText) {
        String text = editText.getText().toString();
        // The list switches to search results when text is typed or the adapter has recent
        // searches. Empty text with no recent searches leaves the list as it is, although
        // searchDialogs still runs with the empty string.
        if (text.length() != 0 || owner.dialogsSearchAdapter != null && owner.dialogsSearchAdapter.hasRecentRearch()) {
            owner.searchWas = true;
            if (owner.dialogsSearchAdapter != null && owner.listView.getAdapter() != owner.dialogsSearchAdapter) {
                owner.listView.setAdapter(owner.dialogsSearchAdapter);
                owner.dialogsSearchAdapter.notifyDataSetChanged();
            }
            // The search empty view is installed only when it is not already the list's empty
            // view, and the progress view is hidden at the same time.
            if (owner.searchEmptyView != null && owner.listView.getEmptyView() != owner.searchEmptyView) {
                owner.progressView.setVisibility(View.GONE);
                owner.searchEmptyView.showTextView();
                owner.listView.setEmptyView(owner.searchEmptyView);
            }
        }
        if (owner.dialogsSearchAdapter != null) {
            owner.dialogsSearchAdapter.searchDialogs(text);
        }
    }
}
