/*
 * Turns a tapped position in the settings list into an action by comparing it with the row index
 * fields of NotificationSettingsFragment. Most rows flip one boolean in the "SitoTg_sh"
 * preferences and commit it. Some then post refreshTabs or showStatusNotifications, or restart the
 * app. Other rows open choice or number-picker dialogs whose answers are written later by small
 * listener classes. Those listeners hold this object and reach the fragment's row indices,
 * listView and currentAccount through its activity field. The passcode rows consult PasscodeStore,
 * and a tapped check cell is finally redrawn with the flipped state.
 */
package com.tools.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tools.settings2.PasscodeStore;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.SetNewPass;

// Handles clicks on the rows of the settings list: toggles stored flags and opens the option dialogs.
class SettingsClickListener2 implements AdapterView.OnItemClickListener {

    /**
     * The fragment that owns the list. It supplies every row index compared below and also shows
     * dialogs and presents fragments. The dialog listeners read it through owner.activity.
     */
    final NotificationSettingsFragment activity;

    SettingsClickListener2(NotificationSettingsFragment activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
    {
        // Receives the flag's value as read before it is flipped. For rows that only open a dialog
        // or screen it keeps its initial false.
        boolean checked = false;
        if(position == activity.hiddenKeyRow)
        {
            // Each toggle branch follows one pattern: read the current flag with its own default,
            // write the negation, then commit(). Example: confirm_before_send_voice defaults to
            // false, so the first tap on a fresh install stores true.
            SharedPreferences prefs = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            if (position == activity.hiddenKeyRow) {
                checked = prefs.getBoolean("confirm_before_send_voice", false);
                editor.putBoolean("confirm_before_send_voice", !checked);
            }
            editor.commit();
        }if(position == activity.setPasswordRow)
        {
            SharedPreferences prefs2 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = prefs2.edit();
            if (position == activity.setPasswordRow) {
                // Defaults differ per key. SwipeRow starts at true, so with nothing stored the
                // first tap writes false.
                checked = prefs2.getBoolean("SwipeRow", true);
                editor2.putBoolean("SwipeRow", !checked);
            }
            editor2.commit();
        }if(position == activity.typingToastRow)
        {
            SharedPreferences prefs3 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor3 = prefs3.edit();
            if (position == activity.typingToastRow) {
                // showTypingToast defaults to true, so the first tap turns it off.
                checked = prefs3.getBoolean("showTypingToast", true);
                editor3.putBoolean("showTypingToast", !checked);
            }
            editor3.commit();
        }if(position == activity.onlineToastRow)
        {
            SharedPreferences prefs4 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor4 = prefs4.edit();
            if (position == activity.onlineToastRow) {
                // Defaults to true like the other toast keys, so the first tap stores false.
                checked = prefs4.getBoolean("showOnlineToastNotificationRow", true);
                editor4.putBoolean("showOnlineToastNotificationRow", !checked);
            }
            editor4.commit();
        }if(position == activity.offlineToastRow)
        {
            SharedPreferences prefs5 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor5 = prefs5.edit();
            if (position == activity.offlineToastRow) {
                // Keys are matched exactly. This string must stay as written, or values already
                // saved under it are no longer read here.
                checked = prefs5.getBoolean("showOfillineToastNotificationRow", true);
                editor5.putBoolean("showOfillineToastNotificationRow", !checked);
            }
            editor5.commit();
        }if(position == activity.recordingRoundRow)
        {
            SharedPreferences prefs6 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor6 = prefs6.edit();
            if (position == activity.recordingRoundRow) {
                // showRecordingRoundRow defaults to true, so the first tap turns it off.
                checked = prefs6.getBoolean("showRecordingRoundRow", true);
                editor6.putBoolean("showRecordingRoundRow", !checked);
            }
            editor6.commit();
        }if(position == activity.recordingAudioRow)
        {
            SharedPreferences prefs6 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor6 = prefs6.edit();
            if (position == activity.recordingAudioRow) {
                // RecordingAudio also starts at true.
                checked = prefs6.getBoolean("RecordingAudio", true);
                editor6.putBoolean("RecordingAudio", !checked);
            }
            editor6.commit();
        }if(position == activity.hidenTypeRow)
        {
            SharedPreferences prefs6 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor6 = prefs6.edit();
            if (position == activity.hidenTypeRow) {
                // onlyFav starts at false, so the first tap enables it.
                checked = prefs6.getBoolean("onlyFav", false);
                editor6.putBoolean("onlyFav", !checked);
            }
            editor6.commit();
        }if(position == activity.sendFileToastRow)
        {
            SharedPreferences prefs6 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor6 = prefs6.edit();
            if (position == activity.sendFileToastRow) {
                // senFileToast starts at true, so the first tap stores false.
                checked = prefs6.getBoolean("senFileToast", true);
                editor6.putBoolean("senFileToast", !checked);
            }
            editor6.commit();
        }if(position == activity.voiceDoneRow)
        {
            SharedPreferences prefs4 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor4 = prefs4.edit();
            if (position == activity.voiceDoneRow) {
                // ActiveNotification starts at false, so the first tap stores true.
                checked = prefs4.getBoolean("ActiveNotification", false);
                editor4.putBoolean("ActiveNotification", !checked);
            }
            editor4.commit();
        }if(position == activity.spareRowT)
        {
            SharedPreferences prefs7 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor7 = prefs7.edit();
            if (position == activity.spareRowT) {
                // This branch and the five after it (spareRowT to spareRowY) each flip a
                // tab-related flag. Each then posts refreshTabs with the argument 10 on the
                // current account.
                checked = prefs7.getBoolean("chatsTabsToBottom", false);
                editor7.putBoolean("chatsTabsToBottom", !checked);
            }
            editor7.commit();
            // Posted after commit() returns, so anything handling refreshTabs can already read the
            // new flag.
            NotificationCenter.getInstance(activity.currentAccount).postNotificationName(NotificationCenter.refreshTabs, 10);
        }if(position == activity.spareRowU)
        {
            SharedPreferences prefs7 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor7 = prefs7.edit();
            if (position == activity.spareRowU) {
                // disableTabsScrolling starts at false.
                checked = prefs7.getBoolean("disableTabsScrolling", false);
                editor7.putBoolean("disableTabsScrolling", !checked);
            }
            editor7.commit();
            NotificationCenter.getInstance(activity.currentAccount).postNotificationName(NotificationCenter.refreshTabs, 10);
        }if(position == activity.spareRowV)
        {
            SharedPreferences prefs7 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor7 = prefs7.edit();
            if (position == activity.spareRowV) {
                // infiniteTabsSwipe is the one tab flag here that defaults to true, so the first
                // tap turns it off.
                checked = prefs7.getBoolean("infiniteTabsSwipe", true);
                editor7.putBoolean("infiniteTabsSwipe", !checked);
            }
            editor7.commit();
            NotificationCenter.getInstance(activity.currentAccount).postNotificationName(NotificationCenter.refreshTabs, 10);
        }if(position == activity.spareRowW)
        {
            SharedPreferences prefs7 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor7 = prefs7.edit();
            if (position == activity.spareRowW) {
                // tabsCountersCountChats starts at false.
                checked = prefs7.getBoolean("tabsCountersCountChats", false);
                editor7.putBoolean("tabsCountersCountChats", !checked);
            }
            editor7.commit();
            NotificationCenter.getInstance(activity.currentAccount).postNotificationName(NotificationCenter.refreshTabs, 10);
        }if(position == activity.spareRowX)
        {
            SharedPreferences prefs7 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor7 = prefs7.edit();
            if (position == activity.spareRowX) {
                // hideSelectedTabIndicator starts at false.
                checked = prefs7.getBoolean("hideSelectedTabIndicator", false);
                editor7.putBoolean("hideSelectedTabIndicator", !checked);
            }
            editor7.commit();
            NotificationCenter.getInstance(activity.currentAccount).postNotificationName(NotificationCenter.refreshTabs, 10);
        }
        if(position == activity.spareRowY)
        {
            SharedPreferences prefs7 = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor7 = prefs7.edit();
            if (position == activity.spareRowY) {
                // DoNotChangeHeaderTitle starts at false and, like the tab flags, is followed by
                // refreshTabs.
                checked = prefs7.getBoolean("DoNotChangeHeaderTitle", false);
                editor7.putBoolean("DoNotChangeHeaderTitle", !checked);
            }
            editor7.commit();
            NotificationCenter.getInstance(activity.currentAccount).postNotificationName(NotificationCenter.refreshTabs, 10);
        }
        if (position == activity.channelCountTypeRow)
        {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (position == activity.channelCountTypeRow) {
                // NotifInBottom starts at false. This row is the only plain toggle that also
                // redraws the list and broadcasts a status change.
                checked = preferences.getBoolean("NotifInBottom", false);
                editor.putBoolean("NotifInBottom", !checked);
                editor.putBoolean("NotifInBottom", !checked);
            }
            editor.commit();
            // invalidateViews redraws every visible row so rows that depend on this flag update.
            // It is skipped when listView is null.
            if (activity.listView != null) {
                activity.listView.invalidateViews();
            }
            // Posts showStatusNotifications with (null, true) on the current account, then asks
            // the fragment to show its notification toast.
            NotificationCenter.getInstance(activity.currentAccount).postNotificationName(NotificationCenter.showStatusNotifications, null, true);
            activity.showNotificationToast();
        }
        if (position == activity.hiddenMenuRow)
        {
            // Opens a three-item bottom sheet. NotifPositionDialogListener gets this position and
            // stores the chosen index only when it equals hiddenMenuRow.
            BottomSheet.Builder builder = new BottomSheet.Builder(activity.getParentActivity());
            builder.setTitle(LocaleController.getString("oastNotificationPosition", R.string.oastNotificationPosition));
            builder.setItems(new CharSequence[]{LocaleController.getString("left", R.string.left), LocaleController.getString("center", R.string.center), LocaleController.getString("right", R.string.right)}, new NotifPositionDialogListener(this, position));
            activity.showDialog(builder.create());
        }
        if (position == activity.hiddenHelpRow)
        {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (position == activity.hiddenHelpRow)
            {
                // PaintingRow starts at true, so the first tap stores false.
                checked = preferences.getBoolean("PaintingRow", true);
                editor.putBoolean("PaintingRow", !checked);
            }
            editor.commit();
        }
        if (position == activity.deleteHelpRow)
        {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (position == activity.deleteHelpRow)
            {
                // confirm_before_send_sticker starts at true, unlike the voice variant near the
                // top, which starts at false.
                checked = preferences.getBoolean("confirm_before_send_sticker", true);
                editor.putBoolean("confirm_before_send_sticker", !checked);
            }
            editor.commit();
        }
        if (position == activity.editHelpRow)
        {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (position == activity.editHelpRow)
            {
                // ShamsiRow starts at true.
                checked = preferences.getBoolean("ShamsiRow", true);
                editor.putBoolean("ShamsiRow", !checked);
            }
            editor.commit();
        }
        if (position == activity.allDialogsHeaderRow)
        {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (position == activity.allDialogsHeaderRow)
            {
                // voice_changer is the on/off flag. The spareRowAa row below stores the chosen
                // voice as a separate int under voicechanger.
                checked = preferences.getBoolean("voice_changer", false);
                editor.putBoolean("voice_changer", !checked);
            }
            editor.commit();
        }
        if (position == activity.fontsRow) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (position == activity.fontsRow) {
                // hide_camera_in_attach_panel starts at true, so the first tap stores false.
                checked = preferences.getBoolean("hide_camera_in_attach_panel", true);
                editor.putBoolean("hide_camera_in_attach_panel", !checked);
            }
            editor.commit();
        }
        if (position == activity.messageNotificationsHeaderRow) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (position == activity.messageNotificationsHeaderRow) {
                // show_gif_as_video starts at true.
                checked = preferences.getBoolean("show_gif_as_video", true);
                editor.putBoolean("show_gif_as_video", !checked);
            }
            editor.commit();
        }
        if (position == activity.allDialogsGroupHeaderRow)
        {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (position == activity.allDialogsGroupHeaderRow)
            {
                // not_send_read_state starts at false, so the first tap enables it.
                checked = preferences.getBoolean("not_send_read_state", false);
                editor.putBoolean("not_send_read_state", !checked);
            }
            editor.commit();
        }
        if (position == activity.answeringRow)
        {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (position == activity.answeringRow)
            {
                // show_exact_members_and_views starts at true.
                checked = preferences.getBoolean("show_exact_members_and_views", true);
                editor.putBoolean("show_exact_members_and_views", !checked);
            }
            editor.commit();
        }
        if (position == activity.editTextRow)
        {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (position == activity.editTextRow)
            {
                // rtlConutTypeRow starts at false. The new value only takes effect through the
                // restart that follows.
                checked = preferences.getBoolean("rtlConutTypeRow", false);
                editor.putBoolean("rtlConutTypeRow", !checked);
            }
            editor.commit();
            // commit() writes synchronously, so the flag is already on disk when restartApp() is
            // called.
            AndroidUtilities.restartApp();
        }else
            {
                // Reached only when the tap was not on editTextRow.
                if (position == activity.spareRowAa)
                {
                    int sdk = android.os.Build.VERSION.SDK_INT;
                    // The six-item voice list is offered only on API level 20 or higher. Below
                    // that, a short toast shows the voice_changer_not_supportd string and nothing
                    // is stored.
                    if(sdk >= 20)
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity.getParentActivity());
                        builder.setTitle(LocaleController.getString("PopupNotification1", R.string.PopupNotification1));
                        builder.setItems(new CharSequence[]{LocaleController.getString("voicechanger1", R.string.voicechanger1),
                                LocaleController.getString("voicechanger2", R.string.voicechanger2),
                                LocaleController.getString("voicechanger3", R.string.voicechanger3),
                                LocaleController.getString("voicechanger4", R.string.voicechanger4),
                                LocaleController.getString("voicechanger5", R.string.voicechanger5),
                                LocaleController.getString("voicechanger6", R.string.voicechanger6)},

                                new VoiceChangerDialogListener(this, position));
                        // A null listener makes Cancel just dismiss the dialog without writing
                        // anything.
                        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
                        activity.showDialog(builder.create());
                    }
                    else
                    {
                        Toast msg = Toast.makeText(activity.getParentActivity(), R.string.voice_changer_not_supportd, Toast.LENGTH_SHORT);
                        msg.show();
                    }
                }
                else if (position == activity.rowCount)
                {
                    int sdk = android.os.Build.VERSION.SDK_INT;
                    // The row whose index equals rowCount opens the hidden-key icon choice.
                    // HiddenKeyDialogListener stores 0, 1 or 2 for the three labels in order.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity.getParentActivity());
                    builder.setTitle(LocaleController.getString("KeyShowHidden", R.string.KeyShowHidden));
                    builder.setItems(new CharSequence[]{LocaleController.getString("GhostIcon", R.string.GhostIcon),
                            LocaleController.getString("eyeIcon", R.string.eyeIcon),
                            LocaleController.getString("NewChatIcon", R.string.NewChatIcon)},

                            new HiddenKeyDialogListener(this, position));
                    builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
                    activity.showDialog(builder.create());
                }
            }
        if(position == activity.spareRowQ) {

        }
        // Number-picker rows are handled only while the fragment is attached to an activity. Each
        // picker is bounded and starts at the current Theme value.
        if(position == activity.spareRowR && activity.getParentActivity() != null) {
            final org.telegram.ui.ActionBar.AlertDialog.Builder builder15 = new org.telegram.ui.ActionBar.AlertDialog.Builder(activity.getParentActivity());
            builder15.setTitle(LocaleController.getString("TabsHeight", R.string.TabsHeight));
            final NumberPicker picker = new NumberPicker(activity.getParentActivity());
            // Tab height is limited to 30..48.
            picker.setMinValue(30);
            picker.setMaxValue(48);
            picker.setValue(Theme.plusTabsHeight);
            builder15.setView(picker);
            // Done is wired as the negative button, and its listener reads picker.getValue() only
            // when pressed. Dismissing the dialog another way leaves the height unchanged.
            builder15.setNegativeButton(LocaleController.getString("Done", R.string.Done), new TabsHeightPickerListener(this, picker));
            activity.showDialog(builder15.create());
        }
        if(position == activity.toastPaddingRow && activity.getParentActivity() != null) {
            final org.telegram.ui.ActionBar.AlertDialog.Builder builder16 = new org.telegram.ui.ActionBar.AlertDialog.Builder(activity.getParentActivity());
            final org.telegram.ui.ActionBar.AlertDialog.Builder builder17 = new org.telegram.ui.ActionBar.AlertDialog.Builder(activity.getParentActivity());
            builder17.setTitle(LocaleController.getString("NotificationPadding", R.string.NotificationPadding));
            final NumberPicker picker = new NumberPicker(activity.getParentActivity());
            // Toast padding spans 0..200 and starts at Theme.plusToastNotificationPadding.
            picker.setMinValue(0);
            picker.setMaxValue(200);
            picker.setValue(Theme.plusToastNotificationPadding);
            builder17.setView(picker);
            // ToastPaddingClickListener gets the picker itself, so it reads the value at the
            // moment Done is pressed.
            builder17.setNegativeButton(LocaleController.getString("Done", R.string.Done), new ToastPaddingClickListener(this, picker));
            activity.showDialog(builder17.create());
        }
        if(position == activity.toastTextSizeRow && activity.getParentActivity() != null) {
            final org.telegram.ui.ActionBar.AlertDialog.Builder builder16 = new org.telegram.ui.ActionBar.AlertDialog.Builder(activity.getParentActivity());
            final org.telegram.ui.ActionBar.AlertDialog.Builder builder17 = new org.telegram.ui.ActionBar.AlertDialog.Builder(activity.getParentActivity());
            builder17.setTitle(LocaleController.getString("SizeTextNotif", R.string.SizeTextNotif));
            final NumberPicker picker = new NumberPicker(activity.getParentActivity());
            // Toast text size is limited to 10..20 and starts at Theme.plusToastNotificationSize.
            picker.setMinValue(10);
            picker.setMaxValue(20);
            picker.setValue(Theme.plusToastNotificationSize);
            builder17.setView(picker);
            // ToastSizeClickListener applies the picked size when Done is pressed.
            builder17.setNegativeButton(LocaleController.getString("Done", R.string.Done), new ToastSizeClickListener(this, picker));
            activity.showDialog(builder17.create());
        }
        if(position == activity.spacerRowS && activity.getParentActivity() != null) {
            final org.telegram.ui.ActionBar.AlertDialog.Builder builder18 = new org.telegram.ui.ActionBar.AlertDialog.Builder(activity.getParentActivity());
            builder18.setTitle(LocaleController.getString("TabsTextSize", R.string.TabsTextSize));
            final NumberPicker picker16 = new NumberPicker(activity.getParentActivity());
            // Tab text size is limited to 8..18 and starts at Theme.plusTabsTextSize.
            picker16.setMinValue(8);
            picker16.setMaxValue(18);
            picker16.setValue(Theme.plusTabsTextSize);
            builder18.setView(picker16);
            // TabsTextSizeClickListener applies the picked size when Done is pressed.
            builder18.setNegativeButton(LocaleController.getString("Done", R.string.Done), new TabsTextSizeClickListener(this, picker16));
            activity.showDialog(builder18.create());
        }
        if (position == activity.spacerRowF) {
        } else if (position == activity.spacerRowF) {
        }
        if (position == activity.spacerRowH) {
            // Without a stored password, open the screen to set one; otherwise ask for it first
            if(PasscodeStore.getPass().toString().equals("default")){
                activity.presentFragment(new SetNewPass(null));
            }else{
                // The unlock dialog has no title bar and can be dismissed with back. Its layout
                // supplies the input, title, message, header and confirm views found below by id.
                final Dialog d = new Dialog(activity.getParentActivity());
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setCancelable(true);
                d.setContentView(R.layout.unlock_remove_pass);
                // The font is loaded from the assets on each open and applied to the input, title
                // and message views.
                Typeface myface = Typeface.createFromAsset(activity.getParentActivity().getAssets(), "fonts/byekan.ttf");
                final EditText passF = (EditText) d.findViewById(R.id.passcode_input);
                final TextView subj = (TextView) d.findViewById(R.id.passcode_title);
                final TextView enterP = (TextView) d.findViewById(R.id.passcode_message);
                RelativeLayout r = (RelativeLayout) d.findViewById(R.id.passcode_header);
                // Header colored with the theme's player_button color.
                r.setBackgroundColor(Theme.getColor("player_button"));
                passF.setTypeface(myface);
                enterP.setTypeface(myface);
                subj.setTypeface(myface);
                RelativeLayout send = (RelativeLayout) d.findViewById(R.id.dialog_confirm);
                // PasswordCheckClickListener receives the input field and the dialog so it can read the
                // entry and close the dialog.
                send.setOnClickListener(new PasswordCheckClickListener(this,passF,d));
                d.show();
            }
        }
        // Same flow as the spacerRowH branch, with the same layout and font. Here the confirm
        // button is handled by PasswordCheckListener instead of PasswordCheckClickListener.
        if (position == activity.spacerRowI) {
            if(PasscodeStore.getPass().toString().equals("default")){
                activity.presentFragment(new SetNewPass(null));
            }else{
                final Dialog d = new Dialog(activity.getParentActivity());
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setCancelable(true);
                d.setContentView(R.layout.unlock_remove_pass);
                Typeface myface = Typeface.createFromAsset(activity.getParentActivity().getAssets(), "fonts/byekan.ttf");
                final EditText passF = (EditText) d.findViewById(R.id.passcode_input);
                final TextView subj = (TextView) d.findViewById(R.id.passcode_title);
                final TextView enterP = (TextView) d.findViewById(R.id.passcode_message);
                RelativeLayout r = (RelativeLayout) d.findViewById(R.id.passcode_header);
                r.setBackgroundColor(Theme.getColor("player_button"));
                passF.setTypeface(myface);
                enterP.setTypeface(myface);
                subj.setTypeface(myface);
                RelativeLayout send = (RelativeLayout) d.findViewById(R.id.dialog_confirm);
                send.setOnClickListener(new PasswordCheckListener(this,passF,d));
                d.show();
            }
        }
        if (position == activity.spareRowAc)
        {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (position == activity.spareRowAc)
            {
                // txtanswering starts at false, so the first tap enables it.
                checked = preferences.getBoolean("txtanswering",false);
                editor.putBoolean("txtanswering", !checked);
            }
            editor.commit();
        }
        if (position == activity.spacerRowG)
        {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (position == activity.spacerRowG)
            {
                // hidenNumberRow starts at false.
                checked = preferences.getBoolean("hidenNumberRow",false);
                editor.putBoolean("hidenNumberRow", !checked);
            }
            editor.commit();
            // Restarted right after the synchronous commit(), as in the editTextRow branch, so the
            // flag is on disk first.
            AndroidUtilities.restartApp();
        }

        // checked holds the pre-flip value, so !checked is what was just committed. The check cell
        // is set to that without rebinding the list, and other view types are left untouched.
        if (view instanceof TextCheckCell) {
            ((TextCheckCell) view).setChecked(!checked);
        }
    }
}
