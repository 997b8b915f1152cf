/*
 * Turns the account's contacts into a flat list of RecyclerView rows. update() does all the work:
 * it filters users by filterType and searchString, sorts them by name, and splits them into
 * sections with header letters. Every change goes through notifyDataSetChanged, which runs
 * update() first, so the rows always match the current filter. Binding reads the blocked list and
 * each user's status for the status line, and reads selectedUsers for the background.
 */
package org.telegram.ui.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import org.telegram.messenger.ContactsController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserObject;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.ProfileSearchCell;
import org.telegram.ui.Components.RecyclerListView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * The contacts that pass the filter (ContactsController.getUsers), by name, in one section per
 * first letter under a header row. With a search string it lists, in one section without header,
 * the contacts whose name or user name holds it. A row tells whether the contact is online,
 * blocked or hides its status, and is grey while its user id is among the selected.
 */
public class ContactsAdapter extends RecyclerListView.SelectionAdapter {

    private final Context mContext;
    private final int currentAccount;
    /**
     * Only the keys are read, through containsKey; the values are ignored. The map is kept by
     * reference, so when the owner changes it, the change shows on the next bind.
     */
    private final Map<Integer, ?> selectedUsers;
    private int filterType = ContactsController.FILTER_TYPE_ALL;
    /**
     * null means no search. Otherwise it holds the query trimmed and lower-cased with Locale.US.
     */
    private String searchString;
    /** The users shown, in order. */
    public final ArrayList<TLRPC.User> users = new ArrayList<>();
    /**
     * One list per header letter, or a single list while a search string is set. The order matches
     * the headers in rows.
     */
    private final ArrayList<ArrayList<TLRPC.User>> sections = new ArrayList<>();
    /** A header's letter or a user, for each row. */
    private final ArrayList<Object> rows = new ArrayList<>();

    public ContactsAdapter(Context context, int account, Map<Integer, ?> selectedUsers) {
        mContext = context;
        currentAccount = account;
        this.selectedUsers = selectedUsers;
        // Builds the rows at once, so the adapter is filled before it is attached.
        update();
    }

    public void setFilterType(int type) {
        // Does not rebuild the rows; the new type applies on the next notifyDataSetChanged or
        // setSearchString.
        filterType = type;
    }

    public void setSearchString(String query) {
        // A query of only spaces passes the isEmpty check and trims to "". Every name contains "",
        // so all users are listed, but as one section with no headers.
        searchString = TextUtils.isEmpty(query) ? null : query.trim().toLowerCase(Locale.US);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilding before the superclass call means any outside refresh also recomputes the
        // filtered rows.
        update();
        super.notifyDataSetChanged();
    }

    private void update() {
        users.clear();
        sections.clear();
        rows.clear();
        for (TLRPC.User user : ContactsController.getInstance(currentAccount).getUsers(filterType)) {
            // A user matches if the search text appears in either the display name or the user
            // name, both lower-cased with Locale.US.
            if (searchString == null || UserObject.getUserName(user).toLowerCase(Locale.US).contains(searchString)
                    || user.username != null && user.username.toLowerCase(Locale.US).contains(searchString)) {
                users.add(user);
            }
        }
        // The case-insensitive sort puts "alex" and "Anna" next to each other, so both fall under
        // one "A" header below.
        users.sort((a, b) -> UserObject.getUserName(a).compareToIgnoreCase(UserObject.getUserName(b)));
        String letter = null;
        for (TLRPC.User user : users) {
            String name = UserObject.getUserName(user);
            // While searching, every user gets "", which makes a single section. An empty name is
            // grouped under "#". Otherwise the first character, upper-cased, is used, so "anna"
            // gives "A".
            String first = searchString != null ? "" : name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase(Locale.US);
            // letter starts as null, so the first user always opens a section.
            if (!first.equals(letter)) {
                letter = first;
                sections.add(new ArrayList<>());
                if (searchString == null) {
                    rows.add(letter);
                }
            }
            sections.get(sections.size() - 1).add(user);
            rows.add(user);
        }
    }

    public int getSectionCount() {
        return sections.size();
    }

    public int getCountForSection(int section) {
        return sections.get(section).size();
    }

    /**
     * Indexes sections directly; an index out of range throws.
     */
    public Object getItem(int section, int position) {
        return sections.get(section).get(position);
    }

    /**
     * The user of the row, null for a header.
     */
    public TLRPC.User getUserAt(int position) {
        Object row = rows.get(position);
        return row instanceof TLRPC.User ? (TLRPC.User) row : null;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A header row holds its letter as a String and gets type 1. A user row gets type 0.
        return rows.get(position) instanceof String ? 1 : 0;
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        // Header rows cannot be tapped.
        return holder.getItemViewType() == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == 1 ? new HeaderCell(mContext) : new ProfileSearchCell(mContext);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerListView.Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            ((HeaderCell) holder.itemView).setText((String) rows.get(position));
            return;
        }
        TLRPC.User user = (TLRPC.User) rows.get(position);
        ProfileSearchCell cell = (ProfileSearchCell) holder.itemView;
        cell.setData(user);
        String status;
        // The blocked check comes first, so a blocked contact shows "blocked" even when it is
        // online.
        if (MessagesController.getInstance(currentAccount).blockedUsers.contains(user.id)) {
            status = LocaleController.getString("StatusBlocked", R.string.StatusBlocked);
        } else if (user.status == null) {
            // A user with no status object is shown as hiding its status.
            status = LocaleController.getString("StatusHidden", R.string.StatusHidden);
        } else if (user.status instanceof TLRPC.TL_userStatusOnline) {
            status = LocaleController.getString("Online", R.string.Online);
        } else {
            status = LocaleController.getString("Offline", R.string.Offline);
        }
        cell.setStatus(status);
        // The background is grey while the user id is a key of selectedUsers, and white otherwise.
        cell.setBackgroundColor(Theme.getColor(selectedUsers.containsKey(user.id) ? Theme.key_windowBackgroundGray : Theme.key_windowBackgroundWhite));
    }
}
