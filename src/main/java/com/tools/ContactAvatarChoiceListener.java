/*
 * Stores the option picked in the contact-avatar bottom sheet. The picked index i is written under
 * touch_contact_avatar only when the row that opened the sheet is touchContactAvatarRow. The edit
 * is then committed, the list redrawn and AppSettings reloaded, so its cached values follow the
 * preferences.
 */
package com.tools;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

class ContactAvatarChoiceListener implements DialogInterface.OnClickListener {
    final TagSettingsItemClickListener parent;
    final int position;

    ContactAvatarChoiceListener(TagSettingsItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).edit();
        if (position == parent.fragment.touchContactAvatarRow) {
            editor.putInt("touch_contact_avatar", i);
        }
        editor.commit();
        if (parent.fragment.listView != null) {
            parent.fragment.listView.invalidateViews();
        }
        com.tools.AppSettings.reload();
    }
}
