package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

    /**
     * Delegate for removing favorites; the picker opens on the favorites tab, set by the caller.
     */
    class PoshActivitySel$27$3 implements DialogSelectActivityDelegate {
        final PoshActivitySel$27 parent;

        PoshActivitySel$27$3(final PoshActivitySel$27 parent) {
            super();
            this.parent = parent;
        }

        @Override
        public void didSelectDialogs(final List<Long> list) {
            parent.activity.showConfirmDialog(LocaleController.getString("RemoveFromFavorites", R.string.RemoveFromFavorites), new PoshActivitySel$27$3$1(this, list));
        }
    }
