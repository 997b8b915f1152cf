/*
 * Settings screen for the radar feature. onFragmentCreate numbers the rows and subscribes to
 * settings notifications. createView builds a full-screen ListView whose adapter and click
 * listener read the row ids from this fragment, and onFragmentDestroy unsubscribes. When the radar
 * switch flips, SettingsItemClickListener calls postCurrentLocation or deleteLocationData, which
 * send requests through Retrofit with callbacks run on the UI thread.
 */
package com.tools.radar;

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

import org.telegram.api.WebService;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.Global;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;


public class RadarSettingsFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    private boolean pendingRequest = false;

    int voiceChangerRowId;

    int swipeRowId;


    /**
     * Next free list position; each assignment in onFragmentCreate takes the current value and
     * advances it by one.
     */
    int rowCounter = 0;

    int fontRowId;
    int languageRowId;
    int firstRowId;


    int  paintingRowId;

    int hidenTypeRowId;
    int channelConutTypeRowId;
     int rtlConutTypeRowId;
    int radarNoSearchRowId;
    int ringtoneRowId;
    int shamsiRowId;
    int textAnsweringRowId;
    int syncRowId;
    int keyShowHiddenRowId;
    ListView listView;

    int  hiddeMenuRowId;
    int  passwordRowId;
    int  passwordRow2Id;

    int  fontSizeRowId;
    int  voiceDoneRowId;
    int stickerDoneRowId;
    int  noDelleRowId;
    int  noEditeRowId;
    int  noAddeRowId;
    int previewRowId;
    int hiddenNumberRowId;
    int shareRowId;
    int backupRowId;

    int lastRowId;

    int spacerRowId;

    int themeRowId;

    int cacheRowId;

    int  locationRowId;

    int  noteRowId;
    int sortRowId;


    public void postCurrentLocation() {


        // Gson maps the bodies, and using AndroidUtilities::runOnUIThread as the callback executor
        // makes RadarSilentCallback run on the main thread.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Global.urlMain).addConverterFactory(GsonConverterFactory.create()).callbackExecutor(AndroidUtilities::runOnUIThread).build();
        WebService webCities = retrofit.create(WebService.class);
        UserConfig userConfig = UserConfig.getInstance(currentAccount);
        TLRPC.User user = userConfig.getCurrentUser();
        int userId = user.id;
        // The constructor already checks providers and caches the last fix, so latitude and
        // longitude are ready right after it, or 0.0 if no fix was cached.
        LocationService locationService =  new LocationService(getParentActivity());
            if(locationService.hasProvider()){
          // Sends the coordinates, first name, user id, town name (may be null), the "RadarSex"
          // value from "SitoTg_sh" (1 when unset) and the username.
          webCities.postLocation(locationService.latitude, locationService.longitude,user.first_name,userId,locationService.getLocalityName(getParentActivity()),ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE).getInt("RadarSex", 1),user.username).enqueue(new RadarSilentCallback(RadarSettingsFragment.this));
            }

            else{
                // With neither GPS nor network enabled nothing is sent, and the user gets the GPS
                // dialog instead.
                locationService.showGpsDialog();
            }

    }


    public void deleteLocationData() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Global.urlMain).addConverterFactory(GsonConverterFactory.create()).callbackExecutor(AndroidUtilities::runOnUIThread).build();
        WebService webCities = retrofit.create(WebService.class);
        UserConfig userConfig = UserConfig.getInstance(currentAccount);
        TLRPC.User user = userConfig.getCurrentUser();
        int userId = user.id;

        // Only the user id is sent via dellDataLocation; the reply goes to RadarLoggingCallback.
        webCities.dellDataLocation(userId).enqueue(new RadarLoggingCallback(RadarSettingsFragment.this));



    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("RadarSetting", R.string.RadarSetting));

        // BackMenuListener closes this fragment when the item with id -1 is tapped.
        actionBar.setActionBarMenuOnItemClick(new BackMenuListener(this));

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;



        listView = new ListView(context);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);

        frameLayout.addView(listView);
        // Layout params exist only after addView, which is why the list is added before they are
        // read and widened to MATCH_PARENT.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(layoutParams);
        // The adapter and the click listener both get this fragment so they can compare list
        // positions with its row id fields.
        listView.setAdapter(new SettingsListAdapter(this,context));
        listView.setOnItemClickListener(new SettingsItemClickListener(this));

        return fragmentView;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.notificationsSettingsUpdated) {
            // Redraws the visible rows so switches show the stored values; the observer is added
            // in onFragmentCreate and removed in onFragmentDestroy.
            listView.invalidateViews();
        }
    }




    @Override
    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
        // Only a confirmed pick is handled; a cancelled picker leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            Uri ringtone = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            String name = null;
            if (ringtone != null) {
                Ringtone rng = RingtoneManager.getRingtone(getParentActivity(), ringtone);
                if (rng != null) {
                    // The system default notification sound gets the localized "SoundDefault"
                    // label instead of its own title.
                    if (ringtone.equals(Settings.System.DEFAULT_NOTIFICATION_URI)) {
                        name = LocaleController.getString("SoundDefault", R.string.SoundDefault);
                    } else {
                        name = rng.getTitle(getParentActivity());
                    }
                    rng.stop();
                }
            }

            ApplicationLoader.applicationContext.getSharedPreferences("ClientTg_sh", 0).edit().commit();

            listView.invalidateViews();
        }
    }

    @Override
    public boolean onFragmentCreate() {
        // Rows are numbered in display order: firstRowId 0, radarNoSearchRowId 1 and lastRowId 2,
        // which are the positions the click listener compares against.
        firstRowId = rowCounter++;

         radarNoSearchRowId = rowCounter++;

        lastRowId = rowCounter++;


        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.notificationsSettingsUpdated);
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.notificationsSettingsUpdated);
    }

}
