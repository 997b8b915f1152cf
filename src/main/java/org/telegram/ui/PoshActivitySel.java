/*
 * The main chat list screen. createView stacks a power panel, an optional tab strip, the list with
 * its empty, progress and floating views, and a picker bar into one vertical layout. Picking a tab
 * writes the static Dialogs.selectedTab and this tab's unread-first flag before the adapter
 * refreshes, so those two values decide what the list shows. NotificationCenter reloads refresh
 * the list and the unread counter; observers are added in onFragmentCreate and removed in
 * onFragmentDestroy. Helper listener classes are handed this fragment and call back into its
 * public methods. selectedDialog carries the chat a sheet acts on into the later CheckFav,
 * CheckSecurity and CheckHidden calls.
 */
package org.telegram.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.tools.ContactsFragment;
import com.tools.Models.TabModelFinal;
import com.tools.cat.CategoryCounter;
import com.tools.cat.CategoryStore;
import com.tools.cat.category;
import com.tools.chats.ChatFilters;
import com.tools.chats.HiddenChats;
import com.tools.config.ConfigSwitch;
import com.tools.settings2.HiddenDialogs;
import com.tools.settings2.PasscodeStore;
import com.tools.settings2.TabConfig;
import com.tools.tabs.FavoriteDialogs;
import com.tools.tabs.TabsSettingsActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.api.WebService;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.DialogObject;
import org.telegram.messenger.Global;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.messenger.support.widget.LinearLayoutManager;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.helper.extra.ProxySharedPresences;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Adapters.DialogsAdapter;
import org.telegram.ui.Adapters.DialogsSearchAdapter;
import org.telegram.ui.Cells.DialogCell;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.BackupImageView;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The main chat list: a strip of tabs over the chats of the selected tab, a search in the action
 * bar, and a tap that opens the chat. The back button opens the drawer. Opened with the argument
 * "multiSelect" it is a picker: a tap selects chats, and done hands them to multiSelectDelegate.
 */
