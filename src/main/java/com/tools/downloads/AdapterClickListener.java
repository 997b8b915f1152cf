/*
 * Sends a click on a row's icon to the adapter's item callback together with the view and the row
 * position fixed at bind time.
 */
package com.tools.downloads;

import android.view.View;

class AdapterClickListener implements View.OnClickListener {
    final DocumentAdapter adapter;
    final int position;

    AdapterClickListener(DocumentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickCallback.onItemAction(view, position);
    }
}
