package org.telegram.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.tools.cat.CategoryCounter;
import com.tools.cat.category;
import com.tools.cat.chatobject;

import java.util.List;

/**
 * Saves the chosen category for a dialog in the category database.
 */
class PoshActivitySelAddToCategoryClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySel this$0;
    final Context val$context;
    final List val$finalCategories;
    final long val$dialogId;

    PoshActivitySelAddToCategoryClickListener(PoshActivitySel this$0, Context context, long j, List list) {
        this.this$0 = this$0;
        this.val$context = context;
        this.val$dialogId = j;
        this.val$finalCategories = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The database is opened for this one insert and closed after it.
        CategoryCounter c = new CategoryCounter(this.val$context);
        c.open();
        chatobject co = new chatobject();
        // The dialog id is cast to int, so ids outside int range wrap.
        co.setChatCount((int) this.val$dialogId);
        // which indexes straight into the category list.
        co.setMessageCount(((category) this.val$finalCategories.get(which)).getId());
        c.insertChat(co);
        c.close();
    }
}
