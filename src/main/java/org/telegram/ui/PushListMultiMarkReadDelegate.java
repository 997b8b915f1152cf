package org.telegram.ui;

import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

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
        this.parent.pushList.showConfirmDialog(LocaleController.getString("MarkAllDialogsAsRead", R.string.MarkAllDialogsAsRead), new PushListMultiMarkReadClickListener(this, list));
    }
}
