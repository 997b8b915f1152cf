/*
 * Opens a ContactsFragment on click, with destroyAfterSelect set to true in its argument bundle.
 */
package com.tools.cat;

import android.os.Bundle;
import android.view.View;

import com.tools.ContactsFragment;

class OpenContactsClickListener implements View.OnClickListener {
	final CategoryFragment fragment;

	OpenContactsClickListener(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Bundle args = new Bundle();
		args.putBoolean("destroyAfterSelect", true);
		fragment.presentFragment(new ContactsFragment(args));
	}
}
