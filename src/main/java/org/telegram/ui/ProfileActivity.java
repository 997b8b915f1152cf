/*
 * Fragment that, in onFragmentCreate, looks up a user and a chat in MessagesController by the ids
 * in its arguments. It refuses to open if neither is found. createView then shows the name as the
 * title and builds text rows with addRow. A user found there takes precedence over the chat for
 * the title and the user name row.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/**
 * A user's ("user_id") or chat's ("chat_id") profile, in its plainest form: the name as the
 * title, then the user name and the phone, as the cache holds them. One the cache doesn't hold is
 * not shown.
 */
public class ProfileActivity extends BaseFragment {

    private TLRPC.User user;
    private TLRPC.Chat chat;

    public ProfileActivity(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        // Bundle.getInt returns 0 for an absent key. Both lookups always run, so when both ids
        // resolve, the user is used below.
        user = MessagesController.getInstance(currentAccount).getUser(arguments.getInt("user_id"));
        chat = MessagesController.getInstance(currentAccount).getChat(arguments.getInt("chat_id"));
        // Returning false stops the fragment from opening. The && short-circuits, so
        // super.onFragmentCreate runs only when a user or a chat was found.
        return (user != null || chat != null) && super.onFragmentCreate();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        // This depends on onFragmentCreate having succeeded: when user is null, chat is non-null
        // here, so chat.title and chat.username are safe to read.
        actionBar.setTitle(user != null ? ContactsController.formatName(user.first_name, user.last_name) : chat.title);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Only the back button (-1) is handled; other ids are ignored.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        String username = user != null ? user.username : chat.username;
        // A null or empty user name adds no row. For example, user name alice gives the row
        // "@alice".
        if (!TextUtils.isEmpty(username)) {
            addRow(layout, "@" + username);
        }
        // Only users get a phone row, prefixed with "+". An empty phone adds nothing.
        if (user != null && !TextUtils.isEmpty(user.phone)) {
            addRow(layout, "+" + user.phone);
        }
        fragmentView = layout;
        return fragmentView;
    }

    /**
     * Each row is a 16dp TextView with 16dp side padding and 12dp top and bottom padding. It spans
     * the full width and is as tall as its text. Rows appear in the order they are added.
     */
    private static void addRow(LinearLayout layout, String text) {
        TextView textView = new TextView(layout.getContext());
        textView.setText(text);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        layout.addView(textView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
    }
}
