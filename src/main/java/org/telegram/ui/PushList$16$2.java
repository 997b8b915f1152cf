package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;

/**
 * Delegate for the mute action; the list is muted only after confirmation.
 */
class PushList$16$2 implements DialogSelectActivityDelegate {
    final PushList$16 parent;

    PushList$16$2(PushList$16 this$1) {
        this.parent = this$1;
    }

    @Override
    public void didSelectDialogs(List<Long> list) {
        this.parent.pushList.showConfirmDialog(LocaleController.getString("MuteNotifications", 2131822077), new PushList$16$2$1(this, list));
    }
}
