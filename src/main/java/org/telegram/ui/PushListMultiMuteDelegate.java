/*
 * Receives the chats picked for a bulk mute and, through the owning PushList's confirm dialog,
 * hands that list to PushListMultiMuteClickListener.
 */
package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

class PushListMultiMuteDelegate implements DialogSelectActivityDelegate {
    /**
     * Owning click listener; its pushList field is how this delegate reaches the page.
     */
    final PushListMultiActionClickListener parent;

    PushListMultiMuteDelegate(PushListMultiActionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void didSelectDialogs(List<Long> list) {
        this.parent.pushList.showConfirmDialog(LocaleController.getString("MuteNotifications", R.string.MuteNotifications), new PushListMultiMuteClickListener(this, list));
    }
}
