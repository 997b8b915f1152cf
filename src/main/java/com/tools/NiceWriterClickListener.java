/*
 * Stores the choice made in the NiceWriter sheet. which is the index of the tapped item, 0 to 5 in
 * the order of the six NiceWriter strings. It is saved only when the sheet was opened from
 * niceWriterRow. After that the list is redrawn and AppSettings reloads.
 */
package com.tools;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

class NiceWriterClickListener implements DialogInterface.OnClickListener {
    final SettingsItemClickListener parentListener;
    final int optionId;

    NiceWriterClickListener(SettingsItemClickListener parentListener, int optionId) {
        this.parentListener = parentListener;
        this.optionId = optionId;
    }

    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0).edit();
        // Written only when the sheet was opened from niceWriterRow.
        if (this.optionId == this.parentListener.settings.niceWriterRow) {
            editor.putInt("NiceWriter", which);
        }

        // commit writes before it returns, so the value is stored before the list redraws and
        // AppSettings.reload runs.
        editor.commit();
        if (this.parentListener.settings.listView != null) {
            this.parentListener.settings.listView.invalidateViews();
        }

        AppSettings.reload();
    }
}
