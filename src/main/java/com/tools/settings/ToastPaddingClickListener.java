/*
 * When its dialog is confirmed, saves a number picker's value as the toast notification padding
 * and copies it into Theme. It then redraws the settings list and posts showStatusNotifications.
 */
package com.tools.settings;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.NumberPicker;

class ToastPaddingClickListener implements DialogInterface.OnClickListener {
    final SettingsClickListener2 parent;
    final NumberPicker picker;

    ToastPaddingClickListener(SettingsClickListener2 parent, NumberPicker picker) {
        this.parent = parent;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", 0).edit();
        editor.putInt("toastNotificationPadding", picker.getValue());
        editor.apply();
        // apply() writes asynchronously, while this field holds the new value at once.
        Theme.plusToastNotificationPadding = picker.getValue();
        if (parent.activity.listView != null) {
            parent.activity.listView.invalidateViews();
        }
        // Posted last, once both the preference and the Theme field hold the new padding.
        NotificationCenter.getInstance(parent.activity.currentAccount).postNotificationName(NotificationCenter.showStatusNotifications, null, true);
    }
}
