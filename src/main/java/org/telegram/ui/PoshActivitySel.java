package org.telegram.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.tools.settings2.PasscodeStore;
import com.tools.settings2.TabConfig;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.support.widget.LinearLayoutManager;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Adapters.DialogsAdapter;
import org.telegram.ui.Adapters.DialogsSearchAdapter;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

import java.util.ArrayList;

/**
 * The main chat list: a strip of tabs over the chats of the selected tab, a search in the action
 * bar, and a tap that opens the chat. The back button opens the drawer.
 */
public class PoshActivitySel extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    /**
     * The Dialogs tab code shown by each tab of the strip, in TabConfig's order: categories (all
     * chats), filter, personal, groups, newsletters (supergroups), bots, channels.
     */
    private static final int[] tabCodes = {0, 6, 1, 2, 3, 5, 4};

    public final int done_button = 300;
    public final int select_all_button = 301;
    public final int multi_action_select = 302;
    public final int show_cat = 203;

    public RecyclerListView listView;
    public DialogsAdapter dialogsAdapter;
    public DialogsSearchAdapter dialogsSearchAdapter;
    public EmptyTextProgressView searchEmptyView;
    public View progressView;
    public ImageView floatingButton;
    private TabLayout tabLayout;
    public ActionBarMenuItem searchFiledItem;
    public ActionBarMenuItem othermenu;
    private ActionBarMenuItem passcodeItem;

    public boolean onlySelect;
    public boolean multiSelect;
    public boolean searching;
    public boolean searchWas;
    public boolean floatingHidden;
    public String searchString;
    public int touchPositionDP;
    public DialogsActivityDelegate delegate;
    public DialogSelectActivityDelegate multiSelectDelegate;
    public ArrayList<Long> selectedDialogIds = new ArrayList<>();

    public PoshActivitySel(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.dialogsNeedReload);
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.refreshTabs);
        MessagesController controller = MessagesController.getInstance(currentAccount);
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
        searching = false;
        searchWas = false;
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("AppName", R.string.AppName));
        actionBar.setAllowOverlayTitle(true);
        actionBar.setActionBarMenuOnItemClick(new PoshActivitySel$4(this));

        ActionBarMenu menu = actionBar.createMenu();
        searchFiledItem = menu.addItem(0, 0).setIsSearchField(true).setActionBarMenuItemSearchListener(new PoshActivitySearchListener(this));
        searchFiledItem.getSearchField().setHint(LocaleController.getString("Search", R.string.Search));
        searchFiledItem.setVisibility(View.GONE);
        passcodeItem = menu.addItem(1, R.drawable.lock_new);
        updatePasscodeButton();
        othermenu = menu.addItem(0, R.drawable.ic_more_vert_black_24dp);
        othermenu.addSubItem(202, LocaleController.getString("Search", R.string.Search));
        othermenu.addSubItem(205, LocaleController.getString("SavedMessages", R.string.SavedMessages));
        othermenu.addSubItem(2, LocaleController.getString("ProxySettings", R.string.ProxySettings));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        fragmentView = linearLayout;
        tabLayout = new TabLayout(context);
        tabLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        TabConfig.createTabs(tabLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab);
                dialogsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setIcon(TabConfig.getTabModels().get(tab.getPosition()).getDarkIconRes());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listView.smoothScrollToPosition(0);
            }
        });
        selectTab(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
        linearLayout.addView(tabLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));

        FrameLayout frameLayout = new FrameLayout(context);
        linearLayout.addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f));
        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(true);
        listView.setLayoutManager(new LinearLayoutManager(context));
        dialogsAdapter = new DialogsAdapter(context);
        listView.setAdapter(dialogsAdapter);
        listView.setOnTouchListener(new DialogsOnTouch(this, context));
        listView.setOnItemClickListener(this::onItemClick);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        dialogsSearchAdapter = new DialogsSearchAdapter(context);

        searchEmptyView = new EmptyTextProgressView(context);
        searchEmptyView.setText(LocaleController.getString("NoResult", R.string.NoResult));
        searchEmptyView.setShowAtCenter(true);
        searchEmptyView.setVisibility(View.GONE);
        frameLayout.addView(searchEmptyView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        progressView = new ProgressBar(context);
        progressView.setVisibility(View.GONE);
        frameLayout.addView(progressView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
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
        updateTabs();
        return fragmentView;
    }

    /**
     * The tab strip as the tabs settings say: shown or hidden, above or below the list, and its
     * height.
     */
    private void updateTabs() {
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
        LinearLayout linearLayout = (LinearLayout) fragmentView;
        linearLayout.removeView(tabLayout);
        linearLayout.addView(tabLayout, preferences.getBoolean("chatsTabsToBottom", false) ? 1 : 0, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, Theme.plusTabsHeight));
        tabLayout.setVisibility(preferences.getBoolean("hideTabs", false) ? View.GONE : View.VISIBLE);
    }

    /**
     * The selected tab shows its light icon, and the list shows the chats of its Dialogs code.
     */
    private void selectTab(TabLayout.Tab tab) {
        tab.setIcon(TabConfig.getTabModels().get(tab.getPosition()).getLightIconRes());
        Dialogs.selectedTab = tabCodes[tab.getPosition()];
    }

    /**
     * A tap on a chat or on a search result opens the chat; a search result also becomes a
     * recent search.
     */
    private void onItemClick(View view, int position) {
        RecyclerView.Adapter adapter = listView.getAdapter();
        long dialogId = 0;
        if (adapter == dialogsAdapter) {
            TLRPC.TL_dialog dialog = dialogsAdapter.getItem(position);
            if (dialog != null) {
                dialogId = dialog.id;
            }
        } else if (adapter == dialogsSearchAdapter) {
            Object object = dialogsSearchAdapter.getItem(position);
            if (object instanceof TLRPC.User) {
                dialogId = ((TLRPC.User) object).id;
            } else if (object instanceof TLRPC.Chat) {
                dialogId = -((TLRPC.Chat) object).id;
            }
            if (dialogId != 0) {
                dialogsSearchAdapter.putRecentSearch(dialogId, (TLObject) object);
            }
        }
        if (dialogId == 0) {
            return;
        }
        Bundle args = new Bundle();
        int lowerId = (int) dialogId;
        if (lowerId > 0) {
            args.putInt("user_id", lowerId);
        } else {
            args.putInt("chat_id", -lowerId);
        }
        actionBar.closeSearchField();
        if (MessagesController.getInstance(currentAccount).checkCanOpenChat(args, this)) {
            presentFragment(new ChatActivity(args));
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.refreshTabs && fragmentView != null) {
            updateTabs();
        }
        if (id == NotificationCenter.dialogsNeedReload && dialogsAdapter != null) {
            if (listView.getEmptyView() == progressView && !MessagesController.getInstance(currentAccount).loadingDialogs) {
                progressView.setVisibility(View.GONE);
                listView.setEmptyView(null);
            }
            dialogsAdapter.notifyDataSetChanged();
            if (listView.getAdapter() == dialogsSearchAdapter) {
                dialogsSearchAdapter.searchDialogs(dialogsSearchAdapter.getLastSearchString());
            }
        }
    }

    public ArrayList<TLRPC.TL_dialog> getDialogsArray() {
        return dialogsAdapter.getDialogsArray();
    }

    public void setDelegate(DialogsActivityDelegate dialogsActivityDelegate) {
        delegate = dialogsActivityDelegate;
    }

    /**
     * Slides the floating button out below the list, or back in.
     */
    public void hideFloatingButton(boolean hide) {
        if (floatingHidden == hide) {
            return;
        }
        floatingHidden = hide;
        floatingButton.animate().translationY(hide ? AndroidUtilities.dp(100) : 0).setDuration(300).start();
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
        if (!"default".equals(PasscodeStore.getPass()) && !searching) {
            passcodeItem.setVisibility(View.VISIBLE);
            passcodeItem.setIcon(SharedConfig.appLocked ? R.drawable.lock_new : R.drawable.lock_slash);
        } else {
            passcodeItem.setVisibility(View.GONE);
        }
    }

    public void openSearchField() {
        othermenu.setVisibility(View.GONE);
        searchFiledItem.setVisibility(View.VISIBLE);
        actionBar.openSearchField("");
        AndroidUtilities.runOnUIThread(new PoshActivitySel$29(this), 300);
    }

    public void selectAll() {
    }

    public void showMultiDialogActions() {
    }

    public void showCats(Context context) {
    }
}
