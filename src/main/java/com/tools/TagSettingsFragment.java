/*
 * Builds a settings screen: a full-size, divider-free ListView whose rows come from
 * TagSettingsAdapter and whose taps go to TagSettingsItemClickListener, under an action bar whose
 * back button BackClickListener handles. onFragmentCreate assigns the row positions that the click
 * listener compares the tapped position against. The fragment observes
 * notificationsSettingsUpdated from create to destroy and redraws the list each time it arrives.
 * The package's listeners read listView and the row fields directly.
 */
package com.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class TagSettingsFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {
    /**
     * Shared with the listeners, which redraw it after saving; it stays null until createView
     * runs, which is why some of them check for null first.
     */
    ListView listView;
    int emptyRow = -1;

    /**
     * Next free position; after onFragmentCreate it equals 7, the number of rows given a position.
     */
    int rowCounter = 0;
    int firstRow;
    int shamsiRow = -1;
    int justRemoveTagRow;
    int touchContactAvatarRow = -1;
    int touchGroupAvatarRow = -1;
    int publicTagRow;
    int privateLinkRow;
    int activeMainTagRow = -1;
    int setPublicTagRow;
    int setPrivateLinkRow;
    int copyTransmitterNameRow = -1;
    int showDateToastRow = -1;
    int frontSpeakerRow = -1;
    int showExactMembersRow = -1;
    int confirmVoiceRow = -1;
    int confirmStickerRow = -1;
    int directShareRow = -1;
    int firstShadowRow;
    int secondShadowRow = -1;
    int thirdShadowRow = -1;
    int fourthShadowRow = -1;

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("ChannelManagement", R.string.ChannelManagement));
        actionBar.setActionBarMenuOnItemClick(new BackClickListener(this));

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        frameLayout.addView(listView);
        // addView without explicit params gave the list FrameLayout.LayoutParams, so this cast
        // holds; width and height are then set to fill the frame.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(layoutParams);
        listView.setAdapter(new TagSettingsAdapter(this, context));
        listView.setOnItemClickListener(new TagSettingsItemClickListener(this));

        return fragmentView;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.notificationsSettingsUpdated) {
            listView.invalidateViews();
        }
    }

    @Override
    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
        // Only a successful picker result does anything; a cancelled one leaves the preferences
        // and the list alone.
        if (resultCode == Activity.RESULT_OK) {
            Uri ringtone = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            if (ringtone != null) {
                Ringtone rng = RingtoneManager.getRingtone(getParentActivity(), ringtone);
                if (rng != null) {
                    if (ringtone.equals(Settings.System.DEFAULT_NOTIFICATION_URI)) {
                        LocaleController.getString("SoundDefault", R.string.SoundDefault);
                    } else {
                        rng.getTitle(getParentActivity());
                    }
                    rng.stop();
                }
            }

            ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE).edit().commit();
            // The list is redrawn for every OK result, including one that carried no ringtone URI.
            listView.invalidateViews();
        }
    }

    private boolean observing = false;

    @Override
    public boolean onFragmentCreate() {

        // Only these rows get a position; the others keep -1
        firstRow = rowCounter++;
        // Each row takes the next position in order, so reordering these lines reorders the list.
        // Unassigned row fields keep -1 and match no position.
        firstShadowRow = rowCounter++;
        // Starting from 0, the positions are firstRow 0, firstShadowRow 1, justRemoveTagRow 2,
        // publicTagRow 3, privateLinkRow 4, setPublicTagRow 5, setPrivateLinkRow 6.
        justRemoveTagRow = rowCounter++;
        publicTagRow = rowCounter++;
        privateLinkRow = rowCounter++;
        setPublicTagRow = rowCounter++;
        setPrivateLinkRow= rowCounter++;


        // Removed again in onFragmentDestroy with the same account and id, so the registration
        // does not outlive the fragment.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.notificationsSettingsUpdated);

        // super runs last, after the rows and the observer are set up, and its result is what the
        // fragment reports.
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.notificationsSettingsUpdated);
    }

}
