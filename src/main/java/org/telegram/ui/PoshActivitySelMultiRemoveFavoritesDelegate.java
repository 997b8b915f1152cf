/*
 * Delegate for the remove-from-favorites selection. When the multi-select list reports the picked
 * ids, it asks the originating list for a confirmation with the RemoveFromFavorites text and a
 * listener that removes those ids.
 */
package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

    class PoshActivitySelMultiRemoveFavoritesDelegate implements DialogSelectActivityDelegate {
        final PoshActivitySelMultiActionClickListener parent;

        PoshActivitySelMultiRemoveFavoritesDelegate(final PoshActivitySelMultiActionClickListener parent) {
            super();
            this.parent = parent;
        }

        @Override
        public void didSelectDialogs(final List<Long> list) {
            parent.activity.showConfirmDialog(LocaleController.getString("RemoveFromFavorites", R.string.RemoveFromFavorites), new PoshActivitySelMultiRemoveFavoritesClickListener(this, list));
        }
    }
