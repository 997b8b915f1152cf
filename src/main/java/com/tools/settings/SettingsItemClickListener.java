/*
 * Handles taps on ChatSettingsFragment's list by testing the tapped position against each of the
 * fragment's row fields in turn. The font row opens FontSettingsFragment, and the two avatar rows
 * open bottom sheets whose choices are saved by ContactAvatarDialogListener and
 * GroupAvatarDialogListener. Every other handled row flips a boolean in the "SitoTg_sh"
 * preferences, commits it, sets the tapped cell's check to the new value and, except for the
 * "ShamsiRow" and "verticalQuickBarxx" toggles, calls AppSettings.reload so the cached fields
 * SettingsAdapter3 reads catch up. Keys and defaults here must match those the adapter reads.
 */
package com.tools.settings;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.tools.AppSettings;
import com.tools.FontSettingsFragment;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailCheckCell;

class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The avatar dialog listeners also reach the fragment through this field, for its listView and
     * row indices.
     */
    final ChatSettingsFragment fragment;

    SettingsItemClickListener(ChatSettingsFragment argFragment) {
        fragment = argFragment;
    }

    /**
     * Separate ifs, not else-if: a position equal to several row fields runs every matching action
     * in source order.
     */
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {
        if (i == fragment.rowNotifications) {
            fragment.presentFragment(new FontSettingsFragment());
        }
        if (i == fragment.rowSoundAlert) {
            boolean ShamsiRow = false;
            // Mode 0 is Context.MODE_PRIVATE, so this opens the same file the adapter and dialog
            // listeners use.
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
            SharedPreferences.Editor editor = preferences.edit();
            if (i == fragment.rowSoundAlert) {
                // Read with default true, as the adapter does, so the first tap on a never-stored
                // setting writes false and unchecks the cell.
                ShamsiRow = preferences.getBoolean("ShamsiRow", true);
                editor.putBoolean("ShamsiRow", !ShamsiRow);
            }
            // No AppSettings.reload here; the adapter reads "ShamsiRow" straight from preferences
            // on each bind.
            editor.commit();
            // The tapped cell is updated in place instead of redrawing the list; the instanceof
            // test skips a view of another class.
            if (view instanceof TextCheckCell) {
                ((TextCheckCell) view).setChecked(!ShamsiRow);
            }
        }
        if (i == fragment.rowTypingToast) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
            SharedPreferences.Editor editor = preferences.edit();
            boolean donot_close_last_chat;
            if (i == fragment.rowTypingToast) {
                // Default true as in the adapter; the negated value is committed before the cell
                // and reload see it.
                donot_close_last_chat = preferences.getBoolean("donot_close_last_chat", true);
                editor.putBoolean("donot_close_last_chat", !donot_close_last_chat);
                editor.commit();
                if (view instanceof TextDetailCheckCell) {
                    ((TextDetailCheckCell) view).setChecked(!donot_close_last_chat);
                }
                AppSettings.reload();
            }
        }
        if (i == fragment.rowRecordingRound) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
            SharedPreferences.Editor editor = preferences.edit();
            // Reads the cached field rather than the stored preference, so the cache must be
            // current; reload below keeps it that way.
            boolean vc = AppSettings.voiceChanger;
            editor.putBoolean("voice_changer", !vc);
            // Turning the feature off also resets "voicechanger" to 0, so a later enable
            // starts from type 0.
            if (AppSettings.voiceChanger) {
                editor.putInt("voicechanger", 0);
            }
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!vc);
            }
            // Reload after commit refreshes AppSettings.voiceChanger, which this branch and the
            // adapter both read.
            AppSettings.reload();
        }
        if (i == fragment.rowRecordingAudio) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
            SharedPreferences.Editor editor = preferences.edit();
            // This flag lives on Theme, not in AppSettings, so it is flipped here by hand instead
            // of through reload.
            boolean plusVerticalQuickBar = Theme.plusVerticalQuickBar;
            // Stored under "verticalQuickBarxx", while the adapter shows
            // Theme.plusVerticalQuickBar, so both the write and the in-memory flip below are
            // needed.
            editor.putBoolean("verticalQuickBarxx", !plusVerticalQuickBar);
            editor.commit();
            editor.apply();
            Theme.plusVerticalQuickBar = !plusVerticalQuickBar;
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!plusVerticalQuickBar);
            }
        }
        if (i == fragment.rowSendFileToast) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
            SharedPreferences.Editor editor = preferences.edit();
            // Preference read with default true, matching the adapter's read of "PaintingRow".
            boolean tab = preferences.getBoolean("PaintingRow", true);
            editor.putBoolean("PaintingRow", !tab);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!tab);
            }
            AppSettings.reload();
        }
        if (i == fragment.rowOnlyFavorites) {
            SharedPreferences prefs = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
            SharedPreferences.Editor editor = prefs.edit();

            // Negates the cached AppSettings.showGifAsVideo like the voice changer row, so the
            // write and the new check both derive from the value the adapter displayed.
            final boolean yeah = AppSettings.showGifAsVideo;
            editor.putBoolean("show_gif_as_video", !yeah);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!yeah);
            }
            AppSettings.reload();

        }
        if (i == fragment.rowNotifInBottom) {
            SharedPreferences prefs = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
            SharedPreferences.Editor editor = prefs.edit();

            // Default true matches the adapter; for example a never-stored value flips to false
            // and the cell unchecks.
            final boolean yeah = prefs.getBoolean("hide_camera_in_attach_panel", true);
            editor.putBoolean("hide_camera_in_attach_panel", !yeah);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!yeah);
            }
            AppSettings.reload();

        }
        if (i == fragment.rowNotifPosition) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
            SharedPreferences.Editor editor = preferences.edit();
            // Reads the cached AppSettings.copyTransmitterName; the reload below brings it in line
            // with the value just committed.
            boolean useSystemFont = AppSettings.copyTransmitterName;
            editor.putBoolean("copy_transmitter_name", !useSystemFont);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!useSystemFont);
            }
            AppSettings.reload();
        }
        if (i == fragment.rowNotifPadding) {
            SharedPreferences prefs = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
            SharedPreferences.Editor editor = prefs.edit();

            // Preference-backed with default true, like the adapter's read of "show_date_toast".
            final boolean yeah = prefs.getBoolean("show_date_toast", true);
            editor.putBoolean("show_date_toast", !yeah);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!yeah);
            }
            AppSettings.reload();
        }
        if (i == fragment.rowNotifTextSize) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
            SharedPreferences.Editor editor = preferences.edit();
            // For example, if the cached value is true, false is stored, the cell unchecks and
            // reload sets the field to false.
            boolean useSystemFont = AppSettings.useFrontSpeakerOnSensor;
            editor.putBoolean("use_front_speaker_on_sensor", !useSystemFont);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!useSystemFont);
            }
            AppSettings.reload();
        }
        if (i == fragment.rowPrivacy) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
            SharedPreferences.Editor editor = preferences.edit();
            // Default true, the same as the adapter uses for "show_exact_members_and_views".
            boolean useSystemFont = preferences.getBoolean("show_exact_members_and_views", true);
            editor.putBoolean("show_exact_members_and_views", !useSystemFont);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!useSystemFont);
            }
            AppSettings.reload();
        }
        if (i == fragment.rowSwipeToReply) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
            SharedPreferences.Editor editor = preferences.edit();
            boolean closeOnTap = AppSettings.confirmBeforeSendVoice;
            editor.putBoolean("confirm_before_send_voice", !closeOnTap);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!closeOnTap);
            }
            AppSettings.reload();
        }
        if (i == fragment.rowSwipeDetail) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
            SharedPreferences.Editor editor = preferences.edit();
            boolean shamsiId = AppSettings.confirmBeforeSendSticker;
            editor.putBoolean("confirm_before_send_sticker", !shamsiId);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!shamsiId);
            }
            AppSettings.reload();
        }
        if (i == fragment.rowConfirmVoice) {
            SharedPreferences prefs = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
            SharedPreferences.Editor editor = prefs.edit();
            boolean yeah;

            yeah = AppSettings.showDirectShareForMyMessages;
            editor.putBoolean("show_direct_share_for_my_messages", !yeah);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!yeah);
            }
            AppSettings.reload();
        }
        if (i == fragment.rowOnlineToast) {
            final BottomSheet.Builder builder = new BottomSheet.Builder(fragment.getParentActivity());
            builder.setTitle(LocaleController.getString("TouchOnContactAvatar", R.string.TouchOnContactAvatar));
            // Positions 0, 1 and 2 in this array are the ints the dialog listener stores and the
            // adapter maps back to these same labels, so order and length must stay in step with
            // both.
            CharSequence[] items = new CharSequence[]{
                    LocaleController.getString("Disabled", R.string.Disabled),
                    LocaleController.getString("OpenProfile", R.string.OpenProfile),
                    LocaleController.getString("OpenProfilePhotos", R.string.OpenProfilePhotos),
            };
            // The listener gets this object and the tapped position; it writes only while that
            // position equals rowOnlineToast.
            builder.setItems(items, new ContactAvatarDialogListener(this, i));

            // The sheet is shown through the fragment's showDialog; the choice is handled later,
            // in the listener, not here.
            fragment.showDialog(builder.create());
        }
        if (i == fragment.rowOfflineToast) {
            final BottomSheet.Builder builder = new BottomSheet.Builder(fragment.getParentActivity());
            builder.setTitle(LocaleController.getString("TouchOnGroupAvatar", R.string.TouchOnGroupAvatar));
            // Same three choices and order as the contact sheet; the group listener stores the
            // index under "touch_group_avatar".
            CharSequence[] items = new CharSequence[]{
                    LocaleController.getString("Disabled", R.string.Disabled),
                    LocaleController.getString("OpenProfile", R.string.OpenProfile),
                    LocaleController.getString("OpenProfilePhotos", R.string.OpenProfilePhotos),
            };
            // GroupAvatarDialogListener writes only while the passed position equals
            // rowOfflineToast.
            builder.setItems(items, new GroupAvatarDialogListener(this, i));

            fragment.showDialog(builder.create());


        }
    }
}
