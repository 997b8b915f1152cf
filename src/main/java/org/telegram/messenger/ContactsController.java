/*
 * Mirrors one account's contact list from the server. Loading, importing, adding and deleting each
 * send a request to ConnectionsManager with processContacts as the callback. On success,
 * processContacts stores the response's users in MessagesController, replaces the contact list,
 * rebuilds the map keyed by user id, marks the list loaded and posts contactsDidLoad. On error,
 * nothing changes and nothing is posted. getUsers filters the current list, resolving each user
 * through MessagesController, and cleanup resets the state without posting.
 */
package org.telegram.messenger;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The account's contacts as the server keeps them. Every change posts
 * NotificationCenter.contactsDidLoad.
 */
public class ContactsController {

    // Filters of the contacts screen (getUsers).
    public static final int FILTER_TYPE_ALL = 0;
    public static final int FILTER_TYPE_MUTUAL = 1;
    public static final int FILTER_TYPE_NOT_MUTUAL = 2;
    public static final int FILTER_TYPE_ONLINE = 3;
    public static final int FILTER_TYPE_BLOCKED_ME = 4;

    /**
     * One controller per account index, made on first use under a lock on this array; an index
     * outside 0 to MAX_ACCOUNT_COUNT - 1 throws.
     */
    private static final ContactsController[] Instance = new ContactsController[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;
    public ArrayList<TLRPC.TL_contact> contacts = new ArrayList<>();
    /**
     * Rebuilt from contacts after each successful response; if a user id occurs twice, the later
     * entry wins.
     */
    public HashMap<Integer, TLRPC.TL_contact> contactsDict = new HashMap<>();
    public boolean contactsLoaded;

    public static ContactsController getInstance(int num) {
        synchronized (Instance) {
            if (Instance[num] == null) {
                Instance[num] = new ContactsController(num);
            }
            return Instance[num];
        }
    }

    private ContactsController(int account) {
        currentAccount = account;
    }

    /**
     * "First Last", either part may be missing.
     */
    public static String formatName(String firstName, String lastName) {
        String first = firstName != null ? firstName.trim() : "";
        String last = lastName != null ? lastName.trim() : "";
        // The space is added only when both parts are non-empty after trimming: (" Ann ", null)
        // gives "Ann", ("Ann", "Lee") gives "Ann Lee", and two nulls give "".
        return first.length() != 0 && last.length() != 0 ? first + " " + last : first + last;
    }

    /**
     * Loads the contacts from the server (there is no local cache to read from).
     */
    public void loadContacts(boolean fromCache, int hash) {
        // Always asks for the full list; the reply takes the same path through processContacts as
        // the other requests.
        ConnectionsManager.getInstance(currentAccount).sendRequest(new TLRPC.TL_contacts_getContacts(), this::processContacts);
    }

    /**
     * Sends the phone numbers of the device's address book (when readable) to the server, which
     * adds the users with those numbers as contacts.
     */
    public void forceImportContacts() {
        TLRPC.TL_contacts_importContacts req = new TLRPC.TL_contacts_importContacts();
        // Without READ_CONTACTS no numbers are added, but the request below is still sent.
        if (ApplicationLoader.applicationContext.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            try (Cursor cursor = ApplicationLoader.applicationContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
                // The query may return a null cursor, so the null check sits in the loop
                // condition.
                while (cursor != null && cursor.moveToNext()) {
                    req.phones.add(cursor.getString(0));
                }
            }
        }
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, this::processContacts);
    }

    /**
     * Keeps the user as a contact under the names given.
     */
    public void addContact(TLRPC.User user, String firstName, String lastName) {
        TLRPC.TL_contacts_addContact req = new TLRPC.TL_contacts_addContact();
        req.id = user.id;
        req.first_name = firstName;
        req.last_name = lastName;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, this::processContacts);
    }

    /**
     * The users of the contacts that pass the filter, in the server's order. A contact who
     * blocked the account is known by the status the server hides.
     */
    public ArrayList<TLRPC.User> getUsers(int filterType) {
        ArrayList<TLRPC.User> result = new ArrayList<>();
        for (TLRPC.TL_contact contact : contacts) {
            TLRPC.User user = MessagesController.getInstance(currentAccount).getUser(contact.user_id);
            // A user missing from MessagesController is skipped under every filter.
            // FILTER_TYPE_ALL and any unknown value keep everyone else. A mutual contact shown as
            // online passes ALL, MUTUAL and ONLINE, but is dropped by NOT_MUTUAL and by
            // BLOCKED_ME, which keeps only users with a null status.
            if (user == null
                    || filterType == FILTER_TYPE_MUTUAL && !contact.mutual
                    || filterType == FILTER_TYPE_NOT_MUTUAL && contact.mutual
                    || filterType == FILTER_TYPE_ONLINE && !(user.status instanceof TLRPC.TL_userStatusOnline)
                    || filterType == FILTER_TYPE_BLOCKED_ME && user.status != null) {
                continue;
            }
            result.add(user);
        }
        return result;
    }

    public void deleteContact(ArrayList<TLRPC.User> users) {
        TLRPC.TL_contacts_deleteContacts req = new TLRPC.TL_contacts_deleteContacts();
        for (TLRPC.User user : users) {
            // Null entries are skipped; an empty or all-null list still sends a request with no
            // ids.
            if (user != null) {
                req.id.add(user.id);
            }
        }
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, this::processContacts);
    }

    private void processContacts(TLObject response, TLRPC.TL_error error) {
        // On error, the old list, the map and contactsLoaded stay as they were, and observers are
        // not told.
        if (error != null) {
            return;
        }
        TLRPC.TL_contacts_contacts res = (TLRPC.TL_contacts_contacts) response;
        // Users are stored before the list is swapped, so observers calling getUsers on
        // contactsDidLoad can resolve every contact.
        MessagesController.getInstance(currentAccount).putUsers(res.users, false);
        // The field now refers to the response's own list.
        contacts = res.contacts;
        contactsDict.clear();
        for (TLRPC.TL_contact contact : contacts) {
            contactsDict.put(contact.user_id, contact);
        }
        contactsLoaded = true;
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.contactsDidLoad);
    }

    public void cleanup() {
        // A new list rather than clear(), so a list fetched before cleanup keeps its entries; the
        // map is emptied in place.
        contacts = new ArrayList<>();
        contactsDict.clear();
        contactsLoaded = false;
    }
}
