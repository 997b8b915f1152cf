/*
 * Forwards a click to the adapter's item callback with the row position captured when the row was
 * bound, and leaves the callback to tell buttons apart by view id.
 */
package com.tools.downloads;

import android.view.View;

class AdapterActionClickListener implements View.OnClickListener  {

    final DocumentAdapter adapter;
    final int position;

    AdapterActionClickListener(DocumentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickCallback.onItemAction(view, position);
    }
}
