/*
 * Receives the chats picked for a bulk move to the main list and, through PushList's confirm
 * dialog, hands that list to PushListMultiMoveToMainClickListener.
 */
package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

class PushListMultiMoveToMainDelegate implements DialogSelectActivityDelegate {
    /**
     * Owning click listener; its pushList field is how this delegate reaches the page.
     */
    final PushListMultiActionClickListener parent;

    PushListMultiMoveToMainDelegate(PushListMultiActionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void didSelectDialogs(List<Long> list) {
        this.parent.pushList.showConfirmDialog(LocaleController.getString("MoveAllChannelToMainList", R.string.MoveAllChannelToMainList), new PushListMultiMoveToMainClickListener(this, list));
    }
}
