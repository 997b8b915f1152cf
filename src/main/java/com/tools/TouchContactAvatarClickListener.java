/*
 * Stores the choice made in the contact avatar sheet. which is the tapped item index: 0 for the
 * Disabled key, 1 for OpenProfile and 2 for OpenProfilePhotos. It is saved as touch_contact_avatar
 * in SitoTg_sh only when optionId equals spareRowH. Then the settings list is redrawn, if it
 * exists, and AppSettings reloads.
 */
package com.tools;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

class TouchContactAvatarClickListener implements DialogInterface.OnClickListener {
    final SettingsItemClickListener parentListener;
    final int optionId;

    TouchContactAvatarClickListener(SettingsItemClickListener parentListener, int optionId) {
        this.parentListener = parentListener;
        this.optionId = optionId;
    }

    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0).edit();
        if (this.optionId == this.parentListener.settings.spareRowH) {
            editor.putInt("touch_contact_avatar", which);
        }

        editor.commit();
        // listView may be null, for example when the fragment's view is gone, so the redraw is
        // skipped then.
        if (this.parentListener.settings.listView != null) {
            this.parentListener.settings.listView.invalidateViews();
        }

        AppSettings.reload();
    }
}
