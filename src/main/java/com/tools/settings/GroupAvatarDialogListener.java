/*
 * Saves a choice made in the group-avatar bottom sheet to the "SitoTg_sh" preferences under
 * "touch_group_avatar", then redraws the owning fragment's list and reloads AppSettings.
 */
package com.tools.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.tools.AppSettings;

import org.telegram.messenger.ApplicationLoader;

class GroupAvatarDialogListener implements DialogInterface.OnClickListener {
    final SettingsItemClickListener owner;
    final int rowId;

    GroupAvatarDialogListener(SettingsItemClickListener argOwner, int argRowId) {
        owner = argOwner;
        rowId = argRowId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // which is the tapped item position, 0 to 2; if rowId is not rowOfflineToast nothing is
        // written and the commit is empty.
        if (rowId == owner.fragment.rowOfflineToast) {
            editor.putInt("touch_group_avatar", which);
        }
        editor.commit();
        if (owner.fragment.listView != null) {
            owner.fragment.listView.invalidateViews();
        }
        AppSettings.reload();
    }
}
