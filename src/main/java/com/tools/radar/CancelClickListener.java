/*
 * Dialog button handler that simply cancels the dialog whose button was pressed, and keeps the
 * LocationService passed to it.
 */
package com.tools.radar;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final LocationService host;

    CancelClickListener(LocationService host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
