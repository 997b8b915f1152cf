/*
 * Shows the account's contacts in a RecyclerListView backed by two ContactsAdapter instances, one
 * for the filtered list and one for search. They share the selectedUsers map, so a selection shows
 * in both. onFragmentCreate registers for contact and block-list notifications and starts loading
 * both, and didReceivedNotification then refreshes the adapters. Menu ids dispatch to the filter,
 * select-all, delete and invite dialogs, whose button handlers are separate listener classes given
 * this fragment. Once selectedUsers holds any id, taps toggle selection instead of opening a chat.
 */
package com.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.Global;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.UserObject;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.support.widget.LinearLayoutManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Adapters.ContactsAdapter;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The contacts screen: the account's contacts by first letter, narrowed by the filter of the
 * menu (named in the subtitle), and a search. A tap opens the contact's chat; opened with
 * "destroyAfterSelect", the chat takes this screen's place. A long press offers the contact's
 * options. The menu also selects every contact shown, deletes the selected ones and sends the
 * invite link to a number of contacts. While contacts are selected, a tap selects or deselects one.
 */
public class ContactsFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    /**
     * Ids passed to addSubItem and matched in the action bar's onItemClick.
     */
    public static final int search_button = 1;
    public static final int filter_button = 2;
    public static final int select_all_button = 3;
    public static final int delete_button = 4;
    public static final int invite_button = 5;
    /** The ContactOptionsClickListener code of each option, in the order they show. */
    private static final int[] optionCodes = {0, 1, 2, 3, 4, 5, 7};

    public ContactsAdapter contactsAdapter;
    public ContactsAdapter searchAdapter;
    public RecyclerListView listView;
    public EmptyTextProgressView emptyView;
    /**
     * Handed to contactsAdapter when the view is built; the search adapter gets no filter.
     */
    public int filterType = ContactsController.FILTER_TYPE_ALL;
    /**
     * True while the search field is open; hasSearchQuery is true only while the field also holds
     * text, and that decides which adapter the list shows.
     */
    public boolean isSearching;
    public boolean hasSearchQuery;
    /** The ids of the selected contacts. */
    public HashMap<Integer, Object> selectedUsers = new HashMap<>();
    /**
     * Held in a field so the dialog outlives selectAll, which only creates and shows it.
     */
    public ProgressDialog progressDialog;
    /**
     * When true, opening a chat removes this screen from the stack.
     */
    private boolean destroyAfterSelect;

    public ContactsFragment(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        // Without arguments the flag stays false, so this screen remains after a chat opens.
        destroyAfterSelect = arguments != null && arguments.getBoolean("destroyAfterSelect", false);
        // Observers are added before the loads start, so the notifications sent when the loads
        // finish reach didReceivedNotification.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.contactsDidLoad);
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.blockedUsersDidLoad);
        // The loads finish later; the list fills when their notifications arrive.
        ContactsController.getInstance(currentAccount).loadContacts(false, 0);
        MessagesController.getInstance(currentAccount).loadBlockedUsers();
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // Mirrors the two registrations in onFragmentCreate; without this, the notification center
        // would still call this fragment after it is gone.
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.contactsDidLoad);
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.blockedUsersDidLoad);
    }

    @Override
    public View createView(Context context) {
        // Reset because the view can be created again for the same fragment, and a rebuilt view
        // starts on the unfiltered list.
        isSearching = false;
        hasSearchQuery = false;
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("Contacts", R.string.Contacts));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the id the action bar gives its back button.
                if (id == -1) {
                    finishFragment();
                } else if (id == search_button) {
                    // The search item itself is hidden, so this sub-item is the way to open the
                    // field.
                    actionBar.openSearchField("");
                } else if (id == filter_button) {
                    showFilterDialog();
                } else if (id == select_all_button) {
                    selectAll();
                } else if (id == delete_button) {
                    deleteSelected();
                } else if (id == invite_button) {
                    showInviteDialog();
                }
            }
        });
        ActionBarMenu menu = actionBar.createMenu();
        menu.addItem(0, 0).setIsSearchField(true).setActionBarMenuItemSearchListener(new ActionBarMenuItem.ActionBarMenuItemSearchListener() {
            @Override
            public void onSearchExpand() {
                isSearching = true;
            }

            @Override
            public void onSearchCollapse() {
                // Closing the search drops the query and restores the contact list along with its
                // empty text.
                isSearching = false;
                hasSearchQuery = false;
                searchAdapter.setSearchString(null);
                listView.setAdapter(contactsAdapter);
                emptyView.setText(LocaleController.getString("NoContacts", R.string.NoContacts));
            }

            @Override
            public void onTextChanged(EditText editText) {
                // An emptied field switches back to contactsAdapter; e.g. deleting the last letter
                // of "an" shows the full filtered list, not an empty search result.
                hasSearchQuery = editText.length() != 0;
                searchAdapter.setSearchString(editText.getText().toString());
                listView.setAdapter(hasSearchQuery ? searchAdapter : contactsAdapter);
                emptyView.setText(hasSearchQuery ? LocaleController.getString("NoResult", R.string.NoResult) : LocaleController.getString("NoContacts", R.string.NoContacts));
            }
        }).setVisibility(View.GONE);
        menu.addItem(0, R.drawable.ic_more_vert_black_24dp)
                .addSubItem(search_button, LocaleController.getString("Search", R.string.Search))
                .addSubItem(filter_button, LocaleController.getString("Filter", R.string.Filter))
                .addSubItem(select_all_button, LocaleController.getString("SelectAll", R.string.SelectAll))
                .addSubItem(delete_button, LocaleController.getString("DeleteSelected", R.string.DeleteSelected))
                .addSubItem(invite_button, LocaleController.getString("InviteFriends", R.string.InviteFriends));

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        fragmentView = frameLayout;
        // Both adapters receive the same selectedUsers map, so a selection made in one list shows
        // in the other.
        contactsAdapter = new ContactsAdapter(context, currentAccount, selectedUsers);
        contactsAdapter.setFilterType(filterType);
        searchAdapter = new ContactsAdapter(context, currentAccount, selectedUsers);
        listView = new RecyclerListView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(contactsAdapter);
        listView.setOnItemClickListener(this::onItemClick);
        listView.setOnItemLongClickListener(this::onItemLongClick);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        emptyView = new EmptyTextProgressView(context);
        emptyView.setText(LocaleController.getString("NoContacts", R.string.NoContacts));
        emptyView.setShowAtCenter(true);
        emptyView.showTextView();
        frameLayout.addView(emptyView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // The empty view shows whenever the current adapter has no rows, with the text set for the
        // list or for the search.
        listView.setEmptyView(emptyView);
        return fragmentView;
    }

    private void onItemClick(View view, int position) {
        // Reads the user from whichever adapter is showing, so taps resolve in the search results
        // too.
        TLRPC.User user = ((ContactsAdapter) listView.getAdapter()).getUserAt(position);
        // Rows without a user are ignored.
        if (user == null) {
            return;
        }
        // Selection mode: while any contact is selected, a tap adds or removes the tapped id and
        // redraws the list instead of opening a chat. Removing the last id ends selection mode.
        if (!selectedUsers.isEmpty()) {
            if (selectedUsers.containsKey(user.id)) {
                selectedUsers.remove(user.id);
            } else {
                selectedUsers.put(user.id, null);
            }
            listView.getAdapter().notifyDataSetChanged();
            return;
        }
        Bundle args = new Bundle();
        args.putInt("user_id", user.id);
        // Passing destroyAfterSelect removes this fragment when the chat opens.
        presentFragment(new ChatActivity(args), destroyAfterSelect);
    }

    private boolean onItemLongClick(View view, int position) {
        TLRPC.User user = ((ContactsAdapter) listView.getAdapter()).getUserAt(position);
        if (user == null) {
            return false;
        }
        // The block state picks the second item's label and goes to the listener, so that option
        // can either block or unblock.
        boolean blocked = MessagesController.getInstance(currentAccount).blockedUsers.contains(user.id);
        ContactOptionsClickListener listener = new ContactOptionsClickListener(this, user, blocked);
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(UserObject.getUserName(user));
        // The seven labels follow optionCodes order, and which is mapped through it, so the last
        // item, at index 6, reaches the listener as code 7.
        builder.setItems(new CharSequence[]{
                LocaleController.getString("ShareContact", R.string.ShareContact),
                blocked ? LocaleController.getString("UnblockContact", R.string.UnblockContact) : LocaleController.getString("BlockContact", R.string.BlockContact),
                LocaleController.getString("HideChat", R.string.HideChat),
                LocaleController.getString("EditContact", R.string.EditContact),
                LocaleController.getString("DeleteContact", R.string.DeleteContact),
                LocaleController.getString("AddToGroup", R.string.AddToGroup),
                LocaleController.getString("AddShortcut", R.string.AddShortcut)}, (dialog, which) -> listener.onClick(dialog, optionCodes[which]));
        showDialog(builder.create());
        // Returning true consumes the long press, so no tap follows.
        return true;
    }

    private void showFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(LocaleController.getString("Filter", R.string.Filter));
        // The chosen item's index goes to FilterDialogClickListener, which holds this fragment.
        builder.setItems(new CharSequence[]{
                LocaleController.getString("AllContacts", R.string.AllContacts),
                LocaleController.getString("MutualContacts", R.string.MutualContacts),
                LocaleController.getString("NotMutualContacts", R.string.NotMutualContacts),
                LocaleController.getString("OnlineContacts", R.string.OnlineContacts),
                LocaleController.getString("BlockedUsers", R.string.BlockedUsers),
                LocaleController.getString("BlockedMeContacts", R.string.BlockedMeContacts)}, new FilterDialogClickListener(this));
        showDialog(builder.create());
    }

    /**
     * ContactsResetTask selects the contacts shown once the progress shows; the search field
     * closes after it.
     */
    private void selectAll() {
        progressDialog = new ProgressDialog(getParentActivity());
        progressDialog.setMessage(LocaleController.getString("Loading", R.string.Loading));
        progressDialog.show();
        ContactsResetTask task = new ContactsResetTask(this);
        AndroidUtilities.runOnUIThread(() -> {
            task.run();
            actionBar.closeSearchField();
        });
    }

    private void deleteSelected() {
        // With nothing selected the item does nothing, not even showing a message.
        if (selectedUsers.isEmpty()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
        // The question shows the number of selected ids; e.g. 3 selected formats the text with 3.
        builder.setMessage(LocaleController.formatString("AreYouSureDeleteContacts", R.string.AreYouSureDeleteContacts, selectedUsers.size()));
        // The ids are copied now, so changes to the selection while the dialog is open don't
        // change what OK deletes.
        builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DeleteContactsClickListener(this, new ArrayList<>(selectedUsers.keySet())));
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        showDialog(builder.create());
    }

    private void showInviteDialog() {
        EditText editText = new EditText(getParentActivity());
        // Number-only keyboard; MaxValueTextWatcher watches the same field.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(new MaxValueTextWatcher(this, editText));
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(LocaleController.getString("InviteFriends", R.string.InviteFriends));
        builder.setMessage(LocaleController.getString("InviteCount", R.string.InviteCount));
        builder.setView(editText);
        // A copy of the filtered list as it stands when the dialog opens, so the invite goes to
        // the first contacts shown at that moment, in list order.
        builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new ConfirmInputClickListener(this, new ArrayList<>(contactsAdapter.users), editText));
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        showDialog(builder.create());
    }

    /**
     * Sends the invite text with the app's link to the first contacts of the list, as many as
     * number says. The flag is kept for the caller's form.
     */
    public void sendInviteLinkToContacts(List contacts, boolean param, String number) {
        // The count is capped at the list size: "10" with 4 contacts sends to 4, and a count of 0
        // or less sends nothing.
        int count = Math.min(Utilities.parseInt(number), contacts.size());
        // The text is built once, and the same message goes to each contact.
        String text = LocaleController.formatString("InviteText", R.string.InviteText, Global.urlMain);
        for (int a = 0; a < count; a++) {
            // Every element must be a TLRPC.User for this cast to succeed.
            MessagesController.getInstance(currentAccount).sendMessage(((TLRPC.User) contacts.get(a)).id, text, 0);
        }
    }

    /**
     * Contacts or blocks changed: the lists show them, and deleted contacts are no longer
     * selected.
     */
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // Both notifications are handled alike. retainAll on the key set removes entries from the
        // map itself, so ids missing from contactsDict, which is keyed by user id, drop out of the
        // selection.
        selectedUsers.keySet().retainAll(ContactsController.getInstance(currentAccount).contactsDict.keySet());
        // A notification can arrive before createView builds the adapters; both are created
        // together, so one check covers both.
        if (contactsAdapter != null) {
            contactsAdapter.notifyDataSetChanged();
            searchAdapter.notifyDataSetChanged();
        }
    }
}
