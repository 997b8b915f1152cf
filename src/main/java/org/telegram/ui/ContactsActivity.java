package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Placeholder for the contacts screen, which issue 11 brings: an empty screen.
 */
public class ContactsActivity extends BaseFragment {

    public ContactsActivity(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        fragmentView = new FrameLayout(context);
        return fragmentView;
    }
}
