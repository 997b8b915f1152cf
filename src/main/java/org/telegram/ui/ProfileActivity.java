package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * A user's ("user_id") or chat's ("chat_id") profile. (Placeholder for the profile issue's
 * screen: its name in the bar.)
 */
public class ProfileActivity extends BaseFragment {

    public ProfileActivity(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        MessagesController controller = MessagesController.getInstance(currentAccount);
        TLRPC.User user = controller.getUser(arguments.getInt("user_id"));
        TLRPC.Chat chat = controller.getChat(arguments.getInt("chat_id"));
        actionBar.setTitle(user != null ? UserObject.getUserName(user) : chat != null ? chat.title : "");
        fragmentView = new FrameLayout(context);
        return fragmentView;
    }
}
