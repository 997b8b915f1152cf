package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;

/**
 * Delegate for the mark-as-read action; it shows a confirm dialog first.
 */
class PushListMultiMarkReadDelegate implements DialogSelectActivityDelegate {
    final PushListMultiActionClickListener parent;

    PushListMultiMarkReadDelegate(PushListMultiActionClickListener this$1) {
        this.parent = this$1;
    }

    @Override
    public void didSelectDialogs(List<Long> list) {
        this.parent.pushList.showConfirmDialog(LocaleController.getString("MarkAllDialogsAsRead", 2131821974), new PushListMultiMarkReadClickListener(this, list));
    }
}
