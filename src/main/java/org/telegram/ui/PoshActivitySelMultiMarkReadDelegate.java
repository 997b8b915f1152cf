/*
 * Delegate for the mark-read selection. When the multi-select list reports the picked ids, it asks
 * the originating list for a confirmation with the MarkAllDialogsAsRead text and a
 * PoshActivitySelMultiMarkReadClickListener holding those ids.
 */
package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

    class PoshActivitySelMultiMarkReadDelegate implements DialogSelectActivityDelegate {
        final PoshActivitySelMultiActionClickListener parent;

        PoshActivitySelMultiMarkReadDelegate(final PoshActivitySelMultiActionClickListener parent) {
            super();
            this.parent = parent;
        }

        @Override
        public void didSelectDialogs(final List<Long> list) {
            parent.activity.showConfirmDialog(LocaleController.getString("MarkAllDialogsAsRead", R.string.MarkAllDialogsAsRead), new PoshActivitySelMultiMarkReadClickListener(this, list));
        }
    }
