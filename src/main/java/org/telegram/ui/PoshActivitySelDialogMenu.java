package org.telegram.ui;

import android.content.Context;

/**
 * The older long-press sheet of the list, whose item listeners
 * (PoshActivitySelChannelMenuClickListener, PoshActivitySelChatMenuClickListener) read the list
 * and a context from it; DialogItemLongClickListener builds the sheet now.
 */
class PoshActivitySelDialogMenu {
    final PoshActivitySel activity;
    final Context context;

    PoshActivitySelDialogMenu(PoshActivitySel activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
}
