/*
 * Opens the contacts screen when the bound view is clicked, and passes a flag so that screen
 * closes itself once a contact has been picked.
 */
package org.telegram.ui;

import android.os.Bundle;
import android.view.View;

import com.tools.ContactsFragment;

class PushListContactsClickListener implements View.OnClickListener {
    final PushList pushList;

    PushListContactsClickListener(PushList pushList) {
        this.pushList = pushList;
    }

    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();
        args.putBoolean("destroyAfterSelect", true);
        this.pushList.presentFragment(new ContactsFragment(args));
    }
}
