/*
 * Runnable that adds every chat of dialogsAdapter to the owning PoshActivitySel's
 * selectedDialogIds and refreshes the list. It then closes the given progress dialog and shows the
 * AllChatsSelected toast.
 */
package org.telegram.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;

class PoshActivitySelSelectAllRunnable implements Runnable {
    final PoshActivitySel activity;
    final ProgressDialog progressDialog;

    PoshActivitySelSelectAllRunnable(final PoshActivitySel activity, final ProgressDialog progressDialog) {
        super();
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // Chats are added only while listView shows dialogsAdapter. With any other adapter nothing
        // is added, yet the progress dialog is still dismissed and the toast is still shown.
        if (activity.listView.getAdapter() == activity.dialogsAdapter) {
            for (final TLRPC.TL_dialog tl_dialog : activity.dialogsAdapter.getDialogsArray()) {
                final long id = tl_dialog.id;
                // The contains check keeps each id in selectedDialogIds once, so a second run adds
                // nothing.
                if (!activity.selectedDialogIds.contains(id)) {
                    activity.selectedDialogIds.add(id);
                }
            }
            // A single notifyDataSetChanged after the loop redraws all cells at once.
            activity.dialogsAdapter.notifyDataSetChanged();
        }
        progressDialog.dismiss();
        Toast.makeText(activity.getParentActivity(), LocaleController.getString("AllChatsSelected", R.string.AllChatsSelected), Toast.LENGTH_SHORT).show();
    }
}
