package org.telegram.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.tools.Models.TabModelFinal;
import com.tools.config.ConfigSwitch;
import com.tools.settings2.PasscodeStore;
import com.tools.settings2.TabConfig;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.api.WebService;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.Global;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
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
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Adapters.DialogsAdapter;
import org.telegram.ui.Adapters.DialogsSearchAdapter;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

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
        linearLayout.addView(createPowerPanel(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 56));
        checkUpdate();
        TabLayout tabLayout = new TabLayout(context);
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
        return fragmentView;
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

    // The anti-filter panel and the update prompt: the web service gives a new proxy server, and
    // tells of a newer version.

    private ImageView bob_power_green;
    private Handler handler;
    private Runnable powerPoll;
    private String updateUrl;

    /**
     * The power button asks for a new proxy server; once the connection runs through it the
     * panel turns green. Its menu restarts the app or opens the proxy list or the settings.
     */
    private View createPowerPanel(Context context) {
        View panel = LayoutInflater.from(context).inflate(R.layout.power_panel, null);
        ImageView power = panel.findViewById(R.id.power);
        bob_power_green = panel.findViewById(R.id.bob_power_green);
        RotateAnimation roate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        roate.setDuration(1000);
        roate.setRepeatCount(Animation.INFINITE);
        ScaleAnimation zoom = new ScaleAnimation(1, 1.15f, 1, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoom.setDuration(600);
        zoom.setRepeatMode(Animation.REVERSE);
        zoom.setRepeatCount(Animation.INFINITE);
        handler = new Handler();
        powerPoll = new PoshActivitySel$42(this, power, panel.findViewById(R.id.bob_power_disabled), handler, panel.findViewById(R.id.txt_active),
                panel.findViewById(R.id.ly_04), panel.findViewById(R.id.image_to_zome), zoom, bob_power_green);
        power.setOnClickListener(new PoshActivitySel$41(this, bob_power_green, roate));
        panel.findViewById(R.id.power_menu).setOnClickListener(v -> {
            Dialog dialog_co = new Dialog(context);
            dialog_co.setContentView(R.layout.dialog_co);
            dialog_co.findViewById(R.id.restart).setOnClickListener(new PoshActivitySel$38(this));
            dialog_co.findViewById(R.id.proxy_list).setOnClickListener(new PoshActivitySel$39(this, dialog_co));
            dialog_co.findViewById(R.id.proxy_setting).setOnClickListener(new PoshActivitySel$40(this, dialog_co));
            showDialog(dialog_co);
        });
        return panel;
    }

    /**
     * The answers come on the main thread, on any host.
     */
    private static WebService webService() {
        return new Retrofit.Builder().baseUrl(Global.urlMain).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(AndroidUtilities::runOnUIThread).build().create(WebService.class);
    }

    /**
     * Asks the addresses DialogsActivty keeps, in turn, for a proxy record; the first answer is
     * stored, the connection goes through it and the panel watches the connection. When no
     * address answers, the panel stays as it was.
     */
    public void getNewVpn() {
        requestVpn(DialogsActivty.getDomains(), 0);
    }

    private void requestVpn(ArrayList<String> domains, int index) {
        if (index == domains.size()) {
            bob_power_green.clearAnimation();
            return;
        }
        webService().getProxy(domains.get(index) + System.currentTimeMillis()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        TabModelFinal proxy = new TabModelFinal(new JSONObject(response.body().string()));
                        ProxySharedPresences.setProxyData(ApplicationLoader.applicationContext, proxy.getIp(), String.valueOf(proxy.getPr()), proxy.getUs(), proxy.getPs(), true, 0);
                        ConnectionsManager.getInstance(currentAccount).setProxySettings(proxy.getIp(), proxy.getPr(), proxy.getUs(), proxy.getPs());
                        handler.post(powerPoll);
                        return;
                    }
                } catch (IOException | JSONException ignored) {
                }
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
                if (answer == null || getParentActivity() == null || answer.get("version").getAsInt() <= versionCode()) {
                    return;
                }
                updateUrl = answer.get("url").getAsString();
                AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
                builder.setMessage(LocaleController.getString("UpdateAppAlert", R.string.UpdateAppAlert));
                builder.setPositiveButton(LocaleController.getString("Yes", R.string.Yes), new PoshActivitySel$30(PoshActivitySel.this));
                builder.setNegativeButton(LocaleController.getString("No", R.string.No), new PoshActivitySel$31(PoshActivitySel.this));
                showDialog(builder.create());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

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
        getParentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
    }
}
