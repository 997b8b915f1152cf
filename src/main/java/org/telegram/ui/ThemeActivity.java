/*
 * A settings screen titled with the localized Theme string, whose single row shows the name from
 * Theme.getCurrentThemeName paired with an empty string.
 */
package org.telegram.ui;

import android.content.Context;
import android.widget.LinearLayout;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;

/**
 * The app's theme: the one in use.
 */
public class ThemeActivity extends SimpleSettingsActivity {

    public ThemeActivity(int type) {
    }

    @Override
    protected String getTitle() {
        return LocaleController.getString("Theme", R.string.Theme);
    }

    @Override
    protected void addRows(Context context, LinearLayout layout) {
        addRow(layout, Theme.getCurrentThemeName(), "");
    }
}
