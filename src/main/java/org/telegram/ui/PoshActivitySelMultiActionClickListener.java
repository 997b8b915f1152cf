/*
 * Handles a choice in the bulk actions menu by opening a new list fragment in multi-select mode.
 * Each choice gets its own delegate, which receives the picked dialog ids and asks for
 * confirmation. Indexes 0 to 5 map to delete, add to favorites, remove from favorites, mute,
 * unmute and mark read; any other index returns without opening anything. The delegates keep this
 * listener, so their later work goes through activity, the list that opened the menu, and not the
 * selection fragment.
 */
package org.telegram.ui;

import android.content.DialogInterface;
import android.os.Bundle;

class PoshActivitySelMultiActionClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySel activity;

    PoshActivitySelMultiActionClickListener(final PoshActivitySel activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
            Bundle args;
            PoshActivitySel fragment;
        if (which == 0) {
            args = new Bundle();
            args.putBoolean("multiSelect", true);
            fragment = new PoshActivitySel(args);
            fragment.setDelegate(new PoshActivitySelMultiDeleteDelegate(this));
        } else if (which == 1) {
            args = new Bundle();
            args.putBoolean("multiSelect", true);
            fragment = new PoshActivitySel(args);
            fragment.setDelegate(new PoshActivitySelMultiAddFavoritesDelegate(this));
        } else if (which == 2) {
            args = new Bundle();
            args.putBoolean("multiSelect", true);
            // Only the remove-from-favorites selection opens on the favor tab, through the
            // selecttab argument.
            args.putString("selecttab", "favor");
            fragment = new PoshActivitySel(args);
            fragment.setDelegate(new PoshActivitySelMultiRemoveFavoritesDelegate(this));
        } else if (which == 3) {
            args = new Bundle();
            args.putBoolean("multiSelect", true);
            fragment = new PoshActivitySel(args);
            fragment.setDelegate(new PoshActivitySelMultiMuteDelegate(this));
        } else if (which == 4) {
            args = new Bundle();
            args.putBoolean("multiSelect", true);
            fragment = new PoshActivitySel(args);
            fragment.setDelegate(new PoshActivitySelMultiUnmuteDelegate(this));
        } else if (which == 5) {
            args = new Bundle();
            args.putBoolean("multiSelect", true);
            fragment = new PoshActivitySel(args);
            fragment.setDelegate(new PoshActivitySelMultiMarkReadDelegate(this));
        } else {
            return;
        }
        activity.presentFragment(fragment);
    }
}
