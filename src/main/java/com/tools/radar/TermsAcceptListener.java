/*
 * Handles OK in the terms dialog. It requires a gender choice, records that the terms were
 * accepted along with the chosen gender, then starts the server check and opens the search
 * settings dialog.
 */
package com.tools.radar;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.ApplicationLoader;

class TermsAcceptListener implements View.OnClickListener{

    final RadarFragment fragment;
    final Dialog dialog;

    TermsAcceptListener(RadarFragment fragment, Dialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Here 3 means no gender picked, which is the preselected button, so the dialog stays open
        // and a toast is shown.
        if (fragment.sexFilter == 3) {
            Toast.makeText(ApplicationLoader.applicationContext, "لطفا جنسیت خودتان را انتخاب کنید !", Toast.LENGTH_SHORT).show();
        } else {

            SharedPreferences sharedPreference = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreference.edit();
            editor.putBoolean("RadarNoSearch", true);
            // the user's own gender, which the location uploads send
            editor.putInt("RadarSex", fragment.sexFilter);
            // commit writes synchronously, so RadarNoSearch is stored before createView next reads
            // it, and RadarSex is there for uploadLocation.
            editor.commit();

            fragment.checkExitStatus();
            fragment.showSearchSettingsDialog();
            // Must stay after putInt, which reads the user's own gender from this same field.
            fragment.sexFilter = 1;
            // The terms dialog closes only after the search settings dialog has been shown.
            dialog.dismiss();
        }

    }
}
