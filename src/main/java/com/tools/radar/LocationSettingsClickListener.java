/*
 * Dialog button handler that opens the system location-source settings screen, started through the
 * host LocationService's context.
 */
package com.tools.radar;

import android.content.DialogInterface;
import android.content.Intent;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    final LocationService host;

    LocationSettingsClickListener(LocationService host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // This action string is the value of Settings.ACTION_LOCATION_SOURCE_SETTINGS.
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        host.context.startActivity(intent);
    }
}
