/*
 * Shows a full-screen list of settings for chat tabs and related options in a ListView; the
 * adapter and the click listener both get this fragment, and the listener matches each tap against
 * its row index fields. The row indices are assigned in onFragmentCreate, which also registers for
 * settings-update notifications that redraw the list; onFragmentDestroy unregisters. Choices are
 * kept in the "SitoTg_sh" shared preferences.
 */
package com.tools.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.LayoutHelper;

public class TabsSettingsFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    /**
     * Null until createView runs; the click listeners call invalidateViews on it to redraw rows
     * after a change.
     */
    ListView listView;

    private boolean isListLoaded = false;

    /**
     * List positions for each row; the click listener compares the tapped position against these
     * fields.
     */
    int hideTabsRow;
    int tabsHeaderRow;
    int openSubpageRow;
    int tabsHeightRow;
    int tabTitlesModeRow;
    int tabsTextSizeRow;
    int chatsTabsToBottomRow;
    int disableTabsScrollingRow;
    int infiniteTabsSwipeRow;
    int tabsCountersRow;
    int hideSelectedIndicatorRow;
    int doNotChangeHeaderRow;
    int headerRowK;
    int headerRowM;
    int headerRowO;
    int headerRowP;
    int headerRowQ;
    int headerRowR;
    int headerRowA;
    int sectionRowF;
    int sectionRowH;
    int sectionRowP;
    int sectionRowT;
    int sectionRowZ;
    int confirmVoiceRow;
    int swipeRowIndex;
    int paintingRow;
    int confirmStickerRow;
    int shamsiRow;
    int voiceChangerToggleRow;
    int hideCameraRow;
    int showGifAsVideoRow;
    int voiceChangerRow;
    int ghostIconRow;
    int notSendReadStateRow;
    int showExactMembersRow;
    int rtlCountTypeRow;
    int passwordRowU;
    int passwordRowW;
    int passwordRowX;
    int txtAnsweringRow;
    int hidenNumberRow;
    int privacyHeaderRow, voiceChangerHeaderRow, tabsSettingsHeaderRow, secondTabsSettingsHeaderRow;
    int setNewPasswordRow, managementPasswordRow, ghostModeSettingsRow;
    int hiddenHelpRow, gifAsVideoDetailRow, autoSyncDetailRow, swipeToReplyDetailRow;
    int firstDisabledRow, secondDisabledRow, thirdDisabledRow, fourthDisabledRow;

    /**
     * Next free position; each assignment in onFragmentCreate takes its value and then increments
     * it.
     */
    int nextTabId = 0;

    @Override
    public View createView(Context context) {

        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("TabsSetting", R.string.TabsSetting));
        // Back presses in the action bar go to BackClickListener, which finishes this fragment.
        actionBar.setActionBarMenuOnItemClick(new BackClickListener(this));

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        frameLayout.addView(listView);

        // addView without params makes FrameLayout create default ones, which are cast here and
        // widened to fill the frame.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
        layoutParams.width = LayoutHelper.MATCH_PARENT;
        layoutParams.height = LayoutHelper.MATCH_PARENT;
        listView.setLayoutParams(layoutParams);

        // Both the adapter and the click listener receive this fragment.
        listView.setAdapter(new TabsSettingsAdapter(this, context));

        listView.setOnItemClickListener(new SettingsItemClickListener(this));

        return fragmentView;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // Only notificationsSettingsUpdated triggers a redraw; other ids are ignored.
        if (id == NotificationCenter.notificationsSettingsUpdated) {
            listView.invalidateViews();
        }
    }


    @Override
    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled picker leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            Uri ringtone = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            String name = null;
            if (ringtone != null) {
                Ringtone rng = RingtoneManager.getRingtone(getParentActivity(), ringtone);
                if (rng != null) {
                    // The default notification URI gets the localized SoundDefault label instead
                    // of the ringtone's own title, and the Ringtone is stopped once its title has
                    // been read.
                    if (ringtone.equals(Settings.System.DEFAULT_NOTIFICATION_URI)) {
                        name = LocaleController.getString("SoundDefault", R.string.SoundDefault);
                    } else {
                        name = rng.getTitle(getParentActivity());
                    }
                    rng.stop();
                }
            }
            SharedPreferences editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor.edit().commit();
            listView.invalidateViews();
        }
    }

    @Override
    public boolean onFragmentCreate() {
        // Positions start at 0 in this order: tabsHeaderRow 0, hideTabsRow 1, openSubpageRow 2, up
        // to doNotChangeHeaderRow 11; moving a line here changes which position each row answers
        // to.
        tabsHeaderRow = nextTabId++;
        hideTabsRow = nextTabId++;
        openSubpageRow = nextTabId++;
        tabsHeightRow = nextTabId++;
        tabTitlesModeRow = nextTabId++;
        tabsTextSizeRow = nextTabId++;
        chatsTabsToBottomRow = nextTabId++;
        disableTabsScrollingRow = nextTabId++;
        infiniteTabsSwipeRow = nextTabId++;
        tabsCountersRow = nextTabId++;
        hideSelectedIndicatorRow = nextTabId++;
        doNotChangeHeaderRow = nextTabId++;


        // Registered with the same account and id that onFragmentDestroy removes, so the pair must
        // stay in step.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.notificationsSettingsUpdated);

        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.notificationsSettingsUpdated);
    }
}
