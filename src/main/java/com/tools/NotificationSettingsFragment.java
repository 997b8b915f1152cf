/*
 * Shows a settings screen titled NiceWriter as a full-size ListView inside a FrameLayout.
 * onFragmentCreate numbers the rows and subscribes to notification settings updates. createView
 * then wires SettingsListAdapter, SettingsItemClickListener and SettingsMenuClickListener, and
 * each of them holds this fragment. A settings update or a ringtone picker result redraws the
 * visible rows, and onFragmentDestroy unsubscribes.
 */
package com.tools;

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
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.BaseFragment;

public class NotificationSettingsFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    int spareRowD;

    int emptyRow;
    int spareRowF;
    int spareRowG;
    int spareRowH;
    int niceWriterRow;
    int spareRowJ;
    int spareRowK;
    int spareRowL;
    int spareRowM;
    int firstShadowRow;
    int previewRow;
    int spareRowP;
    int spareRowQ;

    ListView listView;

    private boolean initialized = false;
    /**
     * Read once from the selected account when the fragment is built, so the observer is added to
     * and removed from the same NotificationCenter even if the selection changes later.
     */
    protected int accountId = UserConfig.selectedAccount;

    /**
     * Next free row index; after onFragmentCreate it is 11, one past previewRow at 10.
     */
    int rowCounter = 0;

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("NiceWriter", R.string.NiceWriter));
        actionBar.setActionBarMenuOnItemClick(new SettingsMenuClickListener(this));

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new ListView(context);
        // A null divider with zero height removes the lines between rows.
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        frameLayout.addView(listView);
        // The params are read after addView, which gives the list FrameLayout params, so the cast
        // holds; they are then set to fill the frame.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(layoutParams);

        SettingsListAdapter adapter = new SettingsListAdapter(this, context);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new SettingsItemClickListener(this));

        return fragmentView;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // A settings update only redraws the visible rows; the adapter and the row layout stay as
        // they are.
        if (id == NotificationCenter.notificationsSettingsUpdated) {
            listView.invalidateViews();
        }
    }

    @Override
    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
        // Handles the ringtone picker result: the picked sound's title is looked up, the system
        // default notification URI is shown as the localized default label instead, and the
        // ringtone is stopped once it has been read.
        if (resultCode == Activity.RESULT_OK) {
            Uri ringtone = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            String name = null;
            if (ringtone != null) {
                Ringtone rng = RingtoneManager.getRingtone(getParentActivity(), ringtone);
                if (rng != null) {
                    if (ringtone.equals(Settings.System.DEFAULT_NOTIFICATION_URI)) {
                        name = LocaleController.getString("SoundDefault", R.string.SoundDefault);
                    } else {
                        name = rng.getTitle(getParentActivity());
                    }
                    rng.stop();
                }
            }
            SharedPreferences editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
            editor.edit().commit();

            // Redraws the rows so they show the result.
            listView.invalidateViews();
        }
    }

    @Override
    public boolean onFragmentCreate() {
        // The order here sets the list order: the spacer, a shadow, the NiceWriter style, the
        // toggles and avatar choices, and a closing shadow.
        emptyRow = rowCounter++;

        // With emptyRow at 0, this gives firstShadowRow 1, niceWriterRow 2 and previewRow 10.
        firstShadowRow = rowCounter++;
        niceWriterRow = rowCounter++;
        spareRowF = rowCounter++;
        spareRowG = rowCounter++;
        spareRowK = rowCounter++;
        spareRowL = rowCounter++;
        spareRowM = rowCounter++;
        spareRowH = rowCounter++;
        spareRowJ = rowCounter++;
        previewRow = rowCounter++;

        // Removed again in onFragmentDestroy; both calls must use the same accountId to stay
        // paired.
        NotificationCenter.getInstance(accountId).addObserver(this, NotificationCenter.notificationsSettingsUpdated);
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        NotificationCenter.getInstance(accountId).removeObserver(this, NotificationCenter.notificationsSettingsUpdated);
    }
}