public class PoshActivitySel extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    /**
     * The Dialogs tab code shown by each tab of the strip, in TabConfig's order: categories (all
     * chats), filter, personal, groups, newsletters (supergroups), bots, channels.
     */
    private static final int[] tabCodes = {0, 6, 1, 2, 3, 5, 4};

    /**
     * Action-bar item ids for the picker and the overflow menu. They sit beside the ids 0, 1, 2,
     * 202, 205 and 10 plus an account slot that createView also adds.
     */
    public final int done_button = 300;
    public final int select_all_button = 301;
    public final int multi_action_select = 302;
    public final int show_cat = 203;

    /**
     * Views built in createView; they are null until it runs and are replaced when the views are
     * rebuilt.
     */
    public RecyclerListView listView;
    public DialogsAdapter dialogsAdapter;
    public DialogsSearchAdapter dialogsSearchAdapter;
    public EmptyTextProgressView searchEmptyView;
    public View progressView;
    public ImageView floatingButton;
    /** Shows the number of unread chats of the tab; a tap scrolls to the first of them. */
    public TextView unreadFloatingButtonContainer;
    /** In the picker, tells how many chats are selected while any are. */
    public TextView commentView;
    public ActionBarMenuItem searchItem;
    public ActionBarMenuItem othermenu;
    /**
     * Created only outside the picker; updatePasscodeButton returns early while it is null.
     */
    private ActionBarMenuItem passcodeItem;
    /**
     * Set at the end of the first createView, so a view rebuild after refreshTabs does not bring
     * the startup passcode prompt back.
     */
    private boolean lockChecked;
    /** The signed-in user's avatar in the action bar; a tap opens the photo. */
    public BackupImageView avatarImage;
    /**
     * Stays null when the fragment is opened with selecttab "favor"; updateTabs and onResume check
     * for that, and the tab methods are only reached from the strip.
     */
    private TabLayout tabLayout;
    /** The TabConfig model of each tab of the strip, as TabsSettingsActivity shows and orders them. */
    private ArrayList<Integer> tabTypes;

    /**
     * True for the picker and for the plain "onlySelect" argument. It turns taps into choices and
     * hides the floating and unread buttons.
     */
    public boolean onlySelect;
    public boolean multiSelect;
    /** 3 in the picker, where a long press selects too. */
    public int dialogsType_push;
    /**
     * Read by updatePasscodeButton to hide the lock item while a search is open; createView resets
     * it to false.
     */
    public boolean searching;
    public boolean searchWas;
    public boolean floatingHidden;
    public boolean updateTabCounters;
    public boolean askAboutContacts;
    public String searchString;
    public String selectAlertString;
    /** The alerts asked instead of selectAlertString for a group: the send one, or the add one. */
    public String selectAlertStringGroup;
    public String addToGroupAlertString;
    /**
     * Read in onItemClick as the touch's x position in dp, to test whether a tap landed on the
     * row's avatar.
     */
    public int touchPositionDP;
    /** The chat the long-press sheet acts on. */
    public long selectedDialog;
    /** The user or chat whose photo the viewer shows, and the row it opened from. */
    public int user_id;
    public int chat_id;
    /**
     * The row whose avatar was tapped, kept for the photo provider while the viewer shows.
     */
    public DialogCell dialogCell;
    public DialogsActivityDelegate delegate;
    public DialogSelectActivityDelegate multiSelectDelegate;
    /**
     * The same list object is handed to the adapter in createView, so selections the adapter makes
     * are the ones counted in updateSelectedCount.
     */
    public ArrayList<Long> selectedDialogIds = new ArrayList<>();

    public PoshActivitySel(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        // Without arguments every flag keeps its default, which gives the plain chat list.
        if (arguments != null) {
            multiSelect = arguments.getBoolean("multiSelect", false);
            // multiSelect implies onlySelect, so every picker path also skips opening chats.
            onlySelect = multiSelect || arguments.getBoolean("onlySelect", false);
            dialogsType_push = multiSelect ? 3 : 0;
            selectAlertString = arguments.getString("selectAlertString");
            selectAlertStringGroup = arguments.getString("selectAlertStringGroup");
            addToGroupAlertString = arguments.getString("addToGroupAlertString");
        }
        // Both observers are removed in onFragmentDestroy; left registered, the notification
        // center would keep calling a destroyed fragment.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.dialogsNeedReload);
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.refreshTabs);
        MessagesController controller = MessagesController.getInstance(currentAccount);
        // The first 100 dialogs are requested only when none are loaded and no load is running,
        // which avoids a duplicate request.
        if (controller.dialogs.isEmpty() && !controller.loadingDialogs) {
            controller.loadDialogs(0, 100, true);
        }
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.dialogsNeedReload);
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.refreshTabs);
    }

    @Override
    public View createView(Context context) {
        // createView runs again when views are rebuilt, so the search state starts fresh each
        // time.
        searching = false;
        searchWas = false;
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("AppName", R.string.AppName));
        actionBar.setAllowOverlayTitle(true);
        actionBar.setActionBarMenuOnItemClick(new PoshActivitySelMenuClickListener(this));

        ActionBarMenu menu = actionBar.createMenu();
        // The search item starts hidden; openSearchField shows it and hides the overflow menu.
        searchItem = menu.addItem(0, 0).setIsSearchField(true).setActionBarMenuItemSearchListener(new PoshActivitySearchListener(this));
        searchItem.getSearchField().setHint(LocaleController.getString("Search", R.string.Search));
        searchItem.setVisibility(View.GONE);
        // The picker's menu holds only Done and Select all; no avatar or lock item is created, so
        // both stay null there.
        if (multiSelect) {
            othermenu = menu.addItem(0, R.drawable.ic_more_vert_black_24dp);
            othermenu.addSubItem(done_button, LocaleController.getString("Done", R.string.Done));
            othermenu.addSubItem(select_all_button, LocaleController.getString("SelectAll", R.string.SelectAll));
        } else {
            avatarImage = new BackupImageView(context);
            avatarImage.setRoundRadius(AndroidUtilities.dp(16));
            AvatarDrawable avatarDrawable = new AvatarDrawable();
            avatarDrawable.setInfo(UserConfig.getInstance(currentAccount).getCurrentUser());
            avatarImage.setImage(null, "50_50", avatarDrawable);
            // Tapping the action-bar avatar opens the signed-in user's own big photo, if there is
            // one.
            avatarImage.setOnClickListener(v -> openAvatarPhoto(UserConfig.getInstance(currentAccount).getClientUserId(), new PoshActivitySelAvatarPhotoProvider(this)));
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(AndroidUtilities.dp(32), AndroidUtilities.dp(32));
            avatarParams.gravity = Gravity.CENTER_VERTICAL;
            menu.addView(avatarImage, avatarParams);
            passcodeItem = menu.addItem(1, R.drawable.lock_new);
            othermenu = menu.addItem(0, R.drawable.ic_more_vert_black_24dp);
            othermenu.addSubItem(202, LocaleController.getString("Search", R.string.Search));
            othermenu.addSubItem(multi_action_select, LocaleController.getString("MultiActions", R.string.MultiActions));
            // The category item shows unless the "categoryMenu" preference has been set to false.
            if (ApplicationLoader.applicationContext.getSharedPreferences("BaseConfig", Activity.MODE_PRIVATE).getBoolean("categoryMenu", true)) {
                othermenu.addSubItem(show_cat, LocaleController.getString("cat", R.string.cat));
            }
            othermenu.addSubItem(205, LocaleController.getString("SavedMessages", R.string.SavedMessages));
            othermenu.addSubItem(2, LocaleController.getString("ProxySettings", R.string.ProxySettings));
            // One item per account slot other than the current one, with id 10 plus the slot and a
            // label numbered from 1. With slots 0 to 2 and account 0 current, the items are 11 and
            // 12, labeled Account 2 and Account 3.
            for (int a = 0; a < UserConfig.MAX_ACCOUNT_COUNT; a++) {
                if (a != currentAccount) {
                    othermenu.addSubItem(10 + a, LocaleController.formatString("Account", R.string.Account, a + 1));
                }
            }
        }
        // Runs after passcodeItem is created, so the lock item shows or hides at once.
        updatePasscodeButton();

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        fragmentView = linearLayout;
        // The power panel is the first child and takes a fixed 56 dp.
        linearLayout.addView(createPowerPanel(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 56));
        // The version check runs asynchronously; its prompt may appear after the screen is already
        // shown.
        checkUpdate();
        dialogsAdapter = new DialogsAdapter(context);
        dialogsAdapter.selectedDialogs = selectedDialogIds;
        // The "favor" argument skips the tab strip entirely and restricts the adapter to
        // favorites.
        if (arguments != null && "favor".equals(arguments.getString("selecttab"))) {
            dialogsAdapter.favoritesOnly = true;
        } else {
            tabLayout = new TabLayout(context);
            tabLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
            tabTypes = TabsSettingsActivity.getVisibleTabs();
            // The stored default is a tab model, not a position. It falls back to the first
            // visible tab's model.
            int defaultType = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).getInt("defaultTab", tabTypes.get(0));
            for (int type : tabTypes) {
                // Every tab starts with its dark icon; selectTab swaps in the light one for the
                // selected tab.
                tabLayout.addTab(tabLayout.newTab().setIcon(TabConfig.getTabModels().get(type).getDarkIconRes()));
            }
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab is applied before the refresh so the adapter reads the new
                    // Dialogs.selectedTab; the unread counter is then recounted for the new list.
                    selectTab(tab);
                    dialogsAdapter.notifyDataSetChanged();
                    unreadCount();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    tab.setIcon(TabConfig.getTabModels().get(tabTypes.get(tab.getPosition())).getDarkIconRes());
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Tapping the tab that is already selected scrolls the list back to the top.
                    listView.smoothScrollToPosition(0);
                }
            });
            // The strip selected its first tab while no listener was attached yet, so that tab is
            // applied here by hand.
            selectTab(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
            // The TabLayout's first child holds the tab views in order, so each gets a long-press
            // listener that knows its position.
            ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
            for (int a = 0; a < strip.getChildCount(); a++) {
                final int position = a;
                strip.getChildAt(a).setOnLongClickListener(v -> {
                    showTabMenu(position);
                    return true;
                });
            }
            // Index 0 is already selected and -1 means the default tab is no longer visible; both
            // leave the first tab. With visible models [0, 2, 4] and default 4, the tab at index 2
            // is selected.
            if (tabTypes.indexOf(defaultType) > 0) {
                tabLayout.getTabAt(tabTypes.indexOf(defaultType)).select();
            }
        }

        FrameLayout frameLayout = new FrameLayout(context);
        // Height 0 with weight 1 lets the list frame take whatever height the panel, tabs and
        // picker bar leave.
        linearLayout.addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f));
        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(true);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(dialogsAdapter);
        listView.setOnTouchListener(new DialogsOnTouch(this, context));
        listView.setOnItemClickListener(this::onItemClick);
        listView.setOnItemLongClickListener(new DialogItemLongClickListener(this, context));
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        dialogsSearchAdapter = new DialogsSearchAdapter(context);
        // Applies the category stored by showCats, so the list opens already filtered.
        refreshCategory();

        searchEmptyView = new EmptyTextProgressView(context);
        searchEmptyView.setText(LocaleController.getString("NoResult", R.string.NoResult));
        searchEmptyView.setShowAtCenter(true);
        searchEmptyView.setVisibility(View.GONE);
        frameLayout.addView(searchEmptyView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        progressView = new ProgressBar(context);
        progressView.setVisibility(View.GONE);
        frameLayout.addView(progressView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
        // The spinner stands in as the empty view only while the first load is running;
        // didReceivedNotification removes it once loading ends.
        if (MessagesController.getInstance(currentAccount).loadingDialogs && MessagesController.getInstance(currentAccount).dialogs.isEmpty()) {
            listView.setEmptyView(progressView);
        }

        floatingButton = new ImageView(context);
        floatingButton.setScaleType(ImageView.ScaleType.CENTER);
        floatingButton.setImageResource(R.drawable.plus);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Theme.getColor(Theme.key_actionBarDefault));
        floatingButton.setBackground(background);
        frameLayout.addView(floatingButton, LayoutHelper.createFrame(56, 56, Gravity.RIGHT | Gravity.BOTTOM, 0, 0, 14, 14));
        floatingButton.getViewTreeObserver().addOnGlobalLayoutListener(new PoshActivitySelFloatingLayoutListener(this));
        // The contacts open, to close again once a contact is picked.
        floatingButton.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putBoolean("destroyAfterSelect", true);
            presentFragment(new ContactsFragment(args));
        });

        unreadFloatingButtonContainer = new TextView(context);
        unreadFloatingButtonContainer.setGravity(Gravity.CENTER);
        unreadFloatingButtonContainer.setTextColor(Theme.getColor(Theme.key_chats_unreadCounterText));
        GradientDrawable unreadBackground = new GradientDrawable();
        unreadBackground.setShape(GradientDrawable.OVAL);
        unreadBackground.setColor(Theme.getColor(Theme.key_chats_unreadCounter));
        unreadFloatingButtonContainer.setBackground(unreadBackground);
        unreadFloatingButtonContainer.setVisibility(View.INVISIBLE);
        unreadFloatingButtonContainer.setOnClickListener(v -> {
            // Scrolls to the first chat in list order whose unread count is above zero or that
            // carries the manual unread mark.
            ArrayList<TLRPC.TL_dialog> dialogs = getDialogsArray();
            for (int a = 0; a < dialogs.size(); a++) {
                if (dialogs.get(a).unread_count > 0 || dialogs.get(a).unread_mark) {
                    listView.smoothScrollToPosition(a);
                    break;
                }
            }
        });
        // The floating button is 56 dp tall with a 14 dp margin, so its top is 70 dp above the
        // bottom. The unread button's 84 dp margin leaves a 14 dp gap above it.
        frameLayout.addView(unreadFloatingButtonContainer, LayoutHelper.createFrame(44, 44, Gravity.RIGHT | Gravity.BOTTOM, 0, 0, 20, 84));

        commentView = new TextView(context);
        commentView.setGravity(Gravity.CENTER);
        commentView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        commentView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        commentView.setVisibility(View.GONE);
        // The picker's count bar sits below the list and stays gone until a chat is selected.
        linearLayout.addView(commentView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
        if (onlySelect) {
            floatingButton.setVisibility(View.GONE);
        }
        unreadCount();

        // A locked app asks for the passcode when its first screen shows.
        if (!lockChecked && SharedConfig.appLocked && !"default".equals(PasscodeStore.getPass()) && parentLayout.fragmentsStack.indexOf(this) == 0) {
            // The locked-app prompt cannot be cancelled. A wrong entry only shows a toast and
            // keeps it open; a stored passcode of "default" never brings it up.
            showPasscodeDialog((field, dialog) -> v -> {
                if (field.getText().toString().equals(PasscodeStore.getPass())) {
                    dialog.dismiss();
                } else {
                    Toast.makeText(getParentActivity(), LocaleController.getString("PasscodeWrong", R.string.PasscodeWrong), Toast.LENGTH_SHORT).show();
                }
            }).setCancelable(false);
        }
        // Set even when no prompt was shown, so later rebuilds of this instance never ask.
        lockChecked = true;
        // Runs last because it places the strip relative to the list's frame, which must already
        // be in the layout.
        updateTabs();
        return fragmentView;
    }

    /**
     * Another list's picker may have taken Dialogs' tab meanwhile, so the selected tab is applied
     * again; a passcode set meanwhile shows the lock item.
     */
    @Override
    public void onResume() {
        updatePasscodeButton();
        if (tabLayout != null) {
            selectTab(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
            dialogsAdapter.notifyDataSetChanged();
        }
        // Only the normal list, and only while contacts may not be read and the "askAboutContacts"
        // setting is still on, starts a contacts count; its callback gets this fragment.
        if (!onlySelect && getParentActivity() != null && getParentActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                && MessagesController.getGlobalNotificationsSettings().getBoolean("askAboutContacts", true)) {
            MessagesStorage.getInstance(currentAccount).getContactsCount(new PoshActivitySelContactsCountCallback(this));
        }
    }

    /**
     * The tab strip as the tabs settings say: shown or hidden, above or below the list, and its
     * height.
     */
    private void updateTabs() {
        if (tabLayout == null) {
            return;
        }
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
        LinearLayout linearLayout = (LinearLayout) fragmentView;
        // The strip is removed first, so repeated calls move it rather than adding a view that
        // already has a parent.
        linearLayout.removeView(tabLayout);
        int listIndex = linearLayout.indexOfChild((View) listView.getParent());
        // The strip goes just before or just after the list frame. With [panel, frame, bar] the
        // frame is at 1: top placement gives [panel, tabs, frame, bar], and bottom placement gives
        // [panel, frame, tabs, bar].
        linearLayout.addView(tabLayout, preferences.getBoolean("chatsTabsToBottom", false) ? listIndex + 1 : listIndex, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, Theme.plusTabsHeight));
        tabLayout.setVisibility(preferences.getBoolean("hideTabs", false) ? View.GONE : View.VISIBLE);
    }

    /**
     * The selected tab shows its light icon, and the list shows the chats of its Dialogs code,
     * unread ones first when the tab is sorted so.
     */
    private void selectTab(TabLayout.Tab tab) {
        // tabTypes maps the strip position to a TabConfig model, which then indexes tabCodes.
        int type = tabTypes.get(tab.getPosition());
        tab.setIcon(TabConfig.getTabModels().get(type).getLightIconRes());
        Dialogs.selectedTab = tabCodes[type];
        // The sort flag is kept per model under "sortUnread" plus the model, for example
        // "sortUnread3".
        dialogsAdapter.unreadFirst = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).getBoolean("sortUnread" + type, false);
    }

    /**
     * A long press on a tab: its settings, its sort, opening it first, marking its chats read.
     */
    private void showTabMenu(int position) {
        int type = tabTypes.get(position);
        boolean unreadFirst = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).getBoolean("sortUnread" + type, false);
        ArrayList<CharSequence> items = new ArrayList<>();
        items.add(LocaleController.getString("TabSettings", R.string.TabSettings));
        // The second item names the opposite of the tab's current sort, so it always reads as the
        // switch updateSortValue makes.
        items.add(LocaleController.getString(unreadFirst ? "SortByDate" : "SortUnreadFirst", unreadFirst ? R.string.SortByDate : R.string.SortUnreadFirst));
        items.add(LocaleController.getString("SetAsDefaultTab", R.string.SetAsDefaultTab));
        items.add(LocaleController.getString("MarkAllAsRead", R.string.MarkAllAsRead));
        // Models 10 and 11 get a fifth item and their own listener class; the other tabs share the
        // four-item listener.
        if (type == 10) {
            items.add(LocaleController.getString("ShowAllInAdminTab", R.string.ShowAllInAdminTab));
        } else if (type == 11) {
            items.add(LocaleController.getString("ShowUnmutedFirst", R.string.ShowUnmutedFirst));
        }
        BottomSheet.Builder builder = new BottomSheet.Builder(getParentActivity());
        builder.setItems(items.toArray(new CharSequence[0]), type == 10 || type == 11 ? new PoshActivitySelTabMenuToggleClickListener(this, type, position) : new PoshActivitySelTabMenuClickListener(this, type, position));
        showDialog(builder.create());
    }

    /**
     * Sorts the tab's chats by date or puts its unread ones first, whichever it does not now.
     */
    public void updateSortValue(int type) {
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
        // Flips the stored flag and commits it synchronously. The selected tab is then applied
        // again so the adapter reads the new value.
        preferences.edit().putBoolean("sortUnread" + type, !preferences.getBoolean("sortUnread" + type, false)).commit();
        selectTab(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
        dialogsAdapter.notifyDataSetChanged();
    }

    /**
     * The tab at the position opens first from now on.
     */
    public void updateDefault(int position) {
        // Stores the tab's model rather than its position, so reordering the tabs keeps the same
        // default; createView reads it back.
        ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).edit().putInt("defaultTab", tabTypes.get(position)).commit();
    }

    /**
     * A tap on a chat or on a search result opens the chat; a search result also becomes a
     * recent search. In the picker a tap selects the chat or takes it back. A locked chat opens
     * after the passcode, and a tap on the avatar of a chat with a photo opens the photo.
     */
    private void onItemClick(View view, int position) {
        RecyclerView.Adapter adapter = listView.getAdapter();
        long dialogId = 0;
        // The adapter in use decides what the position means: a dialog row, or a user or chat
        // search result.
        if (adapter == dialogsAdapter) {
            TLRPC.TL_dialog dialog = dialogsAdapter.getItem(position);
            if (dialog != null) {
                // A missing item leaves the id at 0, and the tap is then ignored below.
                dialogId = dialog.id;
            }
        } else if (adapter == dialogsSearchAdapter) {
            Object object = dialogsSearchAdapter.getItem(position);
            if (object instanceof TLRPC.User) {
                dialogId = ((TLRPC.User) object).id;
            } else if (object instanceof TLRPC.Chat) {
                // Chats take negative ids and users positive ones, matching the sign rule used for
                // the chat arguments below.
                dialogId = -((TLRPC.Chat) object).id;
            }
            if (dialogId != 0) {
                // Only results that resolved to a user or chat are saved as recent searches.
                dialogsSearchAdapter.putRecentSearch(dialogId, (TLObject) object);
            }
        }
        if (dialogId == 0) {
            return;
        }
        if (onlySelect) {
            if (multiSelect) {
                // In multi-select a tap adds or removes the chat, and the count bar follows at
                // once.
                dialogsAdapter.addOrRemoveSelectedDialog(dialogId, view);
                updateSelectedCount();
            } else {
                // A single pick goes through didSelectResult with the alert enabled.
                didSelectResult(dialogId, true, false);
            }
            return;
        }
        // The avatar hit test uses the touch's x and the row's vertical middle.
        if (view instanceof DialogCell && ((DialogCell) view).isPointInsideAvatar(AndroidUtilities.dp(touchPositionDP), view.getHeight() / 2f)) {
            dialogCell = (DialogCell) view;
            // When the peer has no big photo, the tap falls through to opening the chat.
            if (openAvatarPhoto((int) dialogId, new PoshActivitySelDialogPhotoProvider(this))) {
                return;
            }
        }
        Bundle args = new Bundle();
        // The low 32 bits of the id pick the argument: a positive value is a user id, and
        // otherwise the negated value is a chat id.
        int lowerId = (int) dialogId;
        if (lowerId > 0) {
            args.putInt("user_id", lowerId);
        } else {
            args.putInt("chat_id", -lowerId);
        }
        // The search field is closed before leaving, so returning shows the normal list.
        actionBar.closeSearchField();
        // A locked chat is looked up by the same decimal-string id PinterFragment stores. It opens
        // only after the passcode, through the listener that carries the prepared arguments.
        if (HiddenDialogs.isLocked(String.valueOf(dialogId))) {
            showPasscodeDialog((field, dialog) -> new PoshActivitySelOpenLockedChatClickListener(this, field, args, dialog));
        } else if (MessagesController.getInstance(currentAccount).checkCanOpenChat(args, this)) {
            presentFragment(new ChatActivity(args));
        }
    }

    /**
     * Opens the big photo of the user (positive id) or chat (negative id), if it has one.
     */
    private boolean openAvatarPhoto(int peerId, PhotoViewer.PhotoViewerProvider provider) {
        TLRPC.FileLocation photo = null;
        // One of the two ids is always 0; the photo providers read them while the viewer is open.
        user_id = peerId > 0 ? peerId : 0;
        chat_id = peerId < 0 ? -peerId : 0;
        if (peerId > 0) {
            TLRPC.User user = getMessagesController().getUser(peerId);
            photo = user != null && user.photo != null ? user.photo.photo_big : null;
        } else {
            TLRPC.Chat chat = getMessagesController().getChat(-peerId);
            photo = chat != null && chat.photo != null ? chat.photo.photo_big : null;
        }
        if (photo == null) {
            return false;
        }
        // The parent activity is set first, because openPhoto does nothing without one.
        PhotoViewer.getInstance().setParentActivity(getParentActivity());
        PhotoViewer.getInstance().openPhoto(photo, provider);
        // Returns true once a photo exists, even if the viewer was already showing and ignored the
        // call.
        return true;
    }

    private Dialog showPasscodeDialog(BiFunction<EditText, Dialog, View.OnClickListener> check) {
        // The shown dialog is returned so callers can adjust it, as createView does with
        // setCancelable.
        return showDialog(PinterFragment.createPasscodeDialog(getParentActivity(), check));
    }

    /**
     * In the picker with a delegate: the chosen chat goes to the delegate, with the select alert
     * asked first when one is set (askAlert); the alert names the chat in its "%1$s".
     */
    public void didSelectResult(long dialogId, boolean askAlert, boolean param) {
        int lowerId = (int) dialogId;
        // A user gets selectAlertString. A chat gets the add-to-group alert, then the group alert,
        // then the general one, whichever is set first.
        String alert = lowerId > 0 ? selectAlertString : addToGroupAlertString != null ? addToGroupAlertString : selectAlertStringGroup != null ? selectAlertStringGroup : selectAlertString;
        if (askAlert && alert != null && getParentActivity() != null) {
            String name = lowerId > 0 ? UserObject.getUserName(getMessagesController().getUser(lowerId)) : getMessagesController().getChat(-lowerId).title;
            AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
            builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
            // The chat's name fills the alert's format argument.
            builder.setMessage(String.format(alert, name));
            builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new PoshActivitySelSelectAlertClickListener(this, dialogId));
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            showDialog(builder.create());
            return;
        }
        if (delegate != null) {
            // The delegate always receives a one-element list; with no delegate the fragment just
            // closes.
            ArrayList<Long> dids = new ArrayList<>();
            dids.add(dialogId);
            delegate.didSelectDialogs(this, dids, null, param);
        } else {
            finishFragment();
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.dialogsNeedReload && dialogsAdapter != null) {
            // The spinner is dropped as the empty view once loading has ended, so an empty list no
            // longer spins.
            if (listView.getEmptyView() == progressView && !MessagesController.getInstance(currentAccount).loadingDialogs) {
                progressView.setVisibility(View.GONE);
                listView.setEmptyView(null);
            }
            dialogsAdapter.notifyDataSetChanged();
            // An open search is run again with its last text, so its results reflect the reloaded
            // dialogs.
            if (listView.getAdapter() == dialogsSearchAdapter) {
                dialogsSearchAdapter.searchDialogs(dialogsSearchAdapter.getLastSearchString());
            }
            unreadCount();
        } else if (id == NotificationCenter.refreshTabs && parentLayout != null) {
            // refreshTabs rebuilds every fragment's views, which runs createView here again.
            parentLayout.rebuildAllFragmentViews(false, false);
        }
    }

    /**
     * Redraws the rows shown, as after a chat changed its state.
     */
    public void updateVisibleRows(int mask) {
        // Only attached rows are updated; rows bound later draw fresh anyway.
        for (int a = 0; a < listView.getChildCount(); a++) {
            View child = listView.getChildAt(a);
            if (child instanceof DialogCell) {
                ((DialogCell) child).update(mask);
            }
        }
    }

    /**
     * The unread button shows how many chats of the list have unread messages, and fades out
     * when none have.
     */
    public void unreadCount() {
        if (unreadFloatingButtonContainer == null) {
            return;
        }
        int count = 0;
        // Counts chats of the current list, so the number follows the selected tab and category.
        for (TLRPC.TL_dialog dialog : getDialogsArray()) {
            if (dialog.unread_count > 0 || dialog.unread_mark) {
                count++;
            }
        }
        unreadFloatingButtonContainer.setText(String.valueOf(count));
        // The picker never shows the button. When unread chats exist, any running fade is
        // cancelled and the button shows at full opacity.
        if (count > 0 && !onlySelect) {
            unreadFloatingButtonContainer.animate().setListener(null).cancel();
            unreadFloatingButtonContainer.setAlpha(1f);
            unreadFloatingButtonContainer.setVisibility(View.VISIBLE);
        } else if (unreadFloatingButtonContainer.getVisibility() == View.VISIBLE) {
            // The fade runs only while the button is visible, so repeated calls with a count of 0
            // do not restart it.
            unreadFloatingButtonContainer.animate().alpha(0f).setDuration(200).setListener(new PoshActivitySelUnreadFadeAnimatorListener(this)).start();
        }
    }

    public ArrayList<TLRPC.TL_dialog> getDialogsArray() {
        return dialogsAdapter.getDialogsArray();
    }

    public void setDelegate(DialogsActivityDelegate dialogsActivityDelegate) {
        delegate = dialogsActivityDelegate;
    }

    public void setDelegate(DialogSelectActivityDelegate dialogSelectActivityDelegate) {
        multiSelectDelegate = dialogSelectActivityDelegate;
    }

    /**
     * Slides the floating button out below the list, or back in, and the unread button with it.
     */
    public void hideFloatingButton(boolean hide) {
        // A call that asks for the current state does nothing, so scrolling does not restart the
        // animations.
        if (floatingHidden == hide) {
            return;
        }
        floatingHidden = hide;
        floatingButton.animate().translationY(hide ? AndroidUtilities.dp(100) : 0).setDuration(300).start();
        // The floating button moves 100 dp down, past its 70 dp top, and leaves the screen. The
        // unread button moves 74 dp from its 84 dp margin and ends 10 dp above the bottom.
        unreadFloatingButtonContainer.animate().translationY(hide ? AndroidUtilities.dp(74) : 0).setDuration(300).start();
        // The hidden button stops taking taps while it is off screen.
        floatingButton.setClickable(!hide);
    }

    /**
     * The lock item shows while a passcode is set and no search is open; its icon tells whether
     * the app is locked.
     */
    public void updatePasscodeButton() {
        if (passcodeItem == null) {
            return;
        }
        // A stored passcode of "default" counts as none set, so the item stays gone.
        if (!"default".equals(PasscodeStore.getPass()) && !searching) {
            passcodeItem.setVisibility(View.VISIBLE);
            passcodeItem.setIcon(SharedConfig.appLocked ? R.drawable.lock_new : R.drawable.lock_slash);
        } else {
            passcodeItem.setVisibility(View.GONE);
        }
    }

    public void openSearchField() {
        // The overflow menu is hidden while the search field is open.
        othermenu.setVisibility(View.GONE);
        searchItem.setVisibility(View.VISIBLE);
        actionBar.openSearchField("");
        // The keyboard runnable is scheduled 300 ms after the field opens.
        AndroidUtilities.runOnUIThread(new PoshActivitySelShowKeyboardRunnable(this), 300);
    }

    /**
     * Asks to read the phone's contacts while the app is to ask about them and may not read them.
     */
    public void askForPermissons(boolean alert) {
        Activity activity = getParentActivity();
        if (askAboutContacts && activity != null && activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // The setting is cleared before the request, so the app asks at most once.
            MessagesController.getGlobalNotificationsSettings().edit().putBoolean("askAboutContacts", false).commit();
            activity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
    }

    // The picker: selection, the selected count, select all.

    /**
     * The picker's count of selected chats shows below the list while any is selected.
     */
    public void updateSelectedCount() {
        int count = selectedDialogIds.size();
        if (count > 0) {
            commentView.setText(LocaleController.formatString("ChatsSelected", R.string.ChatsSelected, count));
            // The bar fades in only when it first appears; later changes just update the text.
            if (commentView.getVisibility() != View.VISIBLE) {
                commentView.setVisibility(View.VISIBLE);
                commentView.setAlpha(0f);
                commentView.animate().alpha(1f).setDuration(180).setListener(new PoshActivitySelCommentShowAnimatorListener(this)).start();
            }
        } else if (commentView.getVisibility() == View.VISIBLE) {
            commentView.setTag(null);
            commentView.animate().alpha(0f).setDuration(180).setListener(new PoshActivitySelCommentHideAnimatorListener(this)).start();
        }
    }

    public void selectAll() {
        // The progress dialog cannot be cancelled; the select-all runnable receives it.
        ProgressDialog progressDialog = new ProgressDialog(getParentActivity());
        progressDialog.setMessage(LocaleController.getString("Loading", R.string.Loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The selection runs later on the main thread, after this call returns; the count bar is
        // refreshed right after it.
        AndroidUtilities.runOnUIThread(() -> {
            new PoshActivitySelSelectAllRunnable(this, progressDialog).run();
            updateSelectedCount();
        });
    }

    // Actions on several chats, each picked in a PoshActivitySel opened as a picker.

    public void showMultiDialogActions() {
        BottomSheet.Builder builder = new BottomSheet.Builder(getParentActivity());
        // The listener gets the item's index, so this order is what it acts on: 0 delete, 1 add to
        // favorites, 2 remove from favorites, 3 mute, 4 unmute, 5 mark read.
        builder.setItems(new CharSequence[]{
                LocaleController.getString("Delete", R.string.Delete),
                LocaleController.getString("AddToFavorites", R.string.AddToFavorites),
                LocaleController.getString("RemoveFromFavorites", R.string.RemoveFromFavorites),
                LocaleController.getString("MuteNotificationsMenu", R.string.MuteNotificationsMenu),
                LocaleController.getString("UnmuteNotificationsMenu", R.string.UnmuteNotificationsMenu),
                LocaleController.getString("MarkAsRead", R.string.MarkAsRead)
        }, new PoshActivitySelMultiActionClickListener(this));
        showDialog(builder.create());
    }

    public void deleteSelectedDialogs(List<Long> dialogIds) {
        for (long dialogId : dialogIds) {
            // Each id is deleted separately through the messages controller.
            getMessagesController().deleteDialog(dialogId, 0);
        }
    }

    /**
     * Muted chats are kept in PasscodeStore's "Mutehx" list.
     */
    public static void toggleMute(boolean mute, long dialogId) {
        // The muted list is one stored string. The chat's decimal id is added to it or removed
        // from it through ChatFilters.
        String list = PasscodeStore.getMutehx();
        PasscodeStore.setMutehx(mute ? ChatFilters.listAdd(list, String.valueOf(dialogId)) : ChatFilters.listRemove(list, String.valueOf(dialogId)));
    }

    public void toggleUnMute(long dialogId) {
        // Only ever unmutes; muting goes through toggleMute with true.
        toggleMute(false, dialogId);
    }

    // The long-press sheet's actions that the fragment holds.

    public void showPinLimitToast() {
        // The toast names the pin limit the messages controller allows.
        Toast.makeText(getParentActivity(), LocaleController.formatString("PinToTopLimit", R.string.PinToTopLimit, MessagesController.maxPinnedDialogsCount), Toast.LENGTH_SHORT).show();
    }

    public void showClearCacheAlert(int account, long dialogId, Context context) {
        showClearCacheAlert(account, dialogId, context, null);
    }

    /**
     * Asks to clear the chat's history, as item 6 of the older sheet did; onShown runs once the
     * question shows.
     */
    public void showClearCacheAlert(int account, long dialogId, Context context, Runnable onShown) {
        // onShown runs right after the question is requested, not after the user answers it; the
        // account argument is not passed on.
        dialogMenu(dialogId, context).onClick(null, 6);
        if (onShown != null) {
            onShown.run();
        }
    }

    /**
     * On a phone, deleting or leaving a chat from the long-press sheet asks first, as item 7 of
     * the older sheet did.
     */
    public void showOrUpdateActionMode(long dialogId, TLRPC.TL_dialog dialog) {
        dialogMenu(dialogId, getParentActivity()).onClick(null, 7);
    }

    /**
     * The older long-press sheet's listener for the chat (PoshActivitySelChannelMenuClickListener
     * for channels and supergroups, PoshActivitySelChatMenuClickListener for the others), which
     * asks before clearing, deleting or leaving.
     */
    private DialogInterface.OnClickListener dialogMenu(long dialogId, Context context) {
        // Recorded so later callbacks, such as CheckFav or CheckSecurity, act on this chat.
        selectedDialog = dialogId;
        TLRPC.TL_dialog dialog = getMessagesController().getDialog(dialogId);
        PoshActivitySelDialogMenu menu = new PoshActivitySelDialogMenu(this, context);
        int lowerId = (int) dialogId;
        // The upper 32 bits of the id; the user and chat branches below exclude the value 1.
        int highId = (int) (dialogId >> 32);
        if (DialogObject.isChannel(dialog)) {
            // Channels and supergroups get the channel listener with their chat, looked up by the
            // negated low id.
            return new PoshActivitySelChannelMenuClickListener(menu, dialog.pinned, false, false, dialog, false, false, getMessagesController().getChat(-lowerId));
        }
        // A negative low id counts as a chat, and a positive one is looked up as a user, whose bot
        // flag is passed on.
        boolean isChat = lowerId < 0 && highId != 1;
        TLRPC.User user = lowerId > 0 && highId != 1 ? getMessagesController().getUser(lowerId) : null;
        return new PoshActivitySelChatMenuClickListener(menu, dialog.pinned, false, false, dialog, false, false, isChat, user != null && user.bot);
    }

    /**
     * Marks the selected chat, or all chats of the tab, read, after asking.
     */
    public void markAsReadDialog(boolean all) {
        // One confirmation serves both cases; the listener receives the all flag.
        showConfirmDialog(LocaleController.getString("MarkAllDialogsAsRead", R.string.MarkAllDialogsAsRead), new PoshActivitySelMarkReadClickListener(this, all));
    }

    /**
     * A chat marked unread by hand is read again.
     */
    public void resetUnread(SharedPreferences preferences, long dialogId) {
        // The manual unread mark is kept under "unread_" plus the id and is removed before the
        // chat is marked read.
        preferences.edit().remove("unread_" + dialogId).commit();
        TLRPC.TL_dialog dialog = getMessagesController().getDialog(dialogId);
        // Marks read up to the top message, clamping a negative top id to 0.
        getMessagesController().markDialogAsRead(dialogId, Math.max(0, dialog.top_message), Math.max(0, dialog.top_message), dialog.last_message_date, false, 0, false);
    }

    // The older sheet's items that lead elsewhere.

    public void CheckFav(boolean isFav) {
        // Sets the chat's favorite flag to the opposite of isFav, then redraws the list.
        FavoriteDialogs.getInstance().setFavorite(selectedDialog, !isFav);
        dialogsAdapter.notifyDataSetChanged();
    }

    public void CheckSecurity(boolean isSecurity) {
        // A chat that is already locked opens the unlock mode; any other opens the lock mode.
        PinterFragment fragment = new PinterFragment(isSecurity ? PinterFragment.UNLOCK_FRAGMENT : PinterFragment.LOCK_FRAGMENT, selectedDialog, false);
        // prevFragment is set before presenting, as PinterFragment's onResume reads it.
        fragment.prevFragment = this;
        presentFragment(fragment);
    }

    /**
     * Hiding asks for the passcode here; unhiding goes through PinterFragment.
     */
    public void CheckHidden(boolean isHidden) {
        if (isHidden) {
            PinterFragment fragment = new PinterFragment(PinterFragment.REMOVE_EXCLUDE, selectedDialog, false);
            fragment.prevFragment = this;
            presentFragment(fragment);
        } else {
            // Hiding is handled here with this list's own listener on the shared passcode prompt.
            showPasscodeDialog((field, dialog) -> new PoshActivitySelHideChatClickListener(this, field, dialog));
        }
    }

    // Categories: putting a chat in one, and showing the chats of one.

    private List<category> loadCategories(Context context) {
        CategoryStore store = new CategoryStore(context);
        // The store is opened only for the read and closed again before the list is returned.
        store.open();
        List<category> categories = store.getAllCategories();
        store.close();
        return categories;
    }

    public void addtoCategory(long dialogId, Context context) {
        List<category> categories = loadCategories(context);
        CharSequence[] names = new CharSequence[categories.size()];
        // Names keep the store's order, and the listener gets the same list, so a tapped index
        // maps back to its category.
        for (int a = 0; a < names.length; a++) {
            names[a] = categories.get(a).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(LocaleController.getString("addToCategory", R.string.addToCategory));
        builder.setItems(names, new PoshActivitySelAddToCategoryClickListener(this, context, dialogId, categories));
        builder.setPositiveButton(LocaleController.getString("CategoryManagement", R.string.CategoryManagement), new PoshActivitySelAddToCategoryManageClickListener(this));
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), new PoshActivitySelAddToCategoryCancelClickListener(this));
        showDialog(builder.create());
    }

    public void showCats(Context context) {
        List<category> categories = loadCategories(context);
        CharSequence[] names = new CharSequence[categories.size() + 1];
        // Item 0 clears the filter, and item k is category k - 1; with categories [Work, Home],
        // Home is item 2.
        names[0] = LocaleController.getString("AllChats", R.string.AllChats);
        for (int a = 1; a < names.length; a++) {
            names[a] = categories.get(a - 1).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(LocaleController.getString("cat", R.string.cat));
        builder.setItems(names, new PoshActivitySelCategoryFilterClickListener(this, categories));
        builder.setPositiveButton(LocaleController.getString("CategoryManagement", R.string.CategoryManagement), new PoshActivitySelCategoryFilterManageClickListener(this));
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), new PoshActivitySelCategoryFilterCancelClickListener(this));
        showDialog(builder.create());
    }

    /**
     * The list shows only the chats of the category chosen in showCats, or all with none.
     */
    public void refreshCategory() {
        int selectedCat = ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Activity.MODE_PRIVATE).getInt("selectedCat", -1);
        // -1 in "selectedCat" means no category, and the adapter shows every chat.
        if (selectedCat == -1) {
            dialogsAdapter.categoryDialogs = null;
        } else {
            CategoryCounter counter = new CategoryCounter(ApplicationLoader.applicationContext);
            counter.open();
            // The adapter shows only the dialog ids counted under the chosen category.
            dialogsAdapter.categoryDialogs = counter.getDialogIds(selectedCat);
            counter.close();
        }
        dialogsAdapter.notifyDataSetChanged();
        unreadCount();
    }

    @Override
    public ThemeDescription[] getThemeDescriptions() {
        // All three descriptions share one delegate, which receives this fragment.
        PoshActivitySelThemeDelegate cellDelegate = new PoshActivitySelThemeDelegate(this);
        return new ThemeDescription[]{
                new ThemeDescription(null, 0, null, null, null, cellDelegate, Theme.key_avatar_backgroundRed),
                new ThemeDescription(null, 0, null, null, null, cellDelegate, Theme.key_chats_name),
                new ThemeDescription(null, 0, null, null, null, cellDelegate, Theme.key_chats_message)
        };
    }

    // The anti-filter panel and the update prompt: the web service gives a new proxy server, and
    // tells of a newer version.

    private ImageView bob_power_green;
    /**
     * Created in createPowerPanel on the thread that runs createView; the proxy answer posts the
     * connection poll to it.
     */
    private Handler handler;
    private Runnable powerPoll;
    /**
     * Set from the version answer and read by UpdateApp when the user agrees to update.
     */
    private String updateUrl;

    /**
     * The power button asks for a new proxy server; once the connection runs through it the
     * panel turns green. Its menu restarts the app or opens the proxy list or the settings.
     */
    private View createPowerPanel(Context context) {
        View panel = LayoutInflater.from(context).inflate(R.layout.power_panel, null);
        ImageView power = panel.findViewById(R.id.power);
        bob_power_green = panel.findViewById(R.id.bob_power_green);
        // The spinning animation handed to the power button's listener: one turn per second,
        // repeating until cleared.
        RotateAnimation roate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        roate.setDuration(1000);
        roate.setRepeatCount(Animation.INFINITE);
        // The pulse handed to the connection poll: it grows to 1.15 times its size over 600 ms and
        // back, without end.
        ScaleAnimation zoom = new ScaleAnimation(1, 1.15f, 1, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoom.setDuration(600);
        zoom.setRepeatMode(Animation.REVERSE);
        zoom.setRepeatCount(Animation.INFINITE);
        handler = new Handler();
        // The poll receives the panel's views and both animations, so it can switch the panel once
        // the connection runs.
        powerPoll = new PoshActivitySelConnectionPollRunnable(this, power, panel.findViewById(R.id.bob_power_disabled), handler, panel.findViewById(R.id.txt_active),
                panel.findViewById(R.id.ly_04), panel.findViewById(R.id.image_to_zome), zoom, bob_power_green);
        power.setOnClickListener(new PoshActivitySelPowerClickListener(this, bob_power_green, roate));
        // The power menu opens a dialog whose three buttons restart the app, open the proxy list
        // or open the proxy settings.
        panel.findViewById(R.id.power_menu).setOnClickListener(v -> {
            Dialog dialog_co = new Dialog(context);
            dialog_co.setContentView(R.layout.dialog_co);
            dialog_co.findViewById(R.id.restart).setOnClickListener(new PoshActivitySelRestartClickListener(this));
            dialog_co.findViewById(R.id.proxy_list).setOnClickListener(new PoshActivitySelProxyListClickListener(this, dialog_co));
            dialog_co.findViewById(R.id.proxy_setting).setOnClickListener(new PoshActivitySelProxySettingsClickListener(this, dialog_co));
            showDialog(dialog_co);
        });
        return panel;
    }

    /**
     * The answers come on the main thread, on any host.
     */
    private static WebService webService() {
        // A new Retrofit client is built on every call, with Gson decoding and the base address
        // from Global.urlMain.
        return new Retrofit.Builder().baseUrl(Global.urlMain).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(AndroidUtilities::runOnUIThread).build().create(WebService.class);
    }

    /**
     * Asks the addresses DialogsActivty keeps, in turn, for a proxy record; the first answer is
     * stored, the connection goes through it and the panel watches the connection. When no
     * address answers, the panel stays as it was.
     */
    public void getNewVpn() {
        // Starts at the first address; requestVpn moves on one address at a time.
        requestVpn(DialogsActivty.getDomains(), 0);
    }

    private void requestVpn(ArrayList<String> domains, int index) {
        // Once every address has been tried, the power icon stops spinning. With three addresses
        // this happens at index 3.
        if (index == domains.size()) {
            bob_power_green.clearAnimation();
            return;
        }
        // Each request's path is the address followed by the current time in milliseconds.
        webService().getProxy(domains.get(index) + System.currentTimeMillis()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // The body is read as JSON with the host, port, user name and password of
                        // the proxy.
                        TabModelFinal proxy = new TabModelFinal(new JSONObject(response.body().string()));
                        // The proxy is stored before it is applied, and the connection poll then
                        // starts watching.
                        ProxySharedPresences.setProxyData(ApplicationLoader.applicationContext, proxy.getIp(), String.valueOf(proxy.getPr()), proxy.getUs(), proxy.getPs(), true, 0);
                        ConnectionsManager.getInstance(currentAccount).setProxySettings(proxy.getIp(), proxy.getPr(), proxy.getUs(), proxy.getPs());
                        handler.post(powerPoll);
                        return;
                    }
                } catch (IOException | JSONException ignored) {
                }
                // A failed status, or a body that cannot be read or parsed, moves on to the next
                // address.
                requestVpn(domains, index + 1);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                requestVpn(domains, index + 1);
            }
        });
    }

    /**
     * While the config switch is on, a newer version than this build brings the update prompt.
     */
    private void checkUpdate() {
        if (!ConfigSwitch.isEnabled()) {
            return;
        }
        webService().getVersion().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject answer = response.body();
                // Nothing shows without a body, without an activity, or when the remote version is
                // not newer. Remote 120 against build 118 prompts; 118 against 118 does not.
                if (answer == null || getParentActivity() == null || answer.get("version").getAsInt() <= versionCode()) {
                    return;
                }
                updateUrl = answer.get("url").getAsString();
                AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
                builder.setMessage(LocaleController.getString("UpdateAppAlert", R.string.UpdateAppAlert));
                builder.setPositiveButton(LocaleController.getString("Yes", R.string.Yes), new PoshActivitySelUpdateClickListener(PoshActivitySel.this));
                builder.setNegativeButton(LocaleController.getString("No", R.string.No), new PoshActivitySelSkipUpdateClickListener(PoshActivitySel.this));
                showDialog(builder.create());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * Returns 0 when the package info cannot be found, so any positive remote version then counts
     * as newer.
     */
    private static int versionCode() {
        try {
            Context context = ApplicationLoader.applicationContext;
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Opens the address the web service gives for the newer version.
     */
    public void UpdateApp() {
        // Opens the saved address in whatever app handles a view intent for it.
        getParentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
    }
}
