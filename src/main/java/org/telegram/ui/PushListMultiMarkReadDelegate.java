/*
 * Receives the chats picked for a bulk mark-as-read and, through the owning PushList's confirm
 * dialog, hands that list to PushListMultiMarkReadClickListener.
 */
package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

class PushListMultiMarkReadDelegate implements DialogSelectActivityDelegate {
    /**
     * Owning click listener; its pushList field is how this delegate reaches the page.
     */
    final PushListMultiActionClickListener parent;

    PushListMultiMarkReadDelegate(PushListMultiActionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void didSelectDialogs(List<Long> list) {
        this.parent.pushList.showConfirmDialog(LocaleController.getString("MarkAllDialogsAsRead", R.string.MarkAllDialogsAsRead), new PushListMultiMarkReadClickListener(this, list));
    }
}
