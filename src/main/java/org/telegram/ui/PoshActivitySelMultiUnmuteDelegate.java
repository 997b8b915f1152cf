/*
 * Delegate for the unmute selection. When the multi-select list reports the picked ids, it asks
 * the originating list for a confirmation with the UnmuteNotifications text and a listener that
 * unmutes each of those ids.
 */
package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

    class PoshActivitySelMultiUnmuteDelegate implements DialogSelectActivityDelegate {
        final PoshActivitySelMultiActionClickListener parent;

        PoshActivitySelMultiUnmuteDelegate(final PoshActivitySelMultiActionClickListener parent) {
            super();
            this.parent = parent;
        }

        @Override
        public void didSelectDialogs(final List<Long> list) {
            parent.activity.showConfirmDialog(LocaleController.getString("UnmuteNotifications", R.string.UnmuteNotifications), new PoshActivitySelMultiUnmuteClickListener(this, list));
        }
    }
