/*
 * Delegate for the add-to-favorites selection. When the multi-select list reports the picked ids,
 * it calls showConfirmDialog on the originating list with the AddToFavorites text and a listener
 * that adds those ids.
 */
package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

    class PoshActivitySelMultiAddFavoritesDelegate implements DialogSelectActivityDelegate {
        final PoshActivitySelMultiActionClickListener parent;

        PoshActivitySelMultiAddFavoritesDelegate(final PoshActivitySelMultiActionClickListener parent) {
            super();
            this.parent = parent;
        }

        @Override
        public void didSelectDialogs(final List<Long> list) {
            parent.activity.showConfirmDialog(LocaleController.getString("AddToFavorites", R.string.AddToFavorites), new PoshActivitySelMultiAddFavoritesClickListener(this, list));
        }
    }
