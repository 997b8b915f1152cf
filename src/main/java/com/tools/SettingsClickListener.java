/*
 * Dispatches taps on the settings list by comparing the tapped position with the row index fields
 * of SettingsActivity, taking the first match in a long if-else chain. Toggle rows flip a boolean
 * in SharedPreferences, commit it, and mirror the new state on the tapped TextDetailCheckCell.
 * Some toggles then call AppSettings.reload. Navigation rows present another fragment. Picker,
 * confirm, password and save rows build dialogs whose buttons are handled by small listener
 * classes; these hold this instance and reach the fragment through settingsFragment.
 */
package com.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tools.about.AboutFragment;
import com.tools.settings2.PasscodeStore;
import com.tools.settings.ChatSettingsFragment;
import com.tools.settings.ExtraSettingsFragment;
import com.tools.settings.NotificationSettingsFragment;
import com.tools.settings.ViewSettingsFragment;
import com.tools.tabs.TabsSettingsFragment;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.browser.Browser;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.CheckBoxCell;
import org.telegram.ui.Cells.TextDetailCheckCell;
import org.telegram.ui.ChangePhoneHelpActivity;
import org.telegram.ui.ChangeUsernameActivity;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.DataSettingsActivity;
import org.telegram.ui.LanguageSelectActivity;
import org.telegram.ui.NotificationsSettingsActivity;
import org.telegram.ui.PrivacySettingsActivity;
import org.telegram.ui.SetNewPass;
import org.telegram.ui.ThemeActivity;
import org.telegram.ui.WallpapersActivity;

/**
 * Click listener for Settings Activity list items
 */
class SettingsClickListener implements RecyclerListView.OnItemClickListener {
    /**
     * Package-private so the helper listeners can read the fragment's rows, account, adapter and
     * saving flag.
     */
    final SettingsActivity settingsFragment;

