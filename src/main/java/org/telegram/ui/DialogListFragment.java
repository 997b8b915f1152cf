package org.telegram.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tools.DialogCache;
import com.tools.cat.DialogListAdapter;
import com.tools.chats.ChatFilters;
import com.tools.settings2.TabConfig;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.support.widget.LinearLayoutManager;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Adapters.DialogsSearchAdapter;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

import java.util.ArrayList;

/**
 * The chat list that PushList, MainTabsFragment and CategoryFragment share: the seven tabs of
 * TabConfig over the host's chats of the tab's kind, a search in the action bar and the contacts
 * button; each host brings its own pieces for the action bar, taps, long presses, swipes and
 * scrolling. Opened with "onlySelect", a tap hands the chat to didSelectResult instead.
 */
public abstract class DialogListFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    /** The strip of the list shown last and its selected tab, as the swipe pieces read them. */
    public static int currentTab;
    /**
     * Both fields are static and shared by every host. The host that last ran updateDialogs owns
     * them, and onResume claims them back.
     */
    public static TabLayout tabLayout;

    public RecyclerListView listView;
    public LinearLayoutManager layoutManager;
    public DialogListAdapter dialogsAdapter;
    public DialogsSearchAdapter dialogsSearchAdapter;
    public EmptyTextProgressView searchEmptyView;
    public ImageView floatingButton;
    public boolean floatingHidden;
    public boolean searching;
    public boolean searchWas;
    public boolean onlySelect;
    public boolean scrollUpdated;
    public int prevPosition;
    public int prevTop;
    public long openedDialogId;
    /** The chat the long-press sheet acts on. */
    public long selectedDialog;
    public String searchString;
    public String selectAlertString;
    /**
     * This is the instance's own strip. It stays null until createView, which the guards in
     * onResume and didReceivedNotification depend on.
     */
    private TabLayout tabs;
    private ThemeDescription.ThemeDescriptionDelegate cellDelegate;

    public DialogListFragment(Bundle args) {
        super(args);
    }

    /** The host's chats, of every kind. */
    protected abstract ArrayList<TLRPC.TL_dialog> getHostDialogs();

    /** The host's swipe pieces read the strip and the selected tab as currentTab and tabLayout. */
    protected void setTabs(TabLayout strip, int position) {
        tabLayout = strip;
        currentTab = position;
    }

    /** The OK of the question selectAlertString asks before a chat is handed on. */
    protected abstract DialogInterface.OnClickListener createSelectListener(long dialogId);

    /** Hands the chosen chat to the host's delegate, or closes the screen without one. */
    protected abstract void deliverResult(long dialogId, boolean param);

    @Override
    public boolean onFragmentCreate() {
        if (arguments != null) {
            onlySelect = arguments.getBoolean("onlySelect", false);
            selectAlertString = arguments.getString("selectAlertString");
        }
        // The observer added here is removed in onFragmentDestroy. The two calls must keep the
        // same account and id.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.dialogsNeedReload);
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.dialogsNeedReload);
    }

    /**
     * Builds the screen with the host's pieces: the action bar's listener, the list's layout
     * manager and its touch, tap, long-press and scroll listeners, the search delegate, the
     * contacts button's click, outline and first layout, the theme's row delegate and the task
     * that builds the chat resources.
     */
    protected View createView(Context context, String title, ActionBar.ActionBarMenuOnItemClick menuListener, LinearLayoutManager manager,
                              View.OnTouchListener touchListener, RecyclerListView.OnItemClickListener clickListener,
                              RecyclerListView.OnItemLongClickListener longClickListener, RecyclerView.OnScrollListener scrollListener,
                              DialogsSearchAdapter.DialogsSearchAdapterDelegate searchDelegate, View.OnClickListener contactsListener,
                              ViewOutlineProvider outline, ViewTreeObserver.OnGlobalLayoutListener layoutListener,
                              ThemeDescription.ThemeDescriptionDelegate rowDelegate, Runnable chatResources) {
        // A new view starts outside search, whatever state an earlier view left.
        searching = false;
        searchWas = false;
        cellDelegate = rowDelegate;
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(title);
        actionBar.setActionBarMenuOnItemClick(menuListener);
        ActionBarMenuItem searchItem = actionBar.createMenu().addItem(0, R.drawable.ic_ab_search).setIsSearchField(true);
        searchItem.setActionBarMenuItemSearchListener(new SearchListener());
        searchItem.getSearchField().setHint(LocaleController.getString("Search", R.string.Search));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        fragmentView = linearLayout;
        tabs = new TabLayout(context);
        tabs.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        // The tabs are filled before the listener is added, because adding them could select one
        // and call updateDialogs before dialogsAdapter exists.
        TabConfig.createTabs(tabs);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateDialogs();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the selected tab again scrolls to the top instead of reloading.
                listView.smoothScrollToPosition(0);
            }
        });
        linearLayout.addView(tabs, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));

        FrameLayout frameLayout = new FrameLayout(context);
        // A height of 0 with weight 1 gives the frame all the height left under the 48dp strip.
        linearLayout.addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f));
        dialogsAdapter = new DialogListAdapter(context, 13);
        layoutManager = manager;
        listView = new RecyclerListView(context);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(dialogsAdapter);
        listView.setOnTouchListener(touchListener);
        listView.setOnItemClickListener(clickListener);
        // This is the plain long-press listener, so any extended one on the list is cleared.
        listView.setOnItemLongClickListener(longClickListener);
        listView.addOnScrollListener(scrollListener);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        dialogsSearchAdapter = new DialogsSearchAdapter(context);
        dialogsSearchAdapter.setDelegate(searchDelegate);
        searchEmptyView = new EmptyTextProgressView(context);
        searchEmptyView.setText(LocaleController.getString("NoResult", R.string.NoResult));
        searchEmptyView.setShowAtCenter(true);
        searchEmptyView.setVisibility(View.GONE);
        frameLayout.addView(searchEmptyView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        floatingButton = new ImageView(context);
        floatingButton.setScaleType(ImageView.ScaleType.CENTER);
        floatingButton.setImageResource(R.drawable.plus);
        floatingButton.setBackgroundColor(Theme.getColor(Theme.key_actionBarDefault));
        floatingButton.setOutlineProvider(outline);
        floatingButton.setClipToOutline(true);
        floatingButton.setOnClickListener(contactsListener);
        // Select mode shows no contacts button. The search listener restores the same rule when
        // the search closes.
        floatingButton.setVisibility(onlySelect ? View.GONE : View.VISIBLE);
        floatingButton.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // A 56dp button, 14dp in from the right and bottom edges.
        frameLayout.addView(floatingButton, LayoutHelper.createFrame(56, 56, Gravity.RIGHT | Gravity.BOTTOM, 0, 0, 14, 14));
        AndroidUtilities.runOnUIThread(chatResources);
        // The first fill uses whichever tab TabConfig left selected.
        updateDialogs();
        return fragmentView;
    }

    /**
     * The host's strip is this screen's again, and its chats are taken again.
     */
    @Override
    public void onResume() {
        // The guard covers a resume before createView has built the strip that updateDialogs
        // reads.
        if (tabs != null) {
            updateDialogs();
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.dialogsNeedReload && tabs != null) {
            updateDialogs();
            // Open search results are refreshed with the last query, so they reflect the reloaded
            // chats.
            if (listView.getAdapter() == dialogsSearchAdapter) {
                dialogsSearchAdapter.searchDialogs(dialogsSearchAdapter.getLastSearchString());
            }
        }
    }

    /**
     * The list shows the host's chats of the selected tab's kind, in the list's order; the
     * adapter reads them from DialogCache.
     */
    public void updateDialogs() {
        int position = tabs.getSelectedTabPosition();
        setTabs(tabs, position);
        // This shared list is changed in place because the adapter reads it. Every host writes the
        // same list, so it holds the chats of whichever host updated last.
        ArrayList<TLRPC.TL_dialog> shown = DialogCache.cachedDialogs;
        shown.clear();
        shown.addAll(getHostDialogs());
        // retainAll keeps the host's order and drops chats not on the tab. Host [A, B, C] with tab
        // [C, A] gives [A, C]. Matching uses TL_dialog's equals, and duplicates in the host list
        // survive.
        shown.retainAll(getTabDialogs(position));
        dialogsAdapter.notifyDataSetChanged();
    }

    /**
     * The chats of a tab's kind, by TabConfig's order: all, the filter's, personal, groups,
     * supergroups, bots, channels.
     */
    private ArrayList<TLRPC.TL_dialog> getTabDialogs(int type) {
        MessagesController controller = getMessagesController();
        switch (type) {
            case 1:
                // The copy keeps removeIf from changing controller.dialogs.
                ArrayList<TLRPC.TL_dialog> filtered = new ArrayList<>(controller.dialogs);
                // The filter is keyed by the dialog id as a decimal string, so id -100 is checked
                // as "-100".
                filtered.removeIf(dialog -> !ChatFilters.accepts(String.valueOf(dialog.id)));
                return filtered;
            case 2:
                return controller.dialogsUsers;
            case 3:
                return controller.dialogsGroups;
            case 4:
                return controller.dialogsMegaGroups;
            case 5:
                return controller.dialogsBots;
            case 6:
                return controller.dialogsChannels;
            default:
                return controller.dialogs;
        }
    }

    public ArrayList<TLRPC.TL_dialog> getDialogsArray() {
        return DialogCache.cachedDialogs;
    }

    /**
     * Slides the contacts button out below the list, or back in.
     */
    public void hideFloatingButton(boolean hide) {
        // Repeated calls with the same state do not restart the animation.
        if (floatingHidden == hide) {
            return;
        }
        floatingHidden = hide;
        floatingButton.animate().translationY(hide ? AndroidUtilities.dp(100) : 0).setDuration(300).start();
        // While hidden, the button is not clickable, so it cannot be tapped even if part of it
        // still shows.
        floatingButton.setClickable(!hide);
    }

    /**
     * Binding the rows again shows whatever of their chats changed.
     */
    public void updateVisibleRows(int mask) {
        // The mask is not read; every bound row is rebound.
        dialogsAdapter.notifyDataSetChanged();
    }

    /**
     * In select mode the chosen chat goes to the host's delegate, with the select alert asked
     * first when one is set (askAlert).
     */
    public void didSelectResult(long dialogId, boolean askAlert, boolean param) {
        // The question is asked only when askAlert is set, a text was given and an activity exists
        // to show it. Otherwise the chat is delivered at once.
        if (askAlert && selectAlertString != null && getParentActivity() != null) {
            showConfirmDialog(selectAlertString, createSelectListener(dialogId));
            return;
        }
        deliverResult(dialogId, param);
    }

    @Override
    public ThemeDescription[] getThemeDescriptions() {
        // These three colours reach the rows only through the delegate passed to createView. They
        // are null before createView runs.
        return new ThemeDescription[]{
                new ThemeDescription(null, 0, null, null, null, cellDelegate, Theme.key_avatar_backgroundRed),
                new ThemeDescription(null, 0, null, null, null, cellDelegate, Theme.key_chats_name),
                new ThemeDescription(null, 0, null, null, null, cellDelegate, Theme.key_chats_message)
        };
    }

    /**
     * Typing shows the search results in place of the list (empty text with recent searches
     * shows those); closing the search shows the list again.
     */
    private class SearchListener extends ActionBarMenuItem.ActionBarMenuItemSearchListener {
        @Override
        public void onSearchExpand() {
            searching = true;
            floatingButton.setVisibility(View.GONE);
        }

        @Override
        public void onSearchCollapse() {
            searching = false;
            searchWas = false;
            // The search's empty view is dropped before the chat list's adapter comes back.
            listView.setEmptyView(null);
            searchEmptyView.setVisibility(View.GONE);
            floatingButton.setVisibility(onlySelect ? View.GONE : View.VISIBLE);
            listView.setAdapter(dialogsAdapter);
            // A null query clears the search adapter's results.
            dialogsSearchAdapter.searchDialogs(null);
            // The tab's chats are taken again, since notifications during the search went to the
            // results.
            updateDialogs();
        }

        @Override
        public void onTextChanged(EditText editText) {
            String text = editText.getText().toString();
            // Empty text switches to the results only when there are recent searches to show. The
            // query is passed on either way.
            if (text.length() != 0 || dialogsSearchAdapter.hasRecentRearch()) {
                searchWas = true;
                if (listView.getAdapter() != dialogsSearchAdapter) {
                    listView.setAdapter(dialogsSearchAdapter);
                }
                searchEmptyView.showTextView();
                // The empty view is set after the adapter, so "no result" shows whenever the
                // results are empty.
                listView.setEmptyView(searchEmptyView);
            }
            dialogsSearchAdapter.searchDialogs(text);
        }
    }
}
