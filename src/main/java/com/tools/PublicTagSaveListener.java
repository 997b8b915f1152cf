/*
 * Handles OK in the public-tag dialog. The EditText's current text is stored, exactly as typed,
 * under MySavedTag in the SitoTg_sh preferences and committed. The settings list is then redrawn,
 * and a dialog built from the same builder is passed to the fragment's onDialogDismiss.
 */
package com.tools;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.ActionBar.AlertDialog;

class PublicTagSaveListener implements DialogInterface.OnClickListener {
    final TagSettingsItemClickListener parent;
    final EditText tagInput;
    final AlertDialog.Builder dialogBuilder;

    PublicTagSaveListener(TagSettingsItemClickListener parent, EditText tagInput, AlertDialog.Builder dialogBuilder) {
        this.parent = parent;
        this.tagInput = tagInput;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).edit();
        editor.putString("MySavedTag", tagInput.getText().toString());
        editor.commit();
        // Redrawing after the commit lets the rows rebind against the stored text.
        parent.fragment.listView.invalidateViews();

        parent.fragment.onDialogDismiss(dialogBuilder.create());
    }
}
