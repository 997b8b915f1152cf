/*
 * Callback that turns an integer from MessagesStorage into the list's askAboutContacts flag (any
 * nonzero value gives true, so 0 gives false and 5 gives true), commits it to the global
 * notification settings, then calls askForPermissons(false).
 */
package org.telegram.ui;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;

class PoshActivitySelContactsCountCallback implements MessagesStorage.IntCallback {
    final PoshActivitySel activity;

    PoshActivitySelContactsCountCallback(final PoshActivitySel activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run(final int value) {
        activity.askAboutContacts = (value != 0);
        MessagesController.getGlobalNotificationsSettings().edit().putBoolean("askAboutContacts", activity.askAboutContacts).commit();
        activity.askForPermissons(false);
    }
}
