/*
 * Saves the position chosen in the three-item bottom sheet built by SettingsClickListener2 and
 * redraws the list. It then posts showStatusNotifications on the current account, calls the
 * fragment's showNotificationToast and finally AppSettings.reload(), in that order after the
 * commit.
 */
package com.tools.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.tools.AppSettings;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.NotificationCenter;

class NotifPositionDialogListener implements DialogInterface.OnClickListener {

    final SettingsClickListener2 owner;
    final int rowId;

    NotifPositionDialogListener(SettingsClickListener2 owner, int rowId) {
        this.owner = owner;
        this.rowId = rowId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).edit();
        if (rowId == owner.activity.hiddenMenuRow) {
            // which follows the item order left, center, right, so tapping "right" stores 2.
            editor.putInt("oastNotificationPosition", which);
        }
        editor.commit();
        if (owner.activity.listView != null) {
            owner.activity.listView.invalidateViews();
        }
        // Posted only after commit() has written synchronously, so anything reacting to this
        // notification can already read the new position.
        NotificationCenter.getInstance(owner.activity.currentAccount).postNotificationName(NotificationCenter.showStatusNotifications, null, true);
        owner.activity.showNotificationToast();
        AppSettings.reload();
    }
}
