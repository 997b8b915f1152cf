/*
 * Receives the chats picked for a bulk unmute and, through the owning PushList's confirm dialog,
 * hands that list to PushListMultiUnmuteClickListener.
 */
package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

class PushListMultiUnmuteDelegate implements DialogSelectActivityDelegate {
    /**
     * Owning click listener; its pushList field is how this delegate reaches the page.
     */
    final PushListMultiActionClickListener parent;

    PushListMultiUnmuteDelegate(PushListMultiActionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void didSelectDialogs(List<Long> list) {
        this.parent.pushList.showConfirmDialog(LocaleController.getString("UnmuteNotifications", R.string.UnmuteNotifications), new PushListMultiUnmuteClickListener(this, list));
    }
}
