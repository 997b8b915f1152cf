package com.tools.downloads;

import android.view.View;

/**
 * A tap on a view of a row, told by the view's id.
 */
interface ItemClickCallback {
    /**
     * view tells which part of the row was tapped; position tells which row.
     */
    void onItemAction(View view, int position);
}
