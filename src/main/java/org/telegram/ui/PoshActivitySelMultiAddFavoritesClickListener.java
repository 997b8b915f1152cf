/*
 * Confirmed add-to-favorites step of the bulk menu. It walks the picked ids and adds each one to
 * FavoriteDialogs, unless it is already a favorite or the current account has no loaded dialog for
 * it. It then refreshes the originating list.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import com.tools.tabs.FavoriteDialogs;

import java.util.List;

import org.telegram.messenger.MessagesController;

    class PoshActivitySelMultiAddFavoritesClickListener implements DialogInterface.OnClickListener {
        final PoshActivitySelMultiAddFavoritesDelegate parent;
        final List<Long> list;

        PoshActivitySelMultiAddFavoritesClickListener(final PoshActivitySelMultiAddFavoritesDelegate parent, final List<Long> list) {
            super();
            this.parent = parent;
            this.list = list;
        }

        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            for (final long longValue : list) {
                if (!FavoriteDialogs.getInstance().isFavorite(longValue)) {
                    if (MessagesController.getInstance(parent.parent.activity.currentAccount).getDialog(longValue) == null) {
                        continue;
                    }
                    FavoriteDialogs.getInstance().addFavorite(Long.valueOf(longValue));
                }
            }
            // The refresh runs once after the loop. The adapter is redrawn if present, dialogs are
            // reloaded through loadDialogs2 with -1, 100 and the negation of dialogsEndReached,
            // and the unread counts are recomputed.
            if (parent.parent.activity.dialogsAdapter != null) {
                parent.parent.activity.dialogsAdapter.notifyDataSetChanged();
            }
            MessagesController.getInstance(parent.parent.activity.currentAccount).loadDialogs2(-1, 100, !MessagesController.getInstance(parent.parent.activity.currentAccount).dialogsEndReached);
            parent.parent.activity.unreadCount();
        }
    }
