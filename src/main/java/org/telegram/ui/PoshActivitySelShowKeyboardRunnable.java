/*
 * Runnable that opens the soft keyboard on the search field of the owning PoshActivitySel's
 * searchItem when it runs.
 */
package org.telegram.ui;

import org.telegram.messenger.AndroidUtilities;

class PoshActivitySelShowKeyboardRunnable implements Runnable {
    final PoshActivitySel activity;

    PoshActivitySelShowKeyboardRunnable(final PoshActivitySel activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        AndroidUtilities.showKeyboard(activity.searchItem.getSearchField());
    }
}
