/*
 * Builds the main settings screen, a list of rows under a coloured header that holds the user's
 * photo, name, status and a round photo button. onFragmentCreate gives every shown row a fixed
 * position and subscribes to user-info changes. createView then builds the list and the header and
 * hands clicks, long presses and scrolling to separate listener classes that read this fragment's
 * fields. Scrolling changes extraHeight, and needLayout re-places the header to match. A
 * mainUserInfoChanged notification refreshes both the header and the list.
 */
package com.tools;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.graphics.drawable.GradientDrawable;

import java.io.File;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.support.widget.LinearLayoutManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.BackupImageView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.PhotoViewer;

/**
 * The main settings screen: a header with the own name and photo over the list that
 * SettingsAdapter draws and SettingsClickListener handles. The adapter names its rows
 * textSizeRow..., the listener rowTextSize...; each pair is given the same position.
 */
public class SettingsActivity extends BaseFragment implements NotificationCenter.NotificationCenterDelegate, PhotoViewer.PhotoViewerProvider {

    /**
     * Package-private so the adapter and the listeners in this package can reach the list and
     * header views directly.
     */
    RecyclerListView listView;
    SettingsAdapter listAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Current height of the coloured header band in pixels; it starts at its full 88dp, and
     * needLayout sizes and offsets the header from it.
     */
    int extraHeight = AndroidUtilities.dp(88);
    boolean saving;

    private View extraHeightView;
    BackupImageView avatarImage;
    TextView nameTextView;
    private TextView onlineTextView;
    ImageView writeButton;

    /**
     * Total number of list positions, counted up by onFragmentCreate; it also serves as the next
     * free position while the rows are being assigned.
     */
    int rowCount;
    /**
     * A row left at -1 matches no list position, because positions start at 0, so that row never
     * appears.
     */
    int emptyRow = -1, overscrollRow = -1, numberSectionRow = -1, settingsSectionRow = -1, plusSectionRow = -1, supportSectionRow = -1, messagesSectionRow = -1, versionSectionRow = -1;
    int settingsHeaderRow = -1, supportHeaderRow = -1, generalHeaderRow = -1, plusHeaderRow = -1, messagesHeaderRow = -1;
    int textSizeRow = -1, maxPinnedDialogsRow = -1, helpRow = -1, notificationRow = -1, backgroundRow = -1, numberRow = -1, viewSettingsRow = -1, hiddenKeyRow = -1;
    int lockListRow = -1, hiddenListRow = -1, sendLogsRow = -1, sendByEnterRow = -1, autoplayGifsRow = -1, privacyRow = -1, clearLogsRow = -1, autoSyncContactsRow = -1;
    int blockAdsRow = -1, noEditRow = -1, profileCheckerRow = -1, noDeleteRow = -1, languageRow = -1, usernameRow = -1, switchBackendRow = -1, chatsSettingsRow = -1;
    int tabsSettingsRow = -1, autoAnswerRow = -1, notificationSettingsRow = -1, cacheSettingsRow = -1, sortContactsRow = -1, importContactsRow = -1, saveToGalleryRow = -1;
    int stickersRow = -1, raiseToSpeakRow = -1, privacyPolicyRow = -1, customTabsRow = -1, directShareRow = -1, versionRow = -1, emojiRow = -1, saveSettingsRow = -1, dataRow = -1, themeRow = -1;

    int rowTextSize = -1, rowViewAnimations = -1, rowNotifications = -1, rowWallpapers = -1, rowView = -1, rowExtra = -1, rowPassword = -1, rowPasswordAlt = -1;
    int rowSaveSettings = -1, rowAutoSync = -1, rowBlockAds = -1, rowNoEdit = -1, rowProfileChecker = -1, rowNoDelete = -1, rowCleanup = -1, rowClearLogs = -1, rowSendByEnter = -1;
    int rowEmptyH = -1, rowEmptyAp = -1, rowEmptyZ = -1, rowEmptyC = -1, rowEmptyD = -1, rowEmptyAn = -1, rowEmptyF = -1;
    int rowPrivacy = -1, rowData = -1, rowLanguage = -1, rowTheme = -1, rowSwitchBackend = -1, rowChat = -1, rowCache = -1, rowTabs = -1, rowPinned = -1;
    int rowNotificationSettings = -1, rowAbout = -1, rowPrivacyPolicy = -1, rowSortBy = -1, rowUsername = -1, rowPhone = -1, rowSaveSheet = -1;

