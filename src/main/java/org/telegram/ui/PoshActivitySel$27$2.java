package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

    /**
     * Delegate for the add-to-favorites action; the actual change waits for confirmation.
     */
    class PoshActivitySel$27$2 implements DialogSelectActivityDelegate {
        final PoshActivitySel$27 parent;

        PoshActivitySel$27$2(final PoshActivitySel$27 parent) {
            super();
            this.parent = parent;
        }

        @Override
        public void didSelectDialogs(final List<Long> list) {
            parent.activity.showConfirmDialog(LocaleController.getString("AddToFavorites", R.string.AddToFavorites), new PoshActivitySel$27$2$1(this, list));
        }
    }
