/*
 * Looks up the user by the "user_id" argument when the fragment is created and refuses creation
 * when none is found, so createView reads the user's names without a null check. The screen is a
 * vertical stack of two single-line fields, prefilled with the current names, and a Done row. Done
 * passes the user and both fields' current text to ContactsController.addContact and closes the
 * fragment; the back button closes without saving.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.LayoutHelper;

/**
 * Edits a contact ("user_id" in the arguments): its first and last name; Done saves them to the
 * contact and closes the screen.
 */
public class ContactAddActivity extends BaseFragment {

    private TLRPC.User user;

    public ContactAddActivity(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        // A missing "user_id" key reads as 0, Bundle's default.
        user = MessagesController.getInstance(currentAccount).getUser(arguments.getInt("user_id"));
        // The user is checked first, so when the lookup fails this returns false without calling
        // super.
        return user != null && super.onFragmentCreate();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("EditContact", R.string.EditContact));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Id -1 comes from the back button and closes the screen without saving.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        fragmentView = layout;
        EditText firstName = addField(layout, LocaleController.getString("FirstName", R.string.FirstName), user.first_name);
        EditText lastName = addField(layout, LocaleController.getString("LastName", R.string.LastName), user.last_name);
        TextSettingsCell doneCell = new TextSettingsCell(context);
        doneCell.setText(LocaleController.getString("Done", R.string.Done), false);
        doneCell.setBackground(Theme.getSelectorDrawable(true));
        doneCell.setOnClickListener(v -> {
            // The text is read at click time, so it holds the user's edits; a cleared field gives
            // an empty string.
            ContactsController.getInstance(currentAccount).addContact(user, firstName.getText().toString(), lastName.getText().toString());
            finishFragment();
        });
        layout.addView(doneCell, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        return fragmentView;
    }

    /**
     * Creates the field with the layout's own context, adds it at full width and returns it, so
     * the caller can read its text later.
     */
    private static EditText addField(LinearLayout layout, String hint, String text) {
        EditText field = new EditText(layout.getContext());
        field.setHint(hint);
        field.setText(text);
        field.setSingleLine(true);
        field.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        // 16 dp of padding on the sides and 12 dp above and below.
        field.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        layout.addView(field, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        return field;
    }
}
