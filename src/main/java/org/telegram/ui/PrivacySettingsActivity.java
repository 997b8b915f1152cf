/*
 * Settings screen built on SimpleSettingsActivity that only supplies the localized PrivacySettings
 * title.
 */
package org.telegram.ui;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

public class PrivacySettingsActivity extends SimpleSettingsActivity {

    @Override
    protected String getTitle() {
        return LocaleController.getString("PrivacySettings", R.string.PrivacySettings);
    }
}
