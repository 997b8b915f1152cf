/*
 * When its dialog is confirmed, applies a number picker's value as the tabs text size. The value
 * goes into two Theme fields and is saved in two preference files. Then the tabs are told to
 * refresh and the settings list redraws.
 */
package com.tools.settings;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.NumberPicker;

class TabsTextSizeClickListener implements DialogInterface.OnClickListener {
    final SettingsClickListener2 parent;
    final NumberPicker picker;

    TabsTextSizeClickListener(SettingsClickListener2 parent, NumberPicker picker) {
        this.parent = parent;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both Theme fields get the same picker value, so the plus and chats tab sizes stay equal.
        Theme.plusTabsTextSize = Theme.chatsTabsTextSize = picker.getValue();
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", 0).edit();
        editor.putInt("tabsTextSize", Theme.plusTabsTextSize);
        editor.apply();

        // The same value is also stored in the theme preferences under its own key.
        SharedPreferences.Editor editorMain = ApplicationLoader.applicationContext.getSharedPreferences("theme", 0).edit();
        editorMain.putInt("chatsTabsTextSize", Theme.plusTabsTextSize);
        editorMain.apply();

        NotificationCenter.getInstance(parent.activity.currentAccount).postNotificationName(NotificationCenter.refreshTabs, 15);
        // listView can be null, and then the redraw is skipped.
        if (parent.activity.listView != null) {
            parent.activity.listView.invalidateViews();
        }
    }
}
