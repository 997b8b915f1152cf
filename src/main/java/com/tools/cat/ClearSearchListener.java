/*
 * Confirms the clear-search prompt. It clears the recent searches if they are on display, and
 * otherwise the recent hashtags.
 */
package com.tools.cat;

import android.content.DialogInterface;

class ClearSearchListener implements DialogInterface.OnClickListener {
	final ItemLongClickListener owner;

	ClearSearchListener(ItemLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if (owner.fragment.dialogsSearchAdapter.isRecentSearchDisplayed()) {
			owner.fragment.dialogsSearchAdapter.clearRecentSearch();
		} else {
			owner.fragment.dialogsSearchAdapter.clearRecentHashtags();
		}
	}
}
