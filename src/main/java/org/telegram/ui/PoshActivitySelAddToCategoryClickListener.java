/*
 * Files a dialog under the category picked from a list. onClick opens a CategoryCounter on the
 * given context, fills a new chatobject from the dialog id and the chosen category, inserts it,
 * then closes the counter. The click index selects from categories directly, so that list must be
 * in the same order as the dialog's items.
 */
package org.telegram.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.tools.cat.CategoryCounter;
import com.tools.cat.category;
import com.tools.cat.chatobject;

import java.util.List;

class PoshActivitySelAddToCategoryClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySel activity;
    final Context context;
    final List categories;
    final long dialogId;

    PoshActivitySelAddToCategoryClickListener(PoshActivitySel activity, Context context, long dialogId, List categories) {
        this.activity = activity;
        this.context = context;
        this.dialogId = dialogId;
        this.categories = categories;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CategoryCounter c = new CategoryCounter(this.context);
        c.open();
        chatobject co = new chatobject();
        // setChatCount carries the dialog id, cast to int, and setMessageCount on the next line
        // carries the chosen category's id.
        co.setChatCount((int) this.dialogId);
        co.setMessageCount(((category) this.categories.get(which)).getId());
        c.insertChat(co);
        c.close();
    }
}
