/*
 * A settings screen that supplies only its localized ChatBackground title, so any rows come from
 * SimpleSettingsActivity.
 */
package org.telegram.ui;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

public class WallpapersActivity extends SimpleSettingsActivity {

    @Override
    protected String getTitle() {
        return LocaleController.getString("ChatBackground", R.string.ChatBackground);
    }
}
