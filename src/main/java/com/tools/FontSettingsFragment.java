/*
 * Lists the files in the assets "fonts" folder as check rows, with the row matching the stored
 * "font_type" path checked. A tap stores that row's path, posts notificationsSettingsUpdated and
 * closes the screen.
 */
package com.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.SimpleSettingsActivity;

/**
 * The font picker: one row for each font under assets/fonts. A tap stores
 * its asset path as "font_type", which the settings rows show, and closes the screen.
 */
public class FontSettingsFragment extends SimpleSettingsActivity {

    @Override
    protected String getTitle() {
        return LocaleController.getString("Font", R.string.Font);
    }

    @Override
    protected void addRows(Context context, LinearLayout layout) {
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
        String selected = preferences.getString("font_type", null);
        String[] fonts;
        try {
            // If listing throws, no rows are added and the screen stays empty.
            fonts = context.getAssets().list("fonts");
        } catch (Exception e) {
            FileLog.e(e);
            return;
        }
        for (String font : fonts) {
            final String path = "fonts/" + font;
            TextCheckCell cell = new TextCheckCell(context);
            // The label drops the extension, e.g. "Roboto.ttf" shows as "Roboto", while the check
            // compares full asset paths.
            cell.setTextAndCheck(font.substring(0, font.lastIndexOf('.')), path.equals(selected), true);
            cell.setOnClickListener(v -> {
                // commit writes at once, before the notification goes out, so receivers read the
                // new path.
                preferences.edit().putString("font_type", path).commit();
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.notificationsSettingsUpdated);
                finishFragment();
            });
            layout.addView(cell);
        }
    }
}
