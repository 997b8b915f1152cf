/*
 * Delegate for the mute selection. When the multi-select list reports the picked ids, it asks the
 * originating list for a confirmation with the MuteNotifications text and a listener that mutes
 * each of those ids.
 */
package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

    class PoshActivitySelMultiMuteDelegate implements DialogSelectActivityDelegate {
        final PoshActivitySelMultiActionClickListener parent;

        PoshActivitySelMultiMuteDelegate(final PoshActivitySelMultiActionClickListener parent) {
            super();
            this.parent = parent;
        }

        @Override
        public void didSelectDialogs(final List<Long> list) {
            parent.activity.showConfirmDialog(LocaleController.getString("MuteNotifications", R.string.MuteNotifications), new PoshActivitySelMultiMuteClickListener(this, list));
        }
    }
