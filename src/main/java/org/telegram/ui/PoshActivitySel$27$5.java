package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

    /**
     * Delegate for unmuting the picked dialogs after confirmation.
     */
    class PoshActivitySel$27$5 implements DialogSelectActivityDelegate {
        final PoshActivitySel$27 parent;

        PoshActivitySel$27$5(final PoshActivitySel$27 parent) {
            super();
            this.parent = parent;
        }

        @Override
        public void didSelectDialogs(final List<Long> list) {
            parent.activity.showConfirmDialog(LocaleController.getString("UnmuteNotifications", R.string.UnmuteNotifications), new PoshActivitySel$27$5$1(this, list));
        }
    }
