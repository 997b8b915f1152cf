/*
 * Handles the confirm button of the delete dialog by starting the fragment's delete request and
 * closing the fragment.
 */
package com.tools.profilechecker;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final DeleteDialogListener deleteDialogListener;

    DeleteConfirmListener(DeleteDialogListener deleteDialogListener) {
        this.deleteDialogListener = deleteDialogListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // deleteData only enqueues the request, so finishFragment runs before any answer arrives.
        deleteDialogListener.fragment.deleteData();
        deleteDialogListener.fragment.finishFragment();
    }
}
