/*
 * Settings screen on SimpleSettingsActivity that shows the current account's phone number as one
 * row with an empty value. The number is formatted with a leading "+". A localized unknown-number
 * text is shown when there is no current user or no stored phone.
 */
package org.telegram.ui;

import android.content.Context;
import android.widget.LinearLayout;

import org.telegram.PhoneFormat.PhoneFormat;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

/**
 * The account's phone number; changing it is the sign-in service's, which is not rebuilt.
 */
public class ChangePhoneHelpActivity extends SimpleSettingsActivity {

    @Override
    protected String getTitle() {
        return LocaleController.getString("Phone", R.string.Phone);
    }

    @Override
    protected void addRows(Context context, LinearLayout layout) {
        TLRPC.User user = UserConfig.getInstance(currentAccount).getCurrentUser();
        String phone = user != null && user.phone != null ? PhoneFormat.getInstance().format("+" + user.phone) : LocaleController.getString("NumberUnknown", R.string.NumberUnknown);
        addRow(layout, phone, "");
    }
}
