/*
 * Receives the dialog ids picked in multi-select mode and shows a Delete alert with OK and Cancel.
 * Only OK runs the deletion, through PushListMultiDeleteClickListener, which keeps this delegate
 * so it can reach PushList through the parent chain.
 */
package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;

class PushListMultiDeleteDelegate implements DialogSelectActivityDelegate {
    final PushListMultiActionClickListener parent;

    PushListMultiDeleteDelegate(PushListMultiActionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void didSelectDialogs(List<Long> list) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.parent.pushList.getParentActivity());
        builder.setMessage(LocaleController.getString("DeleteSelectedChatsAlert", R.string.rtlConutTypeRow));
        builder.setTitle(LocaleController.getString("Delete", R.string.Delete));
        // The picked list is handed to the OK listener; Cancel has no listener, so choosing it
        // deletes nothing.
        builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new PushListMultiDeleteClickListener(this, list));
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        this.parent.pushList.showDialog(builder.create());
    }
}
