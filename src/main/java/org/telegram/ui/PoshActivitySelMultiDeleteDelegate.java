/*
 * Delegate for the delete selection. When the multi-select list reports the picked ids, it builds
 * its own AlertDialog titled Delete and asking AreYouSure. The OK button runs
 * PoshActivitySelMultiDeleteClickListener on the ids, Cancel only closes the dialog, and the
 * dialog is shown through the originating list.
 */
package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;

    class PoshActivitySelMultiDeleteDelegate implements DialogSelectActivityDelegate {
        final PoshActivitySelMultiActionClickListener parent;

        PoshActivitySelMultiDeleteDelegate(final PoshActivitySelMultiActionClickListener parent) {
            super();
            this.parent = parent;
        }

        @Override
        public void didSelectDialogs(final List<Long> list) {
            // The builder takes the hosting Activity of the originating list as its context.
            AlertDialog.Builder builder = new AlertDialog.Builder(parent.activity.getParentActivity());
            builder.setMessage(LocaleController.getString("AreYouSure", R.string.AreYouSure));
            builder.setTitle(LocaleController.getString("Delete", R.string.Delete));
            builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new PoshActivitySelMultiDeleteClickListener(this, list));
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            parent.activity.showDialog(builder.create());
        }
    }
