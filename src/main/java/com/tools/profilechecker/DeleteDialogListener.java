/*
 * Click handler for the action-bar delete item: it builds and shows a confirmation dialog whose OK
 * button leads to DeleteConfirmListener and whose No button goes to DismissDialogListener.
 */
package com.tools.profilechecker;

import android.app.AlertDialog;
import android.view.View;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

class DeleteDialogListener implements View.OnClickListener {

    final ProfileCheckerFragment fragment;

    DeleteDialogListener(ProfileCheckerFragment profileCheckerFragment) {
        fragment = profileCheckerFragment;
    }

    @Override
    public void onClick(View view) {
        // The parent activity is the dialog context; the builder itself is also handed to
        // DismissDialogListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity());
        builder.setTitle(LocaleController.getString("ProfileChecker", R.string.ProfileChecker));
        builder.setMessage(LocaleController.getString("ProfileHistoryDelletDes", R.string.ProfileHistoryDelletDes));
        builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DeleteConfirmListener(this));
        builder.setNegativeButton(LocaleController.getString("No", R.string.No), new DismissDialogListener(this, builder));
        fragment.showDialog(builder.create());
    }
}
