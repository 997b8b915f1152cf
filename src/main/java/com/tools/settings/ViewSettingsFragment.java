/*
 * Builds a settings screen whose list items are positions handed out to the row fields.
 * onFragmentCreate numbers those fields consecutively and subscribes to
 * notificationsSettingsUpdated. createView fills a full-size, divider-less ListView through
 * SettingsAdapter2 and SettingsClickListener, each given this fragment so it can read the
 * positions. ViewSettingsMenuListener handles the action bar. Settings-updated notifications and a
 * successful picker result redraw the visible rows until onFragmentDestroy drops the subscription.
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

public class ViewSettingsFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    /**
     * Null until createView runs; both the notification handler and the picker result call
     * invalidateViews on it.
     */
    ListView listView;
    private boolean loaded = false;

    /**
     * Counts assigned rows; after onFragmentCreate it holds 12, the number of list items.
     */
    int rowCounter = 0;
    /**
     * rowShadowOne and rowShadowTwo are left unassigned: at 0 they share the spacer's position.
     */
    int rowSpacer;
    int rowGhostIcon;
    int rowGhostStateIcon;
    int rowShadowOne;
    int rowShadowTwo;
    int rowFont;

    /**
     * These start at 0 and receive their real positions in onFragmentCreate; until then every one
     * of them reads 0.
     */
    int rowViewOne;
    int rowViewTwo;
    int rowViewThree;
    int rowViewFour;
    int rowViewFive;
    int rowViewSix;
    int rowViewSeven;
    int rowViewEight;

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("ViewSetting", R.string.ViewSetting));

        actionBar.setActionBarMenuOnItemClick(new ViewSettingsMenuListener(this));

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        frameLayout.addView(listView);
        // addView without params gave the list FrameLayout.LayoutParams, so the cast holds; both
        // sides are then set to fill the frame.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
        layoutParams.width = LayoutHelper.MATCH_PARENT;
        layoutParams.height = LayoutHelper.MATCH_PARENT;
        listView.setLayoutParams(layoutParams);
        listView.setAdapter(new SettingsAdapter2(this, context));

        listView.setOnItemClickListener(new SettingsClickListener(this));

        return fragmentView;
    }


    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // Only this id was registered; invalidateViews rebinds each visible row so it is built
        // again from current state.
        if (id == NotificationCenter.notificationsSettingsUpdated) {
            listView.invalidateViews();
        }
    }

    @Override
    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
        // Returns on cancel or failure before reading data.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri ringtone = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        String name = null;

        if (ringtone != null) {
            Ringtone rng = RingtoneManager.getRingtone(getParentActivity(), ringtone);
            if (rng != null) {
                // The default notification URI is labelled with the localized SoundDefault string,
                // and other sounds with the ringtone's own title.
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
        rowSpacer = rowCounter++;
        // Post-increment yields the old count: rowSpacer takes 0, rowViewSeven 1, rowFont 2, and
        // rowViewEight finally 11.
        rowViewSeven = rowCounter++;
        rowFont = rowCounter++;
        rowViewOne = rowCounter++;
        rowViewTwo = rowCounter++;
        rowViewThree = rowCounter++;
        // Five comes before four, so rowViewFive is 6 and rowViewFour is 7.
        rowViewFive = rowCounter++;
        rowViewFour = rowCounter++;
        rowViewSix = rowCounter++;
        rowGhostIcon = rowCounter++;
        rowGhostStateIcon = rowCounter++;
        rowViewEight = rowCounter++;
        // Removed again in onFragmentDestroy with the same account and id, so the center stops
        // calling this fragment once it is gone.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.notificationsSettingsUpdated);
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.notificationsSettingsUpdated);
    }

}
