/*
 * Applies the tab height chosen in a NumberPicker dialog: when a dialog button is pressed, the
 * value becomes Theme.plusTabsHeight, is saved under tabsHeight in the plusconfig preferences, a
 * refreshTabs notification is posted for the settings fragment's account, and the settings list is
 * redrawn.
 */
package com.tools.tabs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.NumberPicker;

class HeightPickerClickListener implements DialogInterface.OnClickListener {
    final SettingsItemClickListener owner;
    final NumberPicker picker;

    HeightPickerClickListener(SettingsItemClickListener owner, NumberPicker picker) {
        this.owner = owner;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {


        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        Theme.plusTabsHeight = picker.getValue();
        editor.putInt("tabsHeight", Theme.plusTabsHeight);

        editor.apply();

        // Casts owner.fragment to TabsSettingsFragment to read its currentAccount, so any other
        // fragment type there would throw ClassCastException.
        NotificationCenter.getInstance(((TabsSettingsFragment) owner.fragment).currentAccount).
                postNotificationName(NotificationCenter.refreshTabs, 12);
        if (owner.fragment.listView != null) {
            owner.fragment.listView.invalidateViews();
        }
    }
}
