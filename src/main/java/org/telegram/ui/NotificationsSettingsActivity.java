/*
 * A settings screen that overrides only its title, the localized notifications-and-sounds string,
 * and leaves everything else to SimpleSettingsActivity.
 */
package org.telegram.ui;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

public class NotificationsSettingsActivity extends SimpleSettingsActivity {

    @Override
    protected String getTitle() {
        return LocaleController.getString("NotificationsAndSounds", R.string.NotificationsAndSounds);
    }
}
