/*
 * A click listener tied to one fixed list position, which hands the clicked view and that index to
 * the adapter's itemClickCallback.
 */
package com.tools.downloads;

import android.view.View;

class IndexClickListener implements View.OnClickListener {

    final int index;
    final DocumentAdapter host;

    IndexClickListener(DocumentAdapter host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        host.itemClickCallback.onItemAction(v, index);
    }
}
