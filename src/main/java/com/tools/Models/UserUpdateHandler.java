/*
 * Turns profile updates about other users into stored change records and tells the UI to refresh.
 * Each handler method builds a UserUpdateRecord marked new, with the user's id, a type code, an
 * optional value and the current time in epoch milliseconds as a string. It adds the record
 * through the UserUpdateStore created at construction, then posts mainUserInfoChanged on the
 * selected account's NotificationCenter.
 */
package com.tools.Models;

import android.content.Context;
import android.text.TextUtils;

import com.tools.storage.UserUpdateStore;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

public class UserUpdateHandler {
    private UserUpdateStore dataStore;

    public UserUpdateHandler() {
        Context appContext = ApplicationLoader.applicationContext;
        dataStore = new UserUpdateStore(appContext);
    }

    public void onUserNameUpdated(TLRPC.User currentUser, TLRPC.TL_updateUserName updatedUserName) {
        // Updates whose user_id is the signed-in account's own id are ignored; the update object
        // must be non-null, since its user_id is read before the try block.
        if (currentUser != null && updatedUserName.user_id != UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId()) {
            try {
                UserUpdateRecord changeRecord = new UserUpdateRecord();
                changeRecord.setUserId(currentUser.id);
                changeRecord.setNew(true);
                // Unchanged username means the display name was changed
                if (TextUtils.equals(currentUser.username, updatedUserName.username)) {
                    changeRecord.setValue(ContactsController.formatName(updatedUserName.first_name, updatedUserName.last_name));
                    changeRecord.setType(2);
                } else {
                    // Type 1 stores the new username; the branch above stores the update's
                    // formatted first and last name as type 2.
                    changeRecord.setValue(updatedUserName.username);
                    changeRecord.setType(1);
                }
                changeRecord.setDate(String.valueOf(System.currentTimeMillis()));
                // If addRecord throws, the empty catch below swallows it and the notification is
                // not posted.
                dataStore.addRecord(changeRecord);
                NotificationCenter.getInstance(UserConfig.selectedAccount).postNotificationName(NotificationCenter.mainUserInfoChanged);
            } catch (Exception exception) {
            }
        }
    }

    public void onUserPhoneUpdated(TLRPC.User currentUser, TLRPC.TL_updateUserPhone updatedUserPhone) {
        if (currentUser != null && updatedUserPhone.user_id != UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId()) {
            try {
                UserUpdateRecord changeRecord = new UserUpdateRecord();
                changeRecord.setUserId(currentUser.id);
                changeRecord.setNew(true);
                changeRecord.setValue(updatedUserPhone.phone);
                // Phone changes are stored as type 4, with the new number as the value.
                changeRecord.setType(4);
                changeRecord.setDate(String.valueOf(System.currentTimeMillis()));
                dataStore.addRecord(changeRecord);
                NotificationCenter.getInstance(UserConfig.selectedAccount).postNotificationName(NotificationCenter.mainUserInfoChanged);
            } catch (Exception exception) {
            }
        }
    }

    public void onUserPhotoUpdated(TLRPC.User currentUser, TLRPC.TL_updateUserPhoto updatedUserPhoto) {
        if (currentUser != null && updatedUserPhoto.user_id != UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId()) {
            try {
                UserUpdateRecord changeRecord = new UserUpdateRecord();
                changeRecord.setUserId(currentUser.id);
                changeRecord.setNew(true);
                // Photo changes are stored as type 3; this record sets no value, so it only marks
                // that the photo changed.
                changeRecord.setType(3);
                changeRecord.setDate(String.valueOf(System.currentTimeMillis()));
                dataStore.addRecord(changeRecord);
                NotificationCenter.getInstance(UserConfig.selectedAccount).postNotificationName(NotificationCenter.mainUserInfoChanged);
            } catch (Exception exception) {
            }
        }
    }
}
