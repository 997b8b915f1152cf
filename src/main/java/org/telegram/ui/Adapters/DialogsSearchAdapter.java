/*
 * Backs the chat list's search mode. searchDialogs fills results at once from chats already loaded
 * in MessagesController: the recent list when the text is empty, or matching dialogs when it is
 * not. It then refreshes the list and tells the delegate the search is over. Recent searches are
 * dialog ids kept in memory newest first. They are loaded in the constructor and written back to
 * per-account preferences after each change. Several methods return fixed answers because there is
 * no paging, global search or hashtag list.
 */
package org.telegram.ui.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.ViewGroup;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Cells.ProfileSearchCell;
import org.telegram.ui.Components.RecyclerListView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Searches the loaded chats by name and user name. With no text it shows the chats opened from
 * earlier searches, newest first; they are kept in the "recentsearch" preferences.
 */
public class DialogsSearchAdapter extends RecyclerListView.SelectionAdapter {

    /**
     * Told when a search ends (false; true would be while one runs), and of taps on the hints.
     */
    public interface DialogsSearchAdapterDelegate {
        void searchStateChanged(boolean search);

        void didPressedOnSubDialog(long did);

        void needRemoveHint(int did);
    }

    private final Context mContext;
    /**
     * The account is fixed when the adapter is created; switching accounts later does not change
     * it.
     */
    private final int currentAccount = UserConfig.selectedAccount;
    private final ArrayList<TLObject> results = new ArrayList<>();
    /**
     * Dialog ids, newest first, with no duplicates, because putRecentSearch removes an id before
     * adding it again.
     */
    private final ArrayList<Long> recentSearch = new ArrayList<>();
    private String lastSearchString;
    private DialogsSearchAdapterDelegate delegate;

    public DialogsSearchAdapter(Context context) {
        mContext = context;
        // The stored form is ids joined by commas. An empty value splits into [""], which the
        // isEmpty check skips.
        for (String id : getRecentPreferences().getString("dialogs", "").split(",")) {
            if (!id.isEmpty()) {
                recentSearch.add(Long.parseLong(id));
            }
        }
    }

    private SharedPreferences getRecentPreferences() {
        // The file is per account; for example, account 1 uses "recentsearch1".
        return mContext.getSharedPreferences("recentsearch" + currentAccount, Context.MODE_PRIVATE);
    }

    public void searchDialogs(String query) {
        // Stored untrimmed, just as the caller passed it.
        lastSearchString = query;
        results.clear();
        MessagesController controller = MessagesController.getInstance(currentAccount);
        if (TextUtils.isEmpty(query)) {
            // Recent ids whose user or chat is not loaded are skipped, so the list can show fewer
            // rows than recentSearch holds.
            for (long id : recentSearch) {
                TLObject object = getPeer(controller, id);
                if (object != null) {
                    results.add(object);
                }
            }
        } else {
            String search = query.trim().toLowerCase(Locale.US);
            // Results keep the order of controller.dialogs.
            for (TLRPC.TL_dialog dialog : controller.dialogs) {
                TLObject object = getPeer(controller, dialog.id);
                if (object != null && matches(object, search)) {
                    results.add(object);
                }
            }
        }
        notifyDataSetChanged();
        if (delegate != null) {
            // Always false: each search finishes within this call.
            delegate.searchStateChanged(false);
        }
    }

    public void setDelegate(DialogsSearchAdapterDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * The search finds loaded chats only: no messages to page in, and no results from the server.
     */
    public boolean isMessagesSearchEndReached() {
        // Always true, so callers never ask for more pages.
        return true;
    }

    public void loadMoreSearchMessages() {
    }

    public boolean isGlobalSearch(int position) {
        return false;
    }

    private static TLObject getPeer(MessagesController controller, long dialogId) {
        // Casting keeps the low 32 bits. A positive value is a user id; anything else is looked up
        // as a chat with the sign flipped, so -100 gives chat 100.
        int lowerId = (int) dialogId;
        return lowerId > 0 ? controller.getUser(lowerId) : controller.getChat(-lowerId);
    }

    private static boolean matches(TLObject object, String search) {
        String name;
        String username;
        if (object instanceof TLRPC.User) {
            name = UserObject.getUserName((TLRPC.User) object);
            username = ((TLRPC.User) object).username;
        } else {
            name = ((TLRPC.Chat) object).title;
            username = ((TLRPC.Chat) object).username;
        }
        // The name matches anywhere in it, but the user name must start with the text. For
        // example, "ann" matches the title "Joanna" and the user name "anna_b", but not the user
        // name "joann".
        return name != null && name.toLowerCase(Locale.US).contains(search)
                || username != null && username.toLowerCase(Locale.US).startsWith(search);
    }

    public String getLastSearchString() {
        return lastSearchString;
    }

    public boolean hasRecentRearch() {
        return !recentSearch.isEmpty();
    }

    public boolean isRecentSearchDisplayed() {
        // True only while no search text is set and at least one recent id exists.
        return TextUtils.isEmpty(lastSearchString) && !recentSearch.isEmpty();
    }

    /**
     * Puts the chat first among the recent searches.
     */
    public void putRecentSearch(long dialogId, TLObject object) {
        // A long argument cannot narrow to int, so this calls remove(Object) with a boxed Long and
        // drops any earlier copy of the id rather than an index.
        recentSearch.remove(dialogId);
        recentSearch.add(0, dialogId);
        // Saved at once; the results shown stay as they are until the next searchDialogs.
        saveRecentSearch();
    }

    public void clearRecentSearch() {
        recentSearch.clear();
        saveRecentSearch();
        // Runs the last search again so the list shown drops the recent rows.
        searchDialogs(lastSearchString);
    }

    private void saveRecentSearch() {
        // Written as comma-joined ids, the same form the constructor parses. apply() writes
        // asynchronously.
        getRecentPreferences().edit().putString("dialogs", TextUtils.join(",", recentSearch)).apply();
    }

    /**
     * The search keeps no recent hashtags: none to clear, none taken from a message.
     */
    public void clearRecentHashtags() {
    }

    public void addHashtagsFromMessage(String message) {
    }

    /**
     * The search shows no inner row of frequent chats.
     */
    public RecyclerListView getInnerListView() {
        return null;
    }

    public Object getItem(int position) {
        // Positions out of range give null instead of throwing.
        return position >= 0 && position < results.size() ? results.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerListView.Holder(new ProfileSearchCell(mContext));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProfileSearchCell) holder.itemView).setData(results.get(position));
    }
}
