package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class UserObject {

    /**
     * The user's full name, else the username, else the phone number.
     */
    public static String getUserName(TLRPC.User user) {
        if (user == null) {
            return "";
        }
        String name = ContactsController.formatName(user.first_name, user.last_name);
        // Example: empty names with username "bob" give "bob", even when a phone is set. With
        // neither, the result is the phone, or else the empty name.
        if (name.length() == 0 && user.username != null) {
            return user.username;
        }
        return name.length() != 0 || user.phone == null ? name : user.phone;
    }
}
