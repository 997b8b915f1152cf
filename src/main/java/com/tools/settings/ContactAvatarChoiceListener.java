/*
 * Handles a pick in the contact-avatar bottom sheet. The picked position is stored as
 * touch_contact_avatar, then the list is redrawn and AppSettings reloaded so the new choice both
 * shows and applies.
 */
package com.tools.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.tools.AppSettings;

import org.telegram.messenger.ApplicationLoader;

class ContactAvatarChoiceListener implements DialogInterface.OnClickListener {
    final int index;
    final SettingsClickListener parent;

    ContactAvatarChoiceListener(SettingsClickListener parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The value is saved only when this listener was built for rowViewThree; otherwise commit
        // writes nothing new, but the refresh still runs.
        if (index == parent.fragment.rowViewThree) {
            editor.putInt("touch_contact_avatar", which);
        }
        editor.commit();
        if (parent.fragment.listView != null) {
            parent.fragment.listView.invalidateViews();
        }
        AppSettings.reload();
    }
}
