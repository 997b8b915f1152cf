/*
 * Handles the No button of the delete-confirmation dialog, holding both the listener that opened
 * the dialog and the builder that made it.
 */
package com.tools.profilechecker;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final DeleteDialogListener deleteDialogListener;
    final AlertDialog.Builder dialogBuilder;

    DismissDialogListener(DeleteDialogListener deleteDialogListener, AlertDialog.Builder builder) {
        this.deleteDialogListener = deleteDialogListener;
        dialogBuilder = builder;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogBuilder.create().dismiss();
    }
}
