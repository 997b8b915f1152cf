/*
 * Handler for a tab's context menu, chosen by item index. Index 0 opens TabsSettingsActivity, 1
 * calls updateSortValue with the tab type, 2 calls updateDefault with the tab position, and 3
 * calls markAsReadDialog(true).
 */
package org.telegram.ui;

import android.content.DialogInterface;

import com.tools.tabs.TabsSettingsActivity;

class PoshActivitySelTabMenuClickListener implements DialogInterface.OnClickListener {
    final PoshActivitySel activity;
    final int type;
    final int position;

    PoshActivitySelTabMenuClickListener(PoshActivitySel poshActivitySel, int type, int position) {
        super();
        this.activity = poshActivitySel;
        this.type = type;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Any index other than 0 to 3 matches no branch and does nothing.
        if (i == 1) {
            activity.updateSortValue(type);
        } else if (i == 2) {
            activity.updateDefault(position);
        } else if (i == 3) {
            activity.markAsReadDialog(true);
        } else if (i == 0) {
            activity.presentFragment(new TabsSettingsActivity());
        }
    }
}
