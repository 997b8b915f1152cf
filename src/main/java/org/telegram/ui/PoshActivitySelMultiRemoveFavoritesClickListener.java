/*
 * Confirmed remove-from-favorites step of the bulk menu. Each picked id that FavoriteDialogs marks
 * as a favorite, and that the current account has a loaded dialog for, is removed from
 * FavoriteDialogs. Ids that are not favorites or have no dialog are skipped.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import com.tools.tabs.FavoriteDialogs;

import java.util.List;

import org.telegram.messenger.MessagesController;

    class PoshActivitySelMultiRemoveFavoritesClickListener implements DialogInterface.OnClickListener {
        final PoshActivitySelMultiRemoveFavoritesDelegate parent;
        final List<Long> list;

        PoshActivitySelMultiRemoveFavoritesClickListener(final PoshActivitySelMultiRemoveFavoritesDelegate parent, final List<Long> list) {
            super();
            this.parent = parent;
            this.list = list;
        }

        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            for (final long longValue : list) {
                if (FavoriteDialogs.getInstance().isFavorite(longValue)) {
                    if (MessagesController.getInstance(parent.parent.activity.currentAccount).getDialog(longValue) == null) {
                        continue;
                    }
                    FavoriteDialogs.getInstance().removeFavorite(longValue);
                }
            }
            // After the loop the adapter is redrawn if present, the unread counts are recomputed,
            // and then dialogs are reloaded through loadDialogs2. The last two steps run in the
            // opposite order to the add-to-favorites listener.
            if (parent.parent.activity.dialogsAdapter != null) {
                parent.parent.activity.dialogsAdapter.notifyDataSetChanged();
            }
            parent.parent.activity.unreadCount();
            MessagesController.getInstance(parent.parent.activity.currentAccount).loadDialogs2(-1, 100, !MessagesController.getInstance(parent.parent.activity.currentAccount).dialogsEndReached);
        }
    }
