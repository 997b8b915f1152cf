package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;

/**
 * Delegate for the move-to-main-list action; it shows a confirm dialog first.
 */
class PushListMultiMoveToMainDelegate implements DialogSelectActivityDelegate {
    final PushListMultiActionClickListener parent;

    PushListMultiMoveToMainDelegate(PushListMultiActionClickListener this$1) {
        this.parent = this$1;
    }

    @Override
    public void didSelectDialogs(List<Long> list) {
        this.parent.pushList.showConfirmDialog(LocaleController.getString("MoveAllChannelToMainList", 2131822066), new PushListMultiMoveToMainClickListener(this, list));
    }
}
