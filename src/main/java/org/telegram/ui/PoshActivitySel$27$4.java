package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

    /**
     * Delegate for muting the picked dialogs after confirmation.
     */
    class PoshActivitySel$27$4 implements DialogSelectActivityDelegate {
        final PoshActivitySel$27 parent;

        PoshActivitySel$27$4(final PoshActivitySel$27 parent) {
            super();
            this.parent = parent;
        }

        @Override
        public void didSelectDialogs(final List<Long> list) {
            parent.activity.showConfirmDialog(LocaleController.getString("MuteNotifications", R.string.MuteNotifications), new PoshActivitySel$27$4$1(this, list));
        }
    }
