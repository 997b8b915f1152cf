package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

    /**
     * Delegate for marking the picked dialogs as read after confirmation.
     */
    class PoshActivitySel$27$6 implements DialogSelectActivityDelegate {
        final PoshActivitySel$27 parent;

        PoshActivitySel$27$6(final PoshActivitySel$27 parent) {
            super();
            this.parent = parent;
        }

        @Override
        public void didSelectDialogs(final List<Long> list) {
            parent.activity.showConfirmDialog(LocaleController.getString("MarkAllDialogsAsRead", R.string.MarkAllDialogsAsRead), new PoshActivitySel$27$6$1(this, list));
        }
    }
