/*
 * A settings screen titled with the localized "Language" string that shows a single row naming the
 * language currently in use, with an empty second value.
 */
package org.telegram.ui;

import android.content.Context;
import android.widget.LinearLayout;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

/**
 * The app's language: the one in use.
 */
public class LanguageSelectActivity extends SimpleSettingsActivity {

    @Override
    protected String getTitle() {
        return LocaleController.getString("Language", R.string.Language);
    }

    @Override
    protected void addRows(Context context, LinearLayout layout) {
        addRow(layout, LocaleController.getCurrentLanguageName(), "");
    }
}
