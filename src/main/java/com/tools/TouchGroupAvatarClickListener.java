/*
 * Stores the choice made in the group avatar sheet. which, the tapped item index from 0 to 2, is
 * saved as touch_group_avatar in SitoTg_sh only when optionId equals spareRowJ. The commit runs
 * either way, then the settings list is redrawn if present and AppSettings reloads.
 */
package com.tools;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

class TouchGroupAvatarClickListener implements DialogInterface.OnClickListener {
    final SettingsItemClickListener parentListener;
    final int optionId;

    TouchGroupAvatarClickListener(SettingsItemClickListener parentListener, int optionId) {
        this.parentListener = parentListener;
        this.optionId = optionId;
    }

    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0).edit();
        if (this.optionId == this.parentListener.settings.spareRowJ) {
            editor.putInt("touch_group_avatar", which);
        }

        // Runs even when nothing was put, so a position that does not match still refreshes the
        // list and reloads settings.
        editor.commit();
        if (this.parentListener.settings.listView != null) {
            this.parentListener.settings.listView.invalidateViews();
        }

        AppSettings.reload();
    }
}
