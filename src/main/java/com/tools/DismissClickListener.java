/*
 * Positive-button handler for the hint removal alert. Its body is empty, so a click runs none of
 * this class's code.
 */
package com.tools;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final SearchDelegate parent;

    DismissClickListener(SearchDelegate parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
