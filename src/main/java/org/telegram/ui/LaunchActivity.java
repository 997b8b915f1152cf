package org.telegram.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.ContactsFragment;
import com.tools.downloads.DownloadsFragment;
import com.tools.profilechecker.ProfileCheckerFragment;
import com.tools.SettingsActivity;
import com.tools.settings.NotificationSettingsFragment;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.DrawerLayoutContainer;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

import java.util.function.Supplier;

/**
 * The app's only activity: the drawer over the fragment stack, which starts with the chat list.
 */
public class LaunchActivity extends Activity implements NotificationCenter.NotificationCenterDelegate {

    private ActionBarLayout actionBarLayout;
    private DrawerLayoutContainer drawerLayoutContainer;
    private TextView drawerNameTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The display size is read before any view is built with dp() sizes.
        AndroidUtilities.checkDisplaySize(this);
        drawerLayoutContainer = new DrawerLayoutContainer(this);
        actionBarLayout = new ActionBarLayout(this);
        drawerLayoutContainer.setParentActionBarLayout(actionBarLayout);

        LinearLayout drawerLayout = new LinearLayout(this);
        drawerLayout.setOrientation(LinearLayout.VERTICAL);
        drawerLayout.setBackgroundColor(Theme.getColor(Theme.key_chats_menuBackground));
        // A clickable drawer consumes taps on its blank space, so they do not fall through to the
        // screen beneath.
        drawerLayout.setClickable(true);
        drawerNameTextView = new TextView(this);
        drawerNameTextView.setTextColor(Theme.getColor(Theme.key_chats_menuName));
        drawerNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        drawerNameTextView.setGravity(Gravity.BOTTOM);
        drawerNameTextView.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        drawerNameTextView.setBackgroundColor(Theme.getColor(Theme.key_chats_menuTopBackground));
        // A 148dp header, with the name sitting at its bottom edge.
        drawerLayout.addView(drawerNameTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 148));
        // one line per screen the drawer opens: addDrawerItem(drawerLayout, text, () -> new Screen());
        addDrawerItem(drawerLayout, LocaleController.getString("Settings", R.string.Settings), () -> new SettingsActivity());
        // Each Supplier builds a new fragment per tap, so drawer screens are never reused.
        addDrawerItem(drawerLayout, LocaleController.getString("profilemaker", R.string.profilemaker), () -> new ProfileIndex(null));
        addDrawerItem(drawerLayout, LocaleController.getString("Downloads", R.string.Downloads), () -> new DownloadsFragment());
        addDrawerItem(drawerLayout, LocaleController.getString("ProfileChecker", R.string.ProfileChecker), () -> new ProfileCheckerFragment(null));
        addDrawerItem(drawerLayout, LocaleController.getString("Radar", R.string.Radar), () -> new com.tools.radar.RadarFragment(null));
        addDrawerItem(drawerLayout, LocaleController.getString("PushList", R.string.PushList), () -> new PushList(null));
        addDrawerItem(drawerLayout, LocaleController.getString("Contacts", R.string.Contacts), () -> new ContactsFragment(null));
        addDrawerItem(drawerLayout, LocaleController.getString("TaleSettings", R.string.TaleSettings), () -> new TaleSettingsActivity());
        drawerLayoutContainer.setDrawerLayout(drawerLayout);
        updateDrawerHeader();

        setContentView(drawerLayoutContainer);
        // This first fragment lies at the bottom of the stack.
        actionBarLayout.presentFragment(new PoshActivitySel(null));
        // The observer is tied to the account selected at creation. onDestroy removes it by
        // reading selectedAccount again.
        NotificationCenter.getInstance(UserConfig.selectedAccount).addObserver(this, NotificationCenter.showStatusNotifications);
        // A chat's home-screen shortcut (AndroidUtilities.installShortcut) opens the chat.
        if (getIntent().getIntExtra("userId", 0) != 0) {
            // 0 means no shortcut. The chat is pushed above the first screen, so going back
            // reaches it.
            Bundle args = new Bundle();
            args.putInt("user_id", getIntent().getIntExtra("userId", 0));
            actionBarLayout.presentFragment(new ChatActivity(args));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NotificationCenter.getInstance(UserConfig.selectedAccount).removeObserver(this, NotificationCenter.showStatusNotifications);
    }

    /**
     * Another user's status, posted with the user and the update, shows as the status toast.
     */
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // Posts with fewer than two arguments, or without a user first, are ignored.
        if (id == NotificationCenter.showStatusNotifications && args.length > 1 && args[0] instanceof TLRPC.User) {
            NotificationSettingsFragment.showStatusNotification((TLRPC.User) args[0], (TLObject) args[1]);
        }
    }

    /**
     * A row of the drawer: a tap closes the drawer and presents a new instance of the screen.
     */
    private void addDrawerItem(LinearLayout drawerLayout, String text, final Supplier<BaseFragment> screen) {
        TextView item = new TextView(this);
        item.setText(text);
        item.setTextColor(Theme.getColor(Theme.key_chats_menuItemText));
        item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        item.setOnClickListener(v -> {
            // The drawer closes before the screen is pushed, so the new screen is not left behind
            // an open drawer.
            drawerLayoutContainer.closeDrawer(true);
            actionBarLayout.presentFragment(screen.get());
        });
        drawerLayout.addView(item, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
    }

    private void updateDrawerHeader() {
        TLRPC.User user = UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser();
        // With no current user, the header is empty.
        drawerNameTextView.setText(user != null ? ContactsController.formatName(user.first_name, user.last_name) : "");
    }

    /**
     * Makes the account the one the screens show; with removeAll the fragments of the previous
     * account are closed, so the caller presents the new account's first screen.
     */
    public void switchToAccount(int account, boolean removeAll) {
        // Picking the current account does nothing, and the drawer stays open.
        if (account == UserConfig.selectedAccount) {
            return;
        }
        // The account is set before updateDrawerHeader so the header reads the new account's user.
        UserConfig.selectedAccount = account;
        if (removeAll) {
            // Without removeAll, the previous account's screens stay on the stack.
            actionBarLayout.removeAllFragments();
        }
        drawerLayoutContainer.closeDrawer(true);
        updateDrawerHeader();
    }

    public void presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation) {
        actionBarLayout.presentFragment(fragment, removeLast, forceWithoutAnimation, true, false);
    }

    public DrawerLayoutContainer getDrawerLayoutContainer() {
        return drawerLayoutContainer;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and only then goes back in the fragment stack.
        if (drawerLayoutContainer.isDrawerOpened()) {
            drawerLayoutContainer.closeDrawer(false);
        } else {
            actionBarLayout.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment stack gets the activity's resume and pause after the platform does.
        actionBarLayout.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        actionBarLayout.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other activities are passed on to the fragments.
        actionBarLayout.onActivityResult(requestCode, resultCode, data);
    }
}
