package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;

/**
 * Delegate for the unmute action; the list is unmuted only after confirmation.
 */
class PushListMultiUnmuteDelegate implements DialogSelectActivityDelegate {
    final PushListMultiActionClickListener parent;

    PushListMultiUnmuteDelegate(PushListMultiActionClickListener this$1) {
        this.parent = this$1;
    }

    @Override
    public void didSelectDialogs(List<Long> list) {
        this.parent.pushList.showConfirmDialog(LocaleController.getString("UnmuteNotifications", 2131823808), new PushListMultiUnmuteClickListener(this, list));
    }
}