    @Override
    public boolean onFragmentCreate() {
        // Each rowCount++ hands out the next position in display order, so moving a line here
        // moves its row on screen. For example, overscrollRow is 0, numberRow is 2 and textSizeRow
        // and rowTextSize are both 13, and after versionRow (43) rowCount ends at 44.
        overscrollRow = rowCount++;
        numberSectionRow = rowCount++;
        // The two names in each chained assignment hold the same position, so the adapter and the
        // click listener agree on it.
        numberRow = rowPhone = rowCount++;
        usernameRow = rowUsername = rowCount++;
        settingsSectionRow = rowCount++;
        settingsHeaderRow = rowCount++;
        notificationRow = rowNotifications = rowCount++;
        privacyRow = rowPrivacy = rowCount++;
        dataRow = rowData = rowCount++;
        backgroundRow = rowWallpapers = rowCount++;
        themeRow = rowTheme = rowCount++;
        languageRow = rowLanguage = rowCount++;
        cacheSettingsRow = rowCache = rowCount++;
        textSizeRow = rowTextSize = rowCount++;
        rowViewAnimations = rowCount++;
        switchBackendRow = rowSwitchBackend = rowCount++;
        messagesSectionRow = rowCount++;
        messagesHeaderRow = rowCount++;
        sendByEnterRow = rowSendByEnter = rowCount++;
        maxPinnedDialogsRow = rowPinned = rowCount++;
        sortContactsRow = rowSortBy = rowCount++;
        autoSyncContactsRow = rowAutoSync = rowCount++;
        plusSectionRow = rowCount++;
        plusHeaderRow = rowCount++;
        viewSettingsRow = rowView = rowCount++;
        chatsSettingsRow = rowChat = rowCount++;
        tabsSettingsRow = rowTabs = rowCount++;
        notificationSettingsRow = rowNotificationSettings = rowCount++;
        hiddenKeyRow = rowExtra = rowCount++;
        hiddenListRow = rowPassword = rowCount++;
        lockListRow = rowPasswordAlt = rowCount++;
        blockAdsRow = rowBlockAds = rowCount++;
        noEditRow = rowNoEdit = rowCount++;
        noDeleteRow = rowNoDelete = rowCount++;
        profileCheckerRow = rowProfileChecker = rowCount++;
        saveSettingsRow = rowSaveSettings = rowCount++;
        rowSaveSheet = rowCount++;
        supportSectionRow = rowCount++;
        helpRow = rowAbout = rowCount++;
        privacyPolicyRow = rowPrivacyPolicy = rowCount++;
        rowCleanup = rowCount++;
        clearLogsRow = rowClearLogs = rowCount++;
        versionSectionRow = rowCount++;
        versionRow = rowCount++;
        // The registration is undone in onFragmentDestroy, so the notification never reaches a
        // destroyed fragment.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.mainUserInfoChanged);
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.mainUserInfoChanged);
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("Settings", R.string.Settings));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Id -1 is the back button set just above, and pressing it closes this screen.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        // The list goes in first and the header views after it, so the FrameLayout draws the
        // header on top of the list.
        FrameLayout frameLayout = new FrameLayout(context);
        fragmentView = frameLayout;
        listView = new RecyclerListView(context);
        listView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        listView.setLayoutManager(layoutManager = new LinearLayoutManager(context));
        listView.setAdapter(listAdapter = new SettingsAdapter(this, context));
        listView.setOnItemClickListener(new SettingsClickListener(this));
        listView.setOnItemLongClickListener(new DebugMenuItemClickListener(this));
        listView.addOnScrollListener(new ScrollOffsetListener(this));
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        extraHeightView = new View(context);
        extraHeightView.setBackgroundColor(Theme.getColor(Theme.key_actionBarDefault));
        // The band is first laid out 88dp tall; needLayout then sets its height in pixels from
        // extraHeight.
        frameLayout.addView(extraHeightView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 88));

        avatarImage = new BackupImageView(context);
        // A radius of half the 42dp size clips the photo to a circle.
        avatarImage.setRoundRadius(AndroidUtilities.dp(21));
        avatarImage.setOnClickListener(new OpenProfilePhotoClickListener(this));
        frameLayout.addView(avatarImage, LayoutHelper.createFrame(42, 42, Gravity.LEFT | Gravity.TOP, 64, 0, 0, 0));

        nameTextView = new TextView(context);
        nameTextView.setTextColor(Theme.getColor(Theme.key_actionBarDefaultTitle));
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        nameTextView.setSingleLine(true);
        frameLayout.addView(nameTextView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP, 118, 0, 48, 0));

        onlineTextView = new TextView(context);
        onlineTextView.setTextColor(Theme.getColor(Theme.key_actionBarDefaultSubtitle));
        onlineTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        frameLayout.addView(onlineTextView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP, 118, 0, 48, 0));

        writeButton = new ImageView(context);
        writeButton.setScaleType(ImageView.ScaleType.CENTER);
        writeButton.setImageResource(R.drawable.plus);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Theme.getColor(Theme.key_player_button));
        writeButton.setBackground(background);
        // View outline providers exist only from API 21, so older devices keep just the oval
        // background.
        if (Build.VERSION.SDK_INT >= 21) {
            writeButton.setOutlineProvider(new CircleOutlineProvider2(this));
        }
        writeButton.setOnClickListener(new ProfilePhotoClickListener(this));
        frameLayout.addView(writeButton, LayoutHelper.createFrame(56, 56, Gravity.RIGHT | Gravity.TOP, 0, 0, 16, 0));

        // Called only after every header view exists, because needLayout and updateUserData both
        // use those views.
        needLayout();
        updateUserData();
        return fragmentView;
    }

    /**
     * Places the header for the current extraHeight: the coloured band shrinks as the list
     * scrolls, and the photo button hides once the band is gone.
     */
    void needLayout() {
        // Returns early when createView has not run yet, since the header views do not exist then.
        if (extraHeightView == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) extraHeightView.getLayoutParams();
        layoutParams.height = extraHeight;
        extraHeightView.setLayoutParams(layoutParams);
        // Fraction of the full band still showing. At 88dp it is 1, and each view sits extraHeight
        // minus its offset below the top: the photo at 24dp, the name at 22dp, the status at 46dp
        // and the button at 60dp. Below about 17.6dp the fraction falls under 0.2 and the button
        // is hidden.
        float diff = extraHeight / (float) AndroidUtilities.dp(88);
        avatarImage.setTranslationY(extraHeight - AndroidUtilities.dp(64));
        nameTextView.setTranslationY(extraHeight - AndroidUtilities.dp(66));
        onlineTextView.setTranslationY(extraHeight - AndroidUtilities.dp(42));
        writeButton.setTranslationY(extraHeight - AndroidUtilities.dp(28));
        writeButton.setVisibility(diff > 0.2f ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the header from the current account's user; before createView it does nothing.
     */
    private void updateUserData() {
        TLRPC.User user = UserConfig.getInstance(currentAccount).getCurrentUser();
        if (user == null || avatarImage == null) {
            return;
        }
        AvatarDrawable avatarDrawable = new AvatarDrawable();
        avatarDrawable.setInfo(user);
        // With no user photo, the image location is null and the AvatarDrawable built from the
        // user is shown instead.
        avatarImage.setImage(user.photo != null ? user.photo.photo_small : null, "50_50", avatarDrawable);
        nameTextView.setText(ContactsController.formatName(user.first_name, user.last_name));
        // The status line always shows the fixed "Online" string instead of a real presence.
        onlineTextView.setText(LocaleController.getString("Online", R.string.Online));
    }

    /**
     * Empties the app's cache folder.
     */
    void performCleanup() {
        // Only what is inside the cache directory is deleted; the directory itself stays.
        deleteChildren(ApplicationLoader.applicationContext.getCacheDir());
    }

    /**
     * Deletes depth first, so every directory is empty before its own delete call, since
     * File.delete does not remove a directory that still has entries. listFiles returns null for a
     * plain file or on an I/O error, which ends the recursion.
     */
    private static void deleteChildren(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteChildren(file);
                file.delete();
            }
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // The list is rebound as well, so rows that show account data are redrawn along with the
        // header.
        if (id == NotificationCenter.mainUserInfoChanged) {
            updateUserData();
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public PhotoViewer.PlaceProviderObject getPlaceForPhoto(MessageObject messageObject, TLRPC.FileLocation fileLocation, int index) {
        return null;
    }

    @Override
    public void willHidePhotoViewer() {
    }
}
