package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;

/**
 * Delegate for the unmute action; the list is unmuted only after confirmation.
 */
class PushList$16$3 implements DialogSelectActivityDelegate {
    final PushList$16 parent;

    PushList$16$3(PushList$16 this$1) {
        this.parent = this$1;
    }

    @Override
    public void didSelectDialogs(List<Long> list) {
        this.parent.pushList.showConfirmDialog(LocaleController.getString("UnmuteNotifications", 2131823808), new PushList$16$3$1(this, list));
    }
}
