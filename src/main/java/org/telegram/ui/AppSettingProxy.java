/*
 * Builds a settings screen inside a full-size ListView whose rows come from AppSettingListAdapter,
 * and handles taps on those rows by updating the "SitoTg_sh" shared preferences. onFragmentCreate
 * must run first: it assigns each row's position and rowCount and registers for
 * notificationsSettingsUpdated, which onFragmentDestroy unregisters. createView then attaches the
 * adapter and an item click listener. Boolean rows flip their stored flag and the tapped cell,
 * while choice rows open a bottom sheet whose pick is stored, after which the list is redrawn and
 * AppSettings.reload is called. Turning the proxy flag off also stops ProxyService, and the new
 * state is passed to ProxyStateHelper.
 */
package org.telegram.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.tools.AppSettings;
import com.tools.FontSettingsFragment;
import com.tools.downloads.ProxyStateHelper;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.tgnet.helper.ProxyService;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailCheckCell;

public class AppSettingProxy extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    private int EditBox;
    /**
     * Row positions that the adapter reads directly. A field set to -1 names a row that is not in
     * the list, and any field added here must get either a position or -1 in onFragmentCreate,
     * because the int default 0 would match the first row.
     */
    int font,
            empty01,
            UseProxyRow,
            empty02,
            empty03,
            empty04,
            messageSectionRow,
            TouchOnContactAvatar,
            TouchOnGroupAvatar,
                NiceWriter,
            SeparateMutualContacts,
            ShowGhostIcon,
            ShowGhostStateIcon,
            ShamsiRow
            ;

    private boolean reseting = false;
    /**
     * Kept so the sheet callbacks and notifications can redraw rows; it is null until createView
     * runs.
     */
    ListView listView;
    private int AutoSyncContactsRow;
    /**
     * The next free position while rows are being assigned, and afterwards the list length the
     * adapter reports; it starts at 0 because onFragmentCreate only adds to it.
     */
    int rowCount = 0;

    @Override
    public View createView(Context context) {


        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("ViewSetting", R.string.ViewSetting));
        // The back button arrives as item id -1, which closes this fragment.
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new ListView(context);
        // Dividers and the scrollbar are turned off, so spacing between groups comes from the
        // spacer and shadow rows instead.
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        frameLayout.addView(listView);
        // addView has given the ListView FrameLayout.LayoutParams, which are then set to match the
        // parent so the list fills the frame.
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) listView.getLayoutParams();
        layoutParams2.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams2.height = FrameLayout.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(layoutParams2);

        // The adapter reads this fragment's row fields, so it has to be attached after
        // onFragmentCreate has assigned them.
        listView.setAdapter(new AppSettingListAdapter(this,context));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // Each row is tested with its own if rather than else-if. Positions are distinct
                // and -1 matches nothing, so for a real position at most one branch runs.
                if (position == font) {
                    presentFragment(new FontSettingsFragment());
                }
                // Holds the flag as it was before the tap; the cell is then set to the inverse,
                // which is the value just written.
                boolean check = false;
                if (position == ShamsiRow) {
                    SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    if (position == ShamsiRow) {
                        // The default of true matches the adapter's, so the first tap on a fresh
                        // install stores false.
                        check = preferences.getBoolean("ShamsiRow", true);
                        editor.putBoolean("ShamsiRow", !check);
                    }
                    // commit writes synchronously, so the new value is stored before the cell
                    // changes and before anything else reads it.
                    editor.commit();
                    // The instanceof check skips the cell update if the view at this position is
                    // of another class.
                    if (view instanceof TextCheckCell) {
                        ((TextCheckCell) view).setChecked(!check);
                    }
                }

                if (position == UseProxyRow) {
                    SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    if (position == UseProxyRow) {
                        check = preferences.getBoolean("useproxy", true);
                        editor.putBoolean("useproxy", !check);
                    }
                    editor.commit();
                    boolean useProxy=false;
                    // The flag is read back after the commit instead of being derived from check.
                    // With the default true, the first tap stores false, useProxy stays false,
                    // ProxyService is stopped, and ProxyStateHelper is then told the proxy is off.
                    if (preferences.getBoolean("useproxy", true)){
                        useProxy=true;
                    }
                    else{
                        ApplicationLoader.applicationContext.stopService(new Intent(ApplicationLoader.applicationContext, ProxyService.class));
                    }
                    ProxyStateHelper.setProxyEnabled(useProxy);
                    if (view instanceof TextDetailCheckCell) {
                        ((TextDetailCheckCell) view).setChecked(!check);
                    }

                }

                if (position == SeparateMutualContacts) {
                    SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    if (position == SeparateMutualContacts) {
                        check = preferences.getBoolean("SeparateMutualContacts", true);
                        editor.putBoolean("SeparateMutualContacts", !check);
                    }
                    editor.commit();
                    if (view instanceof TextDetailCheckCell) {
                        ((TextDetailCheckCell) view).setChecked(!check);
                    }
                }

                if (position == ShowGhostIcon) {
                    SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    if (position == ShowGhostIcon) {
                        // Unlike the other flags this one defaults to false, so the first tap
                        // turns it on.
                        check = preferences.getBoolean("ShowGhostIcon", false);
                        editor.putBoolean("ShowGhostIcon", !check);
                    }
                    editor.commit();
                    if (view instanceof TextDetailCheckCell) {
                        ((TextDetailCheckCell) view).setChecked(!check);
                    }
                    // Rebuilds the views of the fragments in the stack so screens already open are
                    // redrawn with the new value; this is the only toggle here that does so.
                    parentLayout.rebuildAllFragmentViews(false, false);
                }

                if (position == ShowGhostStateIcon) {
                    SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    if (position == ShowGhostStateIcon) {
                        check = preferences.getBoolean("ShowGhostStateIcon", true);
                        editor.putBoolean("ShowGhostStateIcon", !check);
                    }
                    editor.commit();
                    if (view instanceof TextDetailCheckCell) {
                        ((TextDetailCheckCell) view).setChecked(!check);
                    }
                }

                if (position == TouchOnContactAvatar) {
                    // The sheet offers three choices whose indexes 0, 1 and 2 are stored as they
                    // are. The adapter maps those numbers back to Disabled, OpenProfile and
                    // OpenProfilePhotos, so this array must keep the same order.
                    BottomSheet.Builder builder = new BottomSheet.Builder(getParentActivity());
                    builder.setTitle(LocaleController.getString("TouchOnContactAvatar", R.string.TouchOnContactAvatar));
                    builder.setItems(new CharSequence[]{LocaleController.getString("Disabled", R.string.Disabled), LocaleController.getString("OpenProfile", R.string.OpenProfile), LocaleController.getString("OpenProfilePhotos", R.string.OpenProfilePhotos)}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            // position is the final parameter captured by this callback, so the
                            // check still refers to the tapped row when the sheet is answered
                            // later.
                            if (position == TouchOnContactAvatar) {
                                editor.putInt("touch_contact_avatar", which);
                            }
                            editor.commit();
                            // The redraw goes back through the adapter, which rereads the
                            // preference. AppSettings.reload runs only after the commit has stored
                            // the value.
                            if (listView != null) {
                                listView.invalidateViews();
                            }
                            AppSettings.reload();
                        }
                    });
                    showDialog(builder.create());
                }
                if (position == TouchOnGroupAvatar) {
                    BottomSheet.Builder builder = new BottomSheet.Builder(getParentActivity());
                    builder.setTitle(LocaleController.getString("TouchOnGroupAvatar", R.string.TouchOnGroupAvatar));
                    builder.setItems(new CharSequence[]{LocaleController.getString("Disabled", R.string.Disabled), LocaleController.getString("OpenProfile", R.string.OpenProfile), LocaleController.getString("OpenProfilePhotos", R.string.OpenProfilePhotos)}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            if (position == TouchOnGroupAvatar) {
                                editor.putInt("touch_group_avatar", which);
                            }
                            editor.commit();
                            if (listView != null) {
                                listView.invalidateViews();
                            }
                            AppSettings.reload();
                        }
                    });
                    showDialog(builder.create());
                }
                if (position == NiceWriter) {
                    BottomSheet.Builder builder = new BottomSheet.Builder(getParentActivity());
                    builder.setTitle(LocaleController.getString("NiceWriter", R.string.NiceWriter));
                    // The picked index 0 to 5 is stored directly, and the adapter maps the same
                    // numbers to NiceWriter0 through NiceWriter5, so both lists must keep one
                    // order; picking the third item, for example, stores 2.
                    builder.setItems(new CharSequence[]{
                            LocaleController.getString("NiceWriter0", R.string.NiceWriter0),
                            LocaleController.getString("NiceWriter1", R.string.NiceWriter1),
                            LocaleController.getString("NiceWriter2", R.string.NiceWriter2),
                            LocaleController.getString("NiceWriter3", R.string.NiceWriter3),
                            LocaleController.getString("NiceWriter4", R.string.NiceWriter4),
                            LocaleController.getString("NiceWriter5", R.string.NiceWriter5)
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            if (position == NiceWriter) {
                                editor.putInt("NiceWriter", which);
                            }
                            editor.commit();
                            if (listView != null) {
                                listView.invalidateViews();
                            }
                            AppSettings.reload();
                        }
                    });
                    showDialog(builder.create());
                }
            }
        });
        return fragmentView;

    }


    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // Only the notification registered in onFragmentCreate causes a redraw; any other id is
        // ignored.
        if (id == NotificationCenter.notificationsSettingsUpdated) {
            listView.invalidateViews();
        }
    }

    @Override
    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
        // On a successful picker result, the chosen ringtone URI becomes a display name. It is the
        // localized default label when the URI equals the system default notification sound, and
        // otherwise the ringtone's own title.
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


            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.commit();
            // The redraw makes every visible row reread its preferences through the adapter.
            listView.invalidateViews();
        }
    }

    @Override
    public boolean onFragmentCreate() {

        // Positions are handed out in display order by post-increment: font 0, empty01 1,
        // UseProxyRow 2, empty02 3, leaving rowCount at 4. This runs before createView
        // attaches the adapter, and getCount reads rowCount. The rows not shown are -1, so they
        // match no position.
        messageSectionRow = empty03 = empty04 = ShamsiRow = TouchOnContactAvatar = TouchOnGroupAvatar = NiceWriter = SeparateMutualContacts = ShowGhostIcon = ShowGhostStateIcon = -1;
        font = rowCount++;
        empty01 = rowCount++;
        UseProxyRow = rowCount++;
        empty02 = rowCount++;

        // This registration is paired with removal in onFragmentDestroy. Without that pairing the
        // center would keep calling this fragment after it has closed.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.notificationsSettingsUpdated);
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // Removes the same account and notification id that were registered in onFragmentCreate.
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.notificationsSettingsUpdated);
    }
}
