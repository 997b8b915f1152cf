/*
 * Applies the tab height picked in the number-picker dialog when its Done button is pressed. The
 * value is put in Theme.plusTabsHeight for immediate use and saved under tabsHeight in the
 * "plusconfig" preferences, a different file from the other settings listeners. After that,
 * refreshTabs is posted with 12 and the settings list redrawn.
 */
package com.tools.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.NumberPicker;

class TabsHeightPickerListener implements DialogInterface.OnClickListener {

    final SettingsClickListener2 owner;
    final NumberPicker picker;

    TabsHeightPickerListener(SettingsClickListener2 owner, NumberPicker picker) {
        this.owner = owner;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", Activity.MODE_PRIVATE).edit();
        // The caller limited the picker to 30..48, so the value stored here stays in that range.
        Theme.plusTabsHeight = picker.getValue();
        editor.putInt("tabsHeight", Theme.plusTabsHeight);
        // apply() writes to disk in the background. The Theme field already holds the new height,
        // so the refresh below does not wait for the write.
        editor.apply();
        NotificationCenter.getInstance(owner.activity.currentAccount).postNotificationName(NotificationCenter.refreshTabs, 12);
        if (owner.activity.listView != null) {
            owner.activity.listView.invalidateViews();
        }
    }
}
