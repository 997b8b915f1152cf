/*
 * Gives SimpleSettingsActivity the localized "DataSettings" title; everything else is inherited.
 */
package org.telegram.ui;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

public class DataSettingsActivity extends SimpleSettingsActivity {

    @Override
    protected String getTitle() {
        return LocaleController.getString("DataSettings", R.string.DataSettings);
    }
}
