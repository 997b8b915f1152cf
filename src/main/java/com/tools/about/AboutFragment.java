/*
 * Shows a titled page with a single row that pairs the app name with the installed version name,
 * read from the package manager.
 */
package com.tools.about;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.widget.LinearLayout;

import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.SimpleSettingsActivity;

/**
 * About the app: its name and version.
 */
public class AboutFragment extends SimpleSettingsActivity {

    @Override
    protected String getTitle() {
        return LocaleController.getString("About", R.string.About);
    }

    @Override
    protected void addRows(Context context, LinearLayout layout) {
        try {
            // Flags 0 ask only for the basic package info, which already holds versionName.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            addRow(layout, LocaleController.getString("AppName", R.string.AppName), packageInfo.versionName);
        } catch (Exception e) {
            // If the lookup fails, the error is logged and the page stays without rows.
            FileLog.e(e);
        }
    }
}
