/*
 * User name editor on SimpleSettingsActivity. addRows builds one padded single-line field, filled
 * with the current user name or left empty if there is none, and adds menu item 1 as a done
 * button. A press goes through onMenuItemClick to saveName, which sends the field's text to the
 * server. On success, the returned user becomes the current user, mainUserInfoChanged is posted
 * and the screen closes. On an error nothing happens and the screen stays open.
 */
package org.telegram.ui;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

/**
 * The own user name, to change: the done button sends it to the server.
 */
public class ChangeUsernameActivity extends SimpleSettingsActivity {

    EditText usernameField;

    @Override
    protected String getTitle() {
        return LocaleController.getString("Username", R.string.Username);
    }

    @Override
    protected void addRows(Context context, LinearLayout layout) {
        usernameField = new EditText(context);
        usernameField.setSingleLine(true);
        usernameField.setHint(LocaleController.getString("UsernamePlaceholder", R.string.UsernamePlaceholder));
        TLRPC.User user = UserConfig.getInstance(currentAccount).getCurrentUser();
        usernameField.setText(user != null && user.username != null ? user.username : "");
        usernameField.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
        layout.addView(usernameField);
        // Id 1 must match the id onMenuItemClick checks, or the done button does nothing.
        actionBar.createMenu().addItem(1, R.drawable.ic_done);
    }

    @Override
    protected void onMenuItemClick(int id) {
        if (id == 1) {
            saveName();
        }
    }

    void saveName() {
        TLRPC.TL_account_updateUsername req = new TLRPC.TL_account_updateUsername();
        // Every "@" is removed wherever it appears, so "@name" and "na@me" are both sent as
        // "name".
        req.username = usernameField.getText().toString().replace("@", "");
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            if (error == null) {
                // A successful response is cast to TLRPC.User and stored as the account's own user
                // before listeners are told.
                UserConfig.getInstance(currentAccount).setCurrentUser((TLRPC.User) response);
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.mainUserInfoChanged);
                finishFragment();
            }
        });
    }
}
