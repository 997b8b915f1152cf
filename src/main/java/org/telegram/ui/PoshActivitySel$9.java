package org.telegram.ui;

import android.content.Context;

/**
 * The older long-press sheet of the list, whose item listeners ($9$2, $9$3) read the list and a
 * context from it; DialogItemLongClickListener builds the sheet now.
 */
class PoshActivitySel$9 {
    final PoshActivitySel activity;
    final Context context;

    PoshActivitySel$9(PoshActivitySel activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
}
