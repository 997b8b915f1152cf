/*
 * Takes the picked dialogs out of favorites. For each id that TabManager reports as a favorite, it
 * clears the mark and removes the matching dialog object from the controller's dialogsFavs list,
 * then refreshes the adapter and reloads dialogs with the last flag always true.
 */
package org.telegram.ui;

import android.content.DialogInterface;
import android.util.Log;

import com.tools.tabs.TabManager;

import java.util.List;

import org.telegram.messenger.MessagesController;

class PushListMultiMoveToMainClickListener implements DialogInterface.OnClickListener {
    final PushListMultiMoveToMainDelegate parent;
    final List<Long> list;

    PushListMultiMoveToMainClickListener(PushListMultiMoveToMainDelegate parent, List<Long> list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The MoveToMain log lines trace each id and its favorite state before any change is made.
        Log.i("MoveToMain", "01");
        for (Long longValue : this.list) {
            long l = longValue.longValue();
            Log.i("MoveToMain", String.valueOf(l));
            Log.i("MoveToMain", String.valueOf(TabManager.isFavorite(Long.valueOf(l))));
            // Ids that are not favorites are left untouched.
            if (TabManager.isFavorite(l)) {
                TabManager.removeFavorite(l);
                // List.remove works by equals on the object getDialog returns, so the entry leaves
                // dialogsFavs only if that list holds an equal dialog object.
                MessagesController.getInstance(this.parent.parent.pushList.currentAccount).dialogsFavs.remove(MessagesController.getInstance(this.parent.parent.pushList.currentAccount).getDialog(l));
            }
        }
        if (this.parent.parent.pushList.dialogsAdapter != null) {
            this.parent.parent.pushList.dialogsAdapter.notifyDataSetChanged();
        }
        MessagesController.getInstance(this.parent.parent.pushList.currentAccount).loadDialogs2(-1, 100, true);
    }
}
