/*
 * Applies the tab text size picked in a NumberPicker dialog. The value is written to both
 * Theme.plusTabsTextSize and Theme.chatsTabsTextSize, saved as tabsTextSize in the plusconfig
 * preferences and as chatsTabsTextSize in the theme preferences, then a refreshTabs notification
 * is posted for the settings fragment's account and the settings list is redrawn.
 */
package com.tools.tabs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.NumberPicker;

class TextSizePickerClickListener implements DialogInterface.OnClickListener {
    final SettingsItemClickListener owner;
    final NumberPicker picker;

    TextSizePickerClickListener(SettingsItemClickListener owner, NumberPicker picker) {
        this.owner = owner;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The chained assignment gives both static fields the same value, e.g. a picker at 14 sets
        // each to 14, so both preference stores below receive the same number.
        Theme.plusTabsTextSize = Theme.chatsTabsTextSize = picker.getValue();
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("tabsTextSize", Theme.plusTabsTextSize);
        editor.apply();

        preferences = ApplicationLoader.applicationContext.getSharedPreferences("theme",
                Activity.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putInt("chatsTabsTextSize", Theme.plusTabsTextSize);
        editor.apply();
        // As in the height listener, owner.fragment must be a TabsSettingsFragment or this cast
        // throws.
        NotificationCenter.getInstance(((TabsSettingsFragment) owner.fragment).currentAccount).
                postNotificationName(NotificationCenter.refreshTabs, 15);
        if (owner.fragment.listView != null) {
            owner.fragment.listView.invalidateViews();
        }
    }
}
