/*
 * Builds a settings screen whose list items are positions handed out to the row fields below.
 * onFragmentCreate numbers the rows consecutively into rowCounter and subscribes to
 * notificationsSettingsUpdated. createView then builds a full-size ListView with no dividers and
 * passes this fragment to SettingsAdapter3 and SettingsItemClickListener, so both can read those
 * row fields. While the subscription lasts, each settings-updated notification redraws the visible
 * rows, and onFragmentDestroy ends it. A successful picker result reads the chosen ringtone's
 * title, commits an editor on the "SitoTg_sh" preferences and redraws the list too.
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
import org.telegram.ui.Components.LayoutHelper;

public class ChatSettingsFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    /**
     * Null until createView assigns it; didReceivedNotification and onActivityResultFragment both
     * call invalidateViews on it.
     */
    ListView listView;
    private boolean loaded = false;

    int rowCounter = 0;
    /**
     * rowSpare, rowShamsi and rowVoiceChanger are not rows of this screen.
     */
    int rowSpare = -1;
    /**
     * Row fields without an initializer hold 0 until onFragmentCreate replaces that with their
     * position.
     */
    int rowNotifications;
    int rowSoundAlert;
    int rowTypingToast;
    int rowOnlineToast;
    int rowOfflineToast;
    int rowRecordingRound;
    int rowRecordingAudio;
    int rowSendFileToast;
    int rowOnlyFavorites;
    int rowNotifInBottom;
    int rowNotifPosition;
    int rowNotifPadding;
    int rowNotifTextSize;
    int rowVoiceChanger = -1;
    int rowSwipeToReply;
    int rowSwipeDetail;
    int rowConfirmVoice;
    int rowShamsi = -1;
    int rowConfirmSticker;
    int rowMessageHeader;
    int rowPrivacy;


    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("ChatSetting", R.string.ChatSetting));

        actionBar.setActionBarMenuOnItemClick(new ActionBarMenuListener(this));

        // fragmentView is the base-class field this method returns, so the FrameLayout built here
        // becomes the screen's root view.
        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        frameLayout.addView(listView);
        // addView without params gives the list FrameLayout.LayoutParams, which makes this cast
        // hold; both sides are then set to fill the frame.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
        layoutParams.width = LayoutHelper.MATCH_PARENT;
        layoutParams.height = LayoutHelper.MATCH_PARENT;
        listView.setLayoutParams(layoutParams);
        listView.setAdapter(new SettingsAdapter3(this, context));

        listView.setOnItemClickListener(new SettingsItemClickListener(this));

        return fragmentView;
    }


    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // Only this id is registered, in onFragmentCreate; invalidateViews rebinds every visible
        // row so the adapter builds it again from current state.
        if (id == NotificationCenter.notificationsSettingsUpdated) {
            listView.invalidateViews();
        }
    }

    @Override
    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick returns before data is read, leaving preferences and the list
        // untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The picked URI can be null, as when silence is chosen; then no Ringtone is looked up and
        // name stays null.
        Uri ringtone = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        String name = null;

        if (ringtone != null) {
            Ringtone rng = RingtoneManager.getRingtone(getParentActivity(), ringtone);
            if (rng != null) {
                // The system default notification URI is labelled with the localized SoundDefault
                // string instead of its own title.
                if (ringtone.equals(Settings.System.DEFAULT_NOTIFICATION_URI)) {
                    name = LocaleController.getString("SoundDefault", R.string.SoundDefault);
                } else {
                    name = rng.getTitle(getParentActivity());
                }
                rng.stop();
            }
        }

        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.commit();

        listView.invalidateViews();
    }

    @Override
    public boolean onFragmentCreate() {

        // The order of these assignments is the on-screen order; rows 0 to 18, giving rowCounter
        // 19.
        rowNotifications = rowCounter++;
        // rowCounter++ hands out the current count and then raises it: rowNotifications got 0,
        // this gets 1, and rowConfirmSticker at the end gets 18.
        rowMessageHeader = rowCounter++;
        rowTypingToast = rowCounter++;
        rowRecordingRound = rowCounter++;
        rowRecordingAudio = rowCounter++;
        rowSendFileToast = rowCounter++;
        rowOnlyFavorites = rowCounter++;
        rowNotifInBottom = rowCounter++;
        rowNotifPosition = rowCounter++;
        rowNotifPadding = rowCounter++;
        rowPrivacy = rowCounter++;
        rowSwipeToReply = rowCounter++;
        rowSwipeDetail = rowCounter++;
        rowSoundAlert = rowCounter++;
        rowNotifTextSize = rowCounter++;
        rowConfirmVoice = rowCounter++;
        rowOnlineToast = rowCounter++;
        rowOfflineToast = rowCounter++;
        rowConfirmSticker = rowCounter++;

        // Paired with removeObserver in onFragmentDestroy using the same account and id, so the
        // center stops calling this fragment once it is gone.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.notificationsSettingsUpdated);

        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.notificationsSettingsUpdated);
    }

}