    SettingsClickListener(SettingsActivity settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    /**
     * Rows are matched by identity of index, so the order of branches matters only if two row
     * fields hold the same value; the first branch wins.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position == settingsFragment.rowTextSize) {
            // Without an attached activity no dialog can be built, so the tap is ignored.
            if (settingsFragment.getParentActivity() == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment.getParentActivity());
            builder.setTitle(LocaleController.getString("TextSize", R.string.TextSize));
            final NumberPicker numberPicker = new NumberPicker(settingsFragment.getParentActivity());
            // The picker allows 12 to 30 and starts at the account's current fontSize, so
            // reopening shows the last saved size.
            numberPicker.setMinValue(12);
            numberPicker.setMaxValue(30);
            numberPicker.setValue(MessagesController.getInstance(settingsFragment.currentAccount).fontSize);
            builder.setView(numberPicker);
            // The Done button is the negative button; FontSizeClickListener gets position so it
            // can redraw this row after saving.
            builder.setNegativeButton(LocaleController.getString("Done", R.string.Done), new FontSizeClickListener(this, numberPicker, position));
            settingsFragment.showDialog(builder.create());
        } else if (position == settingsFragment.rowViewAnimations) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Activity.MODE_PRIVATE);
            // Toggle pattern: read the stored value (default true), write its negation, commit,
            // then set the cell to the new state; with nothing stored the first tap writes false.
            boolean animations = preferences.getBoolean("view_animations", true);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("view_animations", !animations);
            editor.commit();
            // The check is skipped if the row view is some other cell type, but the preference is
            // still flipped.
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!animations);
            }
        } else if (position == settingsFragment.rowNotifications) {
            settingsFragment.presentFragment(new NotificationsSettingsActivity());
        } else if (position == settingsFragment.rowWallpapers) {
            settingsFragment.presentFragment(new WallpapersActivity());
        } else if (position == settingsFragment.rowView) {
            settingsFragment.presentFragment(new ViewSettingsFragment());
        } else if (position == settingsFragment.rowExtra) {
            settingsFragment.presentFragment(new ExtraSettingsFragment());
        } else if (position == settingsFragment.rowPassword) {
            // When PasscodeStore holds the string "default", the user goes straight to SetNewPass;
            // any other value first requires the unlock dialog.
            if (!PasscodeStore.getPass().toString().equals("default")) {
                final Dialog dialog = new Dialog(settingsFragment.getParentActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.custom_dialog_unlock);
                // The font is loaded from assets each time the dialog opens and is applied to the
                // input and both labels.
                Typeface FontPersian = Typeface.createFromAsset(settingsFragment.getParentActivity().getAssets(), "fonts/byekan.ttf");
                final EditText LockPassword = (EditText) dialog.findViewById(R.id.inputPackName);
                TextView disc = (TextView) dialog.findViewById(R.id.dialogPackSubTitle);
                TextView title = (TextView) dialog.findViewById(R.id.dialogPackTitle);
                RelativeLayout back = (RelativeLayout) dialog.findViewById(R.id.dialog2);
                back.setBackgroundColor(Theme.getColor(Theme.key_player_button));
                LockPassword.setTypeface(FontPersian);
                disc.setTypeface(FontPersian);
                title.setTypeface(FontPersian);
                RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.relativeToPassword);
                // On a correct password, VerifyPasswordClickListener opens MainTabsFragment and
                // then closes the dialog.
                relativeLayout.setOnClickListener(new VerifyPasswordClickListener(this, LockPassword, dialog));
                dialog.show();
            } else {
                settingsFragment.presentFragment(new SetNewPass(null));
            }

        } else if (position == settingsFragment.rowPasswordAlt) {
            // Same unlock dialog as the rowPassword branch, but its confirm listener only
            // dismisses the dialog on a match.
            if (!PasscodeStore.getPass().toString().equals("default")) {
                final Dialog dialog = new Dialog(settingsFragment.getParentActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.custom_dialog_unlock);
                Typeface FontPersian = Typeface.createFromAsset(settingsFragment.getParentActivity().getAssets(), "fonts/byekan.ttf");
                final EditText LockPassword = (EditText) dialog.findViewById(R.id.inputPackName);
                TextView disc = (TextView) dialog.findViewById(R.id.dialogPackSubTitle);
                TextView title = (TextView) dialog.findViewById(R.id.dialogPackTitle);

                RelativeLayout back = (RelativeLayout) dialog.findViewById(R.id.dialog2);
                back.setBackgroundColor(Theme.getColor(Theme.key_player_button));
                LockPassword.setTypeface(FontPersian);
                disc.setTypeface(FontPersian);
                title.setTypeface(FontPersian);
                RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.relativeToPassword);
                // CheckPasswordClickListener is the only difference from the rowPassword branch
                // above.
                relativeLayout.setOnClickListener(new CheckPasswordClickListener(this, LockPassword, dialog));
                dialog.show();
            } else {
                settingsFragment.presentFragment(new SetNewPass(null));
            }
        } else if (position == settingsFragment.rowSaveSettings) {

            LayoutInflater li = LayoutInflater.from(settingsFragment.getParentActivity());
            // Inflated with a null parent because the view is handed to the dialog builder, not to
            // a container.
            View promptsView = li.inflate(R.layout.savedialog, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    settingsFragment.getParentActivity());
            alertDialogBuilder.setView(promptsView);
            final EditText userInput = (EditText) promptsView
                    .findViewById(R.id.savesetting);
            userInput.setHint(LocaleController.getString("EnterName", R.string.EnterName));
            userInput.setHintTextColor(0xff979797);
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("theme", Activity.MODE_PRIVATE);
            // Colour fallback chain: dialogColor falls back to themeColor, which falls back to
            // 0xff1da1f2; with neither stored, the input is tinted 0xff1da1f2.
            int themeColor = preferences.getInt("themeColor", 0xff1da1f2);
            int color = preferences.getInt("dialogColor", themeColor);

            // SRC_IN replaces the background drawable's colour with the chosen one while keeping
            // its shape.
            userInput.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            AndroidUtilities.clearCursorDrawable(userInput);

            alertDialogBuilder.setTitle(LocaleController.getString("SaveSettings", R.string.SaveSettings));
            // OK is routed through SaveSettingsClickListener, which guards against repeat taps;
            // Cancel has no listener and just closes the dialog.
            alertDialogBuilder
                    .setPositiveButton(LocaleController.getString("OK", R.string.OK), new SaveSettingsClickListener(this, userInput))
                    .setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);

            AlertDialog alertDialog = alertDialogBuilder.create();
            settingsFragment.showDialog(alertDialog);
        } else if (position == settingsFragment.rowAutoSync) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Unlike the other toggles, the current state comes from the in-memory
            // AppSettings.autoSyncContacts field, not from the preferences file.
            boolean autoSync = AppSettings.autoSyncContacts;

            editor.putBoolean("auto_sync_contacts", !autoSync);
            editor.commit();

            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!autoSync);
            }

            // The reload copies the committed value back into AppSettings, so the next read of
            // autoSyncContacts matches what was just written.
            AppSettings.reload();

        } else if (position == settingsFragment.rowBlockAds) {

            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // block_ads defaults to true, so with nothing stored the first tap writes false and
            // unchecks the cell.
            boolean block = preferences.getBoolean("block_ads", true);
            editor.putBoolean("block_ads", !block);
            editor.commit();

            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!block);
            }

            // Each toggle in "SitoTg_sh" commits before reloading, so AppSettings reads the new
            // value.
            AppSettings.reload();

        } else if (position == settingsFragment.rowNoEdit) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            // noEditeRow defaults to false, so the first tap with nothing stored writes true.
            boolean block = preferences.getBoolean("noEditeRow", false);
            editor.putBoolean("noEditeRow", !block);
            editor.commit();

            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!block);
            }

            AppSettings.reload();

        } else if (position == settingsFragment.rowProfileChecker) {

            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            // ProfileChecker defaults to true, so the first tap with nothing stored turns it off.
            boolean block = preferences.getBoolean("ProfileChecker", true);
            editor.putBoolean("ProfileChecker", !block);
            editor.commit();

            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!block);
            }

            AppSettings.reload();

        } else if (position == settingsFragment.rowNoDelete) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            // noDelleRow defaults to false, so the first tap with nothing stored writes true.
            boolean block = preferences.getBoolean("noDelleRow", false);
            editor.putBoolean("noDelleRow", !block);
            editor.commit();

            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!block);
            }

            AppSettings.reload();
        } else if (position == settingsFragment.rowCleanup) {
            // The cleanup work is left to the fragment.
            settingsFragment.performCleanup();
        } else if (position == settingsFragment.rowClearLogs) {
            // Log cleanup runs straight away, with no confirmation dialog.
            FileLog.cleanupLogs();
        } else if (position == settingsFragment.rowSendByEnter) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Activity.MODE_PRIVATE);
            // send_by_enter lives in "mainconfig" with a default of false, and AppSettings is not
            // reloaded after it changes.
            boolean send = preferences.getBoolean("send_by_enter", false);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("send_by_enter", !send);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!send);
            }
        } else if (position == settingsFragment.rowEmptyH) {
        } else if (position == settingsFragment.rowEmptyAp) {
        } else if (position == settingsFragment.rowEmptyZ) {
        } else if (position == settingsFragment.rowEmptyC) {
        } else if (position == settingsFragment.rowEmptyD) {
        } else if (position == settingsFragment.rowPrivacy) {
            // The empty rows matched just above are consumed with no action, so taps on them never
            // reach later branches.
            settingsFragment.presentFragment(new PrivacySettingsActivity());
        } else if (position == settingsFragment.rowData) {
            settingsFragment.presentFragment(new DataSettingsActivity());
        } else if (position == settingsFragment.rowLanguage) {
            settingsFragment.presentFragment(new LanguageSelectActivity());
        } else if (position == settingsFragment.rowTheme) {
            settingsFragment.presentFragment(new ThemeActivity(settingsFragment.currentAccount));
        } else if (position == settingsFragment.rowSwitchBackend) {
            // Same guard as the text-size row: no activity means no dialog.
            if (settingsFragment.getParentActivity() == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment.getParentActivity());
            builder.setMessage(LocaleController.getString("AreYouSure", R.string.AreYouSure));
            builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
            // The backend switch runs only from OK in this confirm dialog; Cancel just closes it.
            builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new SwitchBackendClickListener(this));
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            settingsFragment.showDialog(builder.create());
        } else if (position == settingsFragment.rowChat) {
            settingsFragment.presentFragment(new ChatSettingsFragment());
        } else if (position == settingsFragment.rowCache) {
            // The fragment is created with null arguments; its own sizing code fills in the cache
            // figures.
            settingsFragment.presentFragment(new CacheStatsFragment(null));
        } else if (position == settingsFragment.rowTabs) {
            settingsFragment.presentFragment(new TabsSettingsFragment());
        } else if (position == settingsFragment.rowPinned) {
            if (settingsFragment.getParentActivity() == null) {
                return;
            }
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("Notifications", Activity.MODE_PRIVATE);
            AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment.getParentActivity());
            builder.setTitle(LocaleController.getString("maxPinnedDialogsCount", R.string.maxPinnedDialogsCount));
            final NumberPicker numberPicker = new NumberPicker(settingsFragment.getParentActivity());
            numberPicker.setMinValue(5);
            numberPicker.setMaxValue(100);
            // The picker opens on the stored limit or 15, within the allowed range of 5 to 100.
            numberPicker.setValue(preferences.getInt("maxPinnedDialogsCount", 15));
            builder.setView(numberPicker);
            // The position passed here lets PinnedDialogsClickListener refresh this row after
            // saving.
            builder.setNegativeButton(LocaleController.getString("Done", R.string.Done), new PinnedDialogsClickListener(this, numberPicker, position));
            settingsFragment.showDialog(builder.create());
        } else if (position == settingsFragment.rowNotificationSettings) {
            settingsFragment.presentFragment(new NotificationSettingsFragment());
        } else if (position == settingsFragment.rowAbout) {
            settingsFragment.presentFragment(new AboutFragment());
        } else if (position == settingsFragment.rowPrivacyPolicy) {
            // The address comes from a localized string resource, so each locale can point to its
            // own page.
            Browser.openUrl(settingsFragment.getParentActivity(), LocaleController.getString("PrivacyPolicyUrl", R.string.PrivacyPolicyUrl));
        } else if (position == settingsFragment.rowEmptyAn) {

        } else if (position == settingsFragment.rowSortBy) {
            if (settingsFragment.getParentActivity() == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment.getParentActivity());
            builder.setTitle(LocaleController.getString("SortBy", R.string.SortBy));

            // The tapped item's index follows this array order: 0 for Default, 1 for first name, 2
            // for last name.
            CharSequence[] items = new CharSequence[]{
                    LocaleController.getString("Default", R.string.Default),
                    LocaleController.getString("SortFirstName", R.string.SortFirstName),
                    LocaleController.getString("SortLastName", R.string.SortLastName)
            };
            // SortByClickListener gets the row position along with the chosen index so it can
            // update this row.
            builder.setItems(items, new SortByClickListener(this, position));
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            settingsFragment.showDialog(builder.create());
        } else if (position == settingsFragment.rowUsername) {
            settingsFragment.presentFragment(new ChangeUsernameActivity());
        } else if (position == settingsFragment.rowPhone) {
            settingsFragment.presentFragment(new ChangePhoneHelpActivity());
        } else if (position == settingsFragment.rowEmptyF) {

        } else if (position == settingsFragment.rowSaveSheet) {
            if (settingsFragment.getParentActivity() == null) {
                return;
            }
            // Both checkbox cells share this one array through CheckBoxToggleListener; both slots
            // start false.
            final boolean[] cbCurrent = new boolean[2];
            BottomSheet.Builder builder = new BottomSheet.Builder(settingsFragment.getParentActivity());
            builder.setApplyTopPadding(false);
            builder.setApplyBottomPadding(false);
            LinearLayout linearLayout = new LinearLayout(settingsFragment.getParentActivity());
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            // Two checkbox cells are built on API 19 and above and one below, for example only the
            // tag-0 cell on API 18.
            for (int a = 0; a < (Build.VERSION.SDK_INT >= 19 ? 2 : 1); a++) {
                CheckBoxCell cell = new CheckBoxCell(settingsFragment.getParentActivity(), 0);
                // The tag holds the cell's index into cbCurrent, which is how the shared toggle
                // listener tells the cells apart.
                cell.setTag(a);
                cell.setBackgroundDrawable(Theme.getSelectorDrawable(false));
                linearLayout.addView(cell, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
                if (a == 0) {
                    cell.setText(null, "", cbCurrent[a], true);
                } else if (a == 1) {
                    cell.setText(null, "", cbCurrent[a], true);
                }
                cell.setTextColor(Theme.getColor(Theme.key_dialogTextBlack));
                // A new toggle listener is made for each cell, but all of them get the same
                // cbCurrent array.
                cell.setOnClickListener(new CheckBoxToggleListener(this, cbCurrent));
            }
            BottomSheet.BottomSheetCell cell = new BottomSheet.BottomSheetCell(settingsFragment.getParentActivity(), 1);
            cell.setBackgroundDrawable(Theme.getSelectorDrawable(false));
            cell.setTextAndIcon(LocaleController.getString("Save", R.string.Save).toUpperCase(), 0);
            cell.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
            // The Save cell is added after the checkboxes, so it sits at the bottom of the sheet;
            // its listener gets the row position.
            cell.setOnClickListener(new DismissSaveSheetClickListener(this, position));
            linearLayout.addView(cell, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
            builder.setCustomView(linearLayout);
            settingsFragment.showDialog(builder.create());
        }
    }


}
