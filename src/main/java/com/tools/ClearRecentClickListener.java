/*
 * Confirm handler for the clear-recent alert that empties whichever list the search adapter is
 * showing.
 */
package com.tools;

import android.content.DialogInterface;

class ClearRecentClickListener implements DialogInterface.OnClickListener {
    final DialogEntryHolder holder;

    ClearRecentClickListener(DialogEntryHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The adapter decides at click time which list is cleared, either recent searches or
        // recent hashtags, so the same alert serves both.
        if (holder.fragment.dialogsSearchAdapter.isRecentSearchDisplayed()) {
            holder.fragment.dialogsSearchAdapter.clearRecentSearch();
        } else {
            holder.fragment.dialogsSearchAdapter.clearRecentHashtags();
        }
    }
}
