/*
 * Confirms the clearing of search suggestions chosen from the long-press menu. When the search
 * adapter is showing recent searches, those are cleared; otherwise the stored recent hashtags are
 * cleared.
 */
package org.telegram.ui;

import android.content.DialogInterface;

class PushListClearSearchClickListener implements DialogInterface.OnClickListener{

    final PushListItemLongClickListener parent;

    PushListClearSearchClickListener(PushListItemLongClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (parent.pushList.dialogsSearchAdapter.isRecentSearchDisplayed()) {
            parent.pushList.dialogsSearchAdapter.clearRecentSearch();
        } else {
            parent.pushList.dialogsSearchAdapter.clearRecentHashtags();
        }
    }
}
