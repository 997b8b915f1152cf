package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;

/**
 * Delegate for the mute action; the list is muted only after confirmation.
 */
class PushListMultiMuteDelegate implements DialogSelectActivityDelegate {
    final PushListMultiActionClickListener parent;

    PushListMultiMuteDelegate(PushListMultiActionClickListener this$1) {
        this.parent = this$1;
    }

    @Override
    public void didSelectDialogs(List<Long> list) {
        this.parent.pushList.showConfirmDialog(LocaleController.getString("MuteNotifications", 2131822077), new PushListMultiMuteClickListener(this, list));
    }
}
