/*
 * Sets up a settings screen: onFragmentCreate numbers the rows in display order and subscribes to
 * notificationsSettingsUpdated, createView builds a full-size ListView filled by SettingsAdapter4
 * and clicked through SettingsItemClickListener2, and onFragmentDestroy unsubscribes. Settings
 * events and ringtone-picker results call invalidateViews so the visible rows are rebound.
 */
package com.tools.settings;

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

public class ExtraSettingsFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {


    /**
     * Null until createView runs; the notification and activity-result handlers redraw it with
     * invalidateViews.
     */
    ListView listView;

    int emptyRow;

    int fontRow;
    int shamsiRow;
    int donotCloseLastChatRow;

    int touchContactAvatarRow;

    int touchGroupAvatarRow;

    int voiceChangerRow;
    int verticalQuickBarRow;
    int paintingRow;
    int showGifAsVideoRow;

    int hideCameraRow;
    int copyTransmitterNameRow;
    int showDateToastRow;
    int directShareRow;

    int showExactMembersRow;


    int confirmBeforeSendVoiceRow;
    int confirmBeforeSendStickerRow;
    int frontSpeakerRow;
    int answeringRow;
    int editTextRow;
    int voiceChangerDialogRow;
    int securityHeaderRow;
    int voiceHeaderRow;
    int allDialogsHeaderRow;
    int allDialogsGroupHeaderRow;
    int hiddenHelpRow;
    int deleteHelpRow;
    int editHelpRow;
    int spareRowE;
    int spareRowF;
    int spareRowG;
    int spareRowH;
    int spareRowI;

    int notifSection1;
    int notifSection2;
    int notifSection3;
    int notifSection4;



    int rowCount;

    int headerRow;
    int infoRow;
    int detailRow;
    int shadowRow;

    int dividerRow;
    int soundRow;

    int footerRow;
    int hintRow;
    int spacerRow;
    int endRow;



    private boolean initialized = false;
    /**
     * Next free row index; onFragmentCreate never resets it, so the numbering assumes that method
     * runs once per instance, starting from 0.
     */
    int nextRow = 0;



    /**
     * Puts the list in a FrameLayout that becomes fragmentView; SettingsAdapter4 and
     * SettingsItemClickListener2 are both constructed with this fragment.
     */
    @Override
    public View createView(Context context) {

        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("NotificationsAndSounds", R.string.NotificationsAndSounds));
        // ActionBarBackListener closes this fragment when it receives item id -1.
        actionBar.setActionBarMenuOnItemClick(new ActionBarBackListener(this));


        // fragmentView is the value handed back to BaseFragment; the list is its only child.
        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        frameLayout.addView(listView);
        // getLayoutParams is read after addView, which attaches FrameLayout params to the list;
        // before that call the cast would see null.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(layoutParams);
        listView.setAdapter(new SettingsAdapter4(this,context));
        listView.setOnItemClickListener(new SettingsItemClickListener2(this));


        return fragmentView;
    }

    /**
     * Only notificationsSettingsUpdated is subscribed, in onFragmentCreate; on that event every
     * visible row is rebound through the adapter.
     */
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.notificationsSettingsUpdated) {
            listView.invalidateViews();
        }
    }


    /**
     * Handles results only when resultCode is RESULT_OK; the picked URI is read from data under
     * RingtoneManager.EXTRA_RINGTONE_PICKED_URI.
     */
    @Override
    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Uri ringtone = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            String name = null;
            if (ringtone != null) {
                Ringtone rng = RingtoneManager.getRingtone(getParentActivity(), ringtone);
                if (rng != null) {
                    // The system default notification URI gets the localized SoundDefault label
                    // instead of the ringtone's own title.
                    if (ringtone.equals(Settings.System.DEFAULT_NOTIFICATION_URI)) {
                        name = LocaleController.getString("SoundDefault", R.string.SoundDefault);
                    } else {
                        name = rng.getTitle(getParentActivity());
                    }
                    // The Ringtone is stopped once its title has been read.
                    rng.stop();
                }
            }
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            editor.commit();
            listView.invalidateViews();
        }
    }


    /**
     * Row indices come from nextRow in display order. The fields not assigned here are no rows of
     * this screen and are 0, the position of its first header.
     */
    @Override
    public boolean onFragmentCreate() {

        // row positions are handed out in display order
        emptyRow = nextRow++;
        shamsiRow = nextRow++;
        fontRow = nextRow++;
        voiceChangerRow = nextRow++;
        verticalQuickBarRow = nextRow++;
        paintingRow = nextRow++;
        answeringRow = nextRow++;
        editTextRow = nextRow++;
        spareRowE = nextRow++;
        securityHeaderRow = nextRow++;
        showGifAsVideoRow = nextRow++;
        hiddenHelpRow = nextRow++;
        directShareRow = nextRow++;
        confirmBeforeSendVoiceRow = nextRow++;
        confirmBeforeSendStickerRow = nextRow++;
        showExactMembersRow = nextRow++;
        spareRowF = nextRow++;
        voiceHeaderRow = nextRow++;
        voiceChangerDialogRow = nextRow++;
        spareRowG = nextRow++;
        allDialogsHeaderRow = nextRow++;
        hideCameraRow = nextRow++;
        copyTransmitterNameRow = nextRow++;
        showDateToastRow = nextRow++;
        // With the assignments above rowCount becomes 24, taking the next index in sequence like
        // the fields around it.
        rowCount = nextRow++;
        spareRowH = nextRow++;
        allDialogsGroupHeaderRow = nextRow++;
        touchGroupAvatarRow = nextRow++;
        donotCloseLastChatRow = nextRow++;
        deleteHelpRow = nextRow++;
        touchContactAvatarRow = nextRow++;
        editHelpRow = nextRow++;
        // After this line nextRow is 33.
        spareRowI = nextRow++;

        // The subscription is per account, tied to currentAccount, and is removed in
        // onFragmentDestroy.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.notificationsSettingsUpdated);

        // Returns whatever BaseFragment.onFragmentCreate returns, after the rows and observer are
        // set up.
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // super runs first here, then the observer added in onFragmentCreate is removed from the
        // same account's NotificationCenter.
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.notificationsSettingsUpdated);
    }

}
