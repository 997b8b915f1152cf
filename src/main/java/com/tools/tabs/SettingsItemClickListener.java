/*
 * Handles taps on the tabs settings list by comparing the tapped position with the fragment's row
 * index fields. Most matching rows flip a boolean in the "SitoTg_sh" shared preferences, and the
 * tab-related ones then post refreshTabs on the fragment's account. Other rows open number
 * pickers, option dialogs, a password dialog or a subpage. The value read before a flip is kept in
 * send_voice, and at the end a TextCheckCell view is set to its negation, so the checkbox shows
 * what was just stored. Two rows restart the app after saving.
 */
package com.tools.tabs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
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
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.SetNewPass;

/**
 * Holds the fragment, so row indices, the list view, the account and the dialog helpers are all
 * reached through it; the dialog listeners built here are handed this instance as their parent and
 * reach the fragment the same way.
 */
class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    final TabsSettingsFragment fragment;

    SettingsItemClickListener(TabsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, final View view, final int i, final long l) {
        SharedPreferences preferences;
        SharedPreferences.Editor editor;
        // Holds the preference value read before a toggle; it stays false when no toggle branch
        // ran for this position.
        boolean send_voice = false;
        // Pattern repeated for each toggle row: read the current value with that row's default,
        // write its negation, then commit. Example: key absent, default false, so true is written
        // and send_voice stays false.
        if (i == fragment.confirmVoiceRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();
            if (i == fragment.confirmVoiceRow) {
                send_voice = preferences.getBoolean("confirm_before_send_voice", false);
                editor.putBoolean("confirm_before_send_voice", !send_voice);
            }
            editor.commit();
        }
        // SwipeRow defaults to true, so the first tap with no stored key writes false and the cell
        // ends up unchecked.
        if (i == fragment.swipeRowIndex) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();
            if (i == fragment.swipeRowIndex) {
                send_voice = preferences.getBoolean("SwipeRow", true);
                editor.putBoolean("SwipeRow", !send_voice);
            }
            editor.commit();
        }
        if (i == fragment.hideTabsRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();

            if (i == fragment.hideTabsRow) {
                send_voice = preferences.getBoolean("hideTabs", false);
                editor.putBoolean("hideTabs", !send_voice);
            }


            editor.commit();
            // Redraws the list only when all six Theme tab-hiding flags are set; those flags are
            // read as they stand, since the hideTabs value just committed is not copied into Theme
            // here.
            if (Theme.plusHideUsersTab && Theme.plusHideGroupsTab && Theme.plusHideSuperGroupsTab && Theme.plusHideChannelsTab && Theme.plusHideBotsTab && Theme.plusHideFavsTab) {
                if (fragment.listView != null) {
                    fragment.listView.invalidateViews();
                }
            }
            // Tells refreshTabs observers on the fragment's account to update; the tab toggles
            // below post the same argument 10, while tabTitlesModeRow posts 15.
            NotificationCenter.getInstance(fragment.currentAccount).postNotificationName(NotificationCenter.refreshTabs, 10);
        }

        // The placement, scrolling, swipe, counter, indicator and header rows all follow the same
        // read, flip, commit and notify sequence.
        if (i == fragment.chatsTabsToBottomRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();

            if (i == fragment.chatsTabsToBottomRow) {
                send_voice = preferences.getBoolean("chatsTabsToBottom", false);
                editor.putBoolean("chatsTabsToBottom", !send_voice);
            }


            editor.commit();

            NotificationCenter.getInstance(fragment.currentAccount).postNotificationName(NotificationCenter.refreshTabs, 10);
        }
        if (i == fragment.disableTabsScrollingRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();

            if (i == fragment.disableTabsScrollingRow) {
                send_voice = preferences.getBoolean("disableTabsScrolling", false);
                editor.putBoolean("disableTabsScrolling", !send_voice);
            }


            editor.commit();

            NotificationCenter.getInstance(fragment.currentAccount).postNotificationName(NotificationCenter.refreshTabs, 10);
        }

        if (i == fragment.infiniteTabsSwipeRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();

            if (i == fragment.infiniteTabsSwipeRow) {
                // infiniteTabsSwipe defaults to true, unlike its neighbours, so the first tap
                // turns it off.
                send_voice = preferences.getBoolean("infiniteTabsSwipe", true);
                editor.putBoolean("infiniteTabsSwipe", !send_voice);
            }


            editor.commit();

            NotificationCenter.getInstance(fragment.currentAccount).postNotificationName(NotificationCenter.refreshTabs, 10);
        }

        if (i == fragment.tabsCountersRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();

            if (i == fragment.tabsCountersRow) {
                send_voice = preferences.getBoolean("tabsCountersCountChats", false);
                editor.putBoolean("tabsCountersCountChats", !send_voice);
            }


            editor.commit();

            NotificationCenter.getInstance(fragment.currentAccount).postNotificationName(NotificationCenter.refreshTabs, 10);
        }

        if (i == fragment.hideSelectedIndicatorRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();

            if (i == fragment.hideSelectedIndicatorRow) {
                send_voice = preferences.getBoolean("hideSelectedTabIndicator", false);
                editor.putBoolean("hideSelectedTabIndicator", !send_voice);
            }
            editor.commit();

            NotificationCenter.getInstance(fragment.currentAccount).postNotificationName(NotificationCenter.refreshTabs, 10);
        }

        if (i == fragment.doNotChangeHeaderRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();

            if (i == fragment.doNotChangeHeaderRow) {
                send_voice = preferences.getBoolean("DoNotChangeHeaderTitle", false);
                editor.putBoolean("DoNotChangeHeaderTitle", !send_voice);
            }
            editor.commit();

            NotificationCenter.getInstance(fragment.currentAccount).postNotificationName(NotificationCenter.refreshTabs, 10);
        }

        if (i == fragment.tabTitlesModeRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();

            // Both keys receive the same new value, so they stay equal after every tap on this
            // row, whatever chatsTabTitlesMode held before.
            if (i == fragment.tabTitlesModeRow) {
                send_voice = preferences.getBoolean("tabTitlesMode", false);
                editor.putBoolean("tabTitlesMode", !send_voice);
                editor.putBoolean("chatsTabTitlesMode", !send_voice);
            }
            editor.commit();

            NotificationCenter.getInstance(fragment.currentAccount).postNotificationName(NotificationCenter.refreshTabs, 15);
        }
        // From here the toggles write only to preferences and post no refreshTabs notification.
        if (i == fragment.paintingRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();
            if (i == fragment.paintingRow) {
                send_voice = preferences.getBoolean("PaintingRow", true);
                editor.putBoolean("PaintingRow", !send_voice);
            }
            editor.commit();
        }

        if (i == fragment.confirmStickerRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();
            if (i == fragment.confirmStickerRow) {
                // confirm_before_send_sticker defaults to true, while confirm_before_send_voice
                // above defaults to false.
                send_voice = preferences.getBoolean("confirm_before_send_sticker", true);
                editor.putBoolean("confirm_before_send_sticker", !send_voice);
            }
            editor.commit();
        }
        if (i == fragment.shamsiRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();

            if (i == fragment.shamsiRow) {
                send_voice = preferences.getBoolean("ShamsiRow", true);
                editor.putBoolean("ShamsiRow", !send_voice);
            }
            editor.commit();
        }

        if (i == fragment.voiceChangerToggleRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();

            if (i == fragment.voiceChangerToggleRow) {
                send_voice = preferences.getBoolean("voice_changer", false);
                editor.putBoolean("voice_changer", !send_voice);
            }
            editor.commit();
        }
        if (i == fragment.hideCameraRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();

            if (i == fragment.hideCameraRow) {
                send_voice = preferences.getBoolean("hide_camera_in_attach_panel", true);
                editor.putBoolean("hide_camera_in_attach_panel", !send_voice);
            }
            editor.commit();
        }

        if (i == fragment.showGifAsVideoRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();

            if (i == fragment.showGifAsVideoRow) {
                send_voice = preferences.getBoolean("show_gif_as_video", true);
                editor.putBoolean("show_gif_as_video", !send_voice);
            }
            editor.commit();
        }



        // Defaults to false, so the first tap stores true.
        if (i == fragment.notSendReadStateRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();
            if (i == fragment.notSendReadStateRow) {
                send_voice = preferences.getBoolean("not_send_read_state", false);
                editor.putBoolean("not_send_read_state", !send_voice);
            }


            editor.commit();

        }

        if (i == fragment.showExactMembersRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();
            if (i == fragment.showExactMembersRow) {
                send_voice = preferences.getBoolean("show_exact_members_and_views", true);
                editor.putBoolean("show_exact_members_and_views", !send_voice);
            }


            editor.commit();
        }

        // Starts an else-if chain: rtlCountTypeRow, voiceChangerRow and ghostIconRow are tested so
        // that at most one of the three acts for a tap.
        if (i == fragment.rtlCountTypeRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();
            if (i == fragment.rtlCountTypeRow) {
                send_voice = preferences.getBoolean("rtlConutTypeRow", false);
                editor.putBoolean("rtlConutTypeRow", !send_voice);

            }
            // commit writes synchronously, so the flipped value is already stored when restartApp
            // runs; with no commit first, the restart could lose it.
            editor.commit();
            AndroidUtilities.restartApp();
        }else if(i == fragment.voiceChangerRow) {

            // KITKAT_WATCH is API level 20; on older versions only a toast is shown and no dialog
            // opens.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {

                Toast.makeText(fragment.getParentActivity(), R.string.Androidsupport, Toast.LENGTH_SHORT).show();

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity());
                builder.setTitle(LocaleController.getString("PopupNotification1", R.string.Notifications));

                // Six entries, so the tapped position passed to the dialog listener as which
                // ranges from 0 to 5.
                String[] descriptions = new String[]{
                        LocaleController.getString("voicechanger1", R.string.voicechanger1),
                        LocaleController.getString("voicechanger2", R.string.voicechanger2),
                        LocaleController.getString("voicechanger3", R.string.voicechanger3),
                        LocaleController.getString("voicechanger4", R.string.voicechanger4),
                        LocaleController.getString("voicechanger5", R.string.voicechanger5),
                        LocaleController.getString("voicechanger6", R.string.voicechanger6)
                };
                // i is handed over so the listener can check it against voiceChangerRow; in this
                // branch it always equals that row.
                builder.setItems(descriptions, new VoiceChangerDialogListener(this, i));
                // A null listener on the negative button means the dialog just closes on Cancel.
                builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
                fragment.showDialog(builder.create());
            }
        }
        else  if (i == fragment.ghostIconRow) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity());
            builder.setTitle(LocaleController.getString("KeyShowHidden", R.string.KeyShowHidden));

            // Three choices, positions 0 to 2, handed with the row index to
            // HiddenRowClickListener.
            String[] descriptions = new String[]{
                    LocaleController.getString("GhostIcon", R.string.GhostIcon), LocaleController.getString("eyeIcon", R.string.eyeIcon), LocaleController.getString("NewChatIcon", R.string.NewChatIcon)
            };
            builder.setItems(descriptions, new HiddenRowClickListener(this, i));
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            fragment.showDialog(builder.create());
        }



        // Opens the subpage on top of this fragment; no preference is touched here.
        if (i == fragment.openSubpageRow) {
            fragment.presentFragment(new TabsSettingsActivity());
        }

        // Guarded by the parent activity check because the builder and the picker both need the
        // activity as their context.
        if (i == fragment.tabsHeightRow && fragment.getParentActivity() != null) {
            org.telegram.ui.ActionBar.AlertDialog.Builder dialogBuilder = new org.telegram.ui.ActionBar.AlertDialog.Builder(fragment.getParentActivity());

            dialogBuilder.setTitle(LocaleController.getString("TabsHeight", R.string.TabsHeight));

            final NumberPicker picker = new NumberPicker(fragment.getParentActivity());
            // Allowed heights run from 30 to 48, starting at the current Theme.plusTabsHeight.
            picker.setMinValue(30);
            picker.setMaxValue(48);
            picker.setValue(Theme.plusTabsHeight);
            dialogBuilder.setView(picker);

            // The picker itself, not a value, is handed to the listener on the Done button, which
            // sits in the negative-button slot.
            dialogBuilder.setNegativeButton(LocaleController.getString("Done", R.string.Done), new HeightPickerClickListener(this, picker));

            fragment.showDialog(dialogBuilder.create());
        }

        if (i == fragment.tabsTextSizeRow && fragment.getParentActivity() != null) {
            org.telegram.ui.ActionBar.AlertDialog.Builder dialogBuilder = new org.telegram.ui.ActionBar.AlertDialog.Builder(fragment.getParentActivity());

            dialogBuilder.setTitle(LocaleController.getString("TabsTextSize", R.string.TabsTextSize));

            final NumberPicker picker = new NumberPicker(fragment.getParentActivity());
            // Text size range is 8 to 18, starting at the current Theme.plusTabsTextSize.
            picker.setMinValue(8);
            picker.setMaxValue(18);
            picker.setValue(Theme.plusTabsTextSize);
            dialogBuilder.setView(picker);

            dialogBuilder.setNegativeButton(LocaleController.getString("Done", R.string.Done), new TextSizePickerClickListener(this, picker));

            fragment.showDialog(dialogBuilder.create());
        }

        if (i == fragment.passwordRowW) {
            // When the stored value's string form equals "default", the set-new-password screen
            // opens instead of the check dialog.
            if (PasscodeStore.getPass().toString().equals("default")) {
                fragment.presentFragment(new SetNewPass(null));
            } else {
                // Custom dialog built from the passget layout; its input, title and subtitle use
                // the byekan font from the app assets, and its header takes the Theme
                // key_player_button color.
                final Dialog dialog = new Dialog(fragment.getParentActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.passget);

                final Typeface byekan = Typeface.createFromAsset(fragment.getParentActivity().getAssets(), "fonts/byekan.ttf");
                final EditText pass = (EditText) dialog.findViewById(R.id.passc);
                final TextView title = (TextView) dialog.findViewById(R.id.sub);
                final TextView title2 = (TextView) dialog.findViewById(R.id.title);
                RelativeLayout titleColor = (RelativeLayout) dialog.findViewById(R.id.backGWp);
                titleColor.setBackgroundColor(Theme.getColor(Theme.key_player_button));
                pass.setTypeface(byekan);
                title2.setTypeface(byekan);
                title.setTypeface(byekan);

                RelativeLayout ok = (RelativeLayout) dialog.findViewById(R.id.okBtnP);
                // The entered text is not read here; the EditText and the dialog are passed to
                // PasswordCheckClickListener on the OK button.
                ok.setOnClickListener(new PasswordCheckClickListener(this, pass, dialog));


                dialog.show();
            }

        }
        // Builds the same dialog as passwordRowW; only the OK button listener differs,
        // PasswordCheckAltClickListener instead.
        if (i == fragment.passwordRowX) {
            if (PasscodeStore.getPass().toString().equals("default")) {
                fragment.presentFragment(new SetNewPass(null));
            } else {
                final Dialog dialog = new Dialog(fragment.getParentActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.passget);

                final Typeface byekan = Typeface.createFromAsset(fragment.getParentActivity().getAssets(), "fonts/byekan.ttf");
                final EditText pass = (EditText) dialog.findViewById(R.id.passc);
                final TextView title = (TextView) dialog.findViewById(R.id.sub);
                final TextView title2 = (TextView) dialog.findViewById(R.id.title);

                RelativeLayout titleColor = (RelativeLayout) dialog.findViewById(R.id.backGWp);
                titleColor.setBackgroundColor(Theme.getColor(Theme.key_player_button));
                pass.setTypeface(byekan);
                title2.setTypeface(byekan);
                title.setTypeface(byekan);

                RelativeLayout ok = (RelativeLayout) dialog.findViewById(R.id.okBtnP);
                ok.setOnClickListener(new PasswordCheckAltClickListener(this, pass, dialog));


                dialog.show();
            }

        }
        if (i == fragment.txtAnsweringRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();
            if (i == fragment.txtAnsweringRow) {
                // txtanswering defaults to false, so the first tap stores true.
                send_voice = preferences.getBoolean("txtanswering", false);
                editor.putBoolean("txtanswering", !send_voice);
            }
            editor.commit();
        }
        if (i == fragment.hidenNumberRow) {
            preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            editor = preferences.edit();
            if (i == fragment.hidenNumberRow) {
                send_voice = preferences.getBoolean("hidenNumberRow", false);
                editor.putBoolean("hidenNumberRow", !send_voice);
            }
            editor.commit();
            // As with rtlCountTypeRow, the synchronous commit comes before the restart so the new
            // value persists.
            AndroidUtilities.restartApp();
        }


        // !send_voice is the value just stored when a toggle ran. Example: confirm voice stored as
        // false, so send_voice is false, true is written and the cell is checked.
        if (view instanceof TextCheckCell) {
            ((TextCheckCell) view).setChecked(!send_voice);
        }

    }
}
