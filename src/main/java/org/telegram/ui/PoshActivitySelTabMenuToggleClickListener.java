/*
 * Tab menu handler that handles indexes 0 to 3 the same way as
 * PoshActivitySelTabMenuClickListener. Index 4 toggles a setting chosen by the tab type. For type
 * 10 or 11 it flips a Theme flag, re-sorts the dialogs, posts dialogsNeedReload and saves the flag
 * in the SitoTg_sh preferences.
 */
package org.telegram.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.tools.tabs.TabsSettingsActivity;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.Theme;

class PoshActivitySelTabMenuToggleClickListener implements DialogInterface.OnClickListener  {
    final PoshActivitySel activity;
    final int type;
    final int position;

    PoshActivitySelTabMenuToggleClickListener(PoshActivitySel poshActivitySel, int type, int position) {
        super();
        this.activity = poshActivitySel;
        this.type = type;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Index 4 with a type other than 10 or 11 falls through every branch and changes nothing.
        if (i == 1) {
            activity.updateSortValue(type);
        } else if (i == 2) {
            activity.updateDefault(position);
        } else if (i == 3) {
            activity.markAsReadDialog(true);
        } else if (i == 0) {
            activity.presentFragment(new TabsSettingsActivity());
        } else if (type == 10 && i == 4) {
            // Admin tab: toggle showing all chats
            Theme.plusShowAllInAdminTab = !Theme.plusShowAllInAdminTab;
            // Sorting happens before dialogsNeedReload is posted, so listeners reload a list
            // already ordered by the new flag value.
            MessagesController.getInstance(activity.currentAccount).sortDialogs(null);
            NotificationCenter.getInstance(activity.currentAccount).postNotificationName(NotificationCenter.dialogsNeedReload, new Object[0]);
            // The flag is saved under showAllInAdminTab with apply, which writes asynchronously.
            // The Theme field already holds the new value for the rest of this run.
            SharedPreferences.Editor edit = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0).edit();
            edit.putBoolean("showAllInAdminTab", Theme.plusShowAllInAdminTab).apply();
        } else if (type == 11 && i == 4) {
            // Toggle listing unmuted chats first
            Theme.plusShowUnmutedFirst = !Theme.plusShowUnmutedFirst;
            // Same order as the admin-tab toggle: sort first, then post the reload.
            MessagesController.getInstance(activity.currentAccount).sortDialogs(null);
            NotificationCenter.getInstance(activity.currentAccount).postNotificationName(NotificationCenter.dialogsNeedReload, new Object[0]);
            SharedPreferences.Editor edit2 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0).edit();
            // Saved under the showUnmutedFirst key in the same SitoTg_sh preferences.
            edit2.putBoolean("showUnmutedFirst", Theme.plusShowUnmutedFirst).apply();
        }
    }
}
