/*
 * Feeds the settings list. Every row position and the row count live in fields of
 * SettingsActivity, so this adapter only compares positions against them. getItemViewType maps a
 * position to one of seven cell kinds, numbered 0 to 6. onCreateViewHolder builds the matching
 * cell, and onBindViewHolder fills it with localized labels and with values from shared
 * preferences, AppSettings or the current account's user. isEnabled decides which rows react to
 * taps. All checks read the fragment's fields at call time, so the fragment must set them before
 * the adapter is notified.
 */
package com.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import org.telegram.PhoneFormat.PhoneFormat;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.EmptyCell;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextDetailCheckCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Cells.TextInfoCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.RecyclerListView;

class SettingsAdapter extends RecyclerListView.SelectionAdapter {
    /**
     * Used only to construct cells in onCreateViewHolder.
     */
    private Context context;
    /**
     * Source of every row index and of rowCount and currentAccount; the adapter reads these on
     * each call and caches nothing.
     */
    final SettingsActivity fragment;

    public SettingsAdapter(SettingsActivity settingsActivity, Context context) {
        this.fragment = settingsActivity;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Any row index the fragment assigns at or beyond this count is never shown or bound.
        return this.fragment.rowCount;
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder viewHolder) {
        int adapterPosition = viewHolder.getAdapterPosition();
        // Header, section, empty and overscroll rows are absent from this list, so they report
        // false and are not selectable.
        return adapterPosition == this.fragment.textSizeRow || adapterPosition == this.fragment.maxPinnedDialogsRow || adapterPosition == this.fragment.helpRow || adapterPosition == this.fragment.notificationRow || adapterPosition == this.fragment.backgroundRow || adapterPosition == this.fragment.numberRow || adapterPosition == this.fragment.viewSettingsRow || adapterPosition == this.fragment.hiddenKeyRow || adapterPosition == this.fragment.lockListRow || adapterPosition == this.fragment.hiddenListRow || adapterPosition == this.fragment.sendLogsRow || adapterPosition == this.fragment.sendByEnterRow || adapterPosition == this.fragment.autoplayGifsRow || adapterPosition == this.fragment.privacyRow || adapterPosition == this.fragment.clearLogsRow || adapterPosition == this.fragment.autoSyncContactsRow || adapterPosition == this.fragment.blockAdsRow || adapterPosition == this.fragment.noEditRow || adapterPosition == this.fragment.profileCheckerRow || adapterPosition == this.fragment.noDeleteRow || adapterPosition == this.fragment.languageRow || adapterPosition == this.fragment.usernameRow || adapterPosition == this.fragment.switchBackendRow || adapterPosition == this.fragment.chatsSettingsRow || adapterPosition == this.fragment.tabsSettingsRow || adapterPosition == this.fragment.autoAnswerRow || adapterPosition == this.fragment.notificationSettingsRow || adapterPosition == this.fragment.cacheSettingsRow || adapterPosition == this.fragment.sortContactsRow || adapterPosition == this.fragment.importContactsRow || adapterPosition == this.fragment.saveToGalleryRow || adapterPosition == this.fragment.stickersRow || adapterPosition == this.fragment.raiseToSpeakRow || adapterPosition == this.fragment.privacyPolicyRow || adapterPosition == this.fragment.customTabsRow || adapterPosition == this.fragment.directShareRow || adapterPosition == this.fragment.versionRow || adapterPosition == this.fragment.emojiRow || adapterPosition == this.fragment.saveSettingsRow || adapterPosition == this.fragment.dataRow || adapterPosition == this.fragment.themeRow
                || adapterPosition == this.fragment.rowViewAnimations || adapterPosition == this.fragment.rowCleanup || adapterPosition == this.fragment.rowSaveSheet;
    }

    @Override
    public int getItemViewType(int i) {
        // Type 0 is a blank spacer. Checks run top to bottom, so a position equal to several row
        // fields takes the first type that matches.
        if (i == this.fragment.emptyRow || i == this.fragment.overscrollRow) {
            return 0;
        }
        // Type 1 is the shadow divider between sections.
        if (i == this.fragment.numberSectionRow || i == this.fragment.settingsSectionRow || i == this.fragment.plusSectionRow || i == this.fragment.supportSectionRow || i == this.fragment.messagesSectionRow || i == this.fragment.versionSectionRow) {
            return 1;
        }
        // Rows listed here get type 3, a two-line toggle cell; every other row falls through to
        // the checks below.
        if (!(i == this.fragment.autoSyncContactsRow || i == this.fragment.blockAdsRow || i == this.fragment.noEditRow || i == this.fragment.profileCheckerRow || i == this.fragment.noDeleteRow || i == this.fragment.sendByEnterRow || i == this.fragment.saveToGalleryRow || i == this.fragment.autoplayGifsRow || i == this.fragment.raiseToSpeakRow || i == this.fragment.customTabsRow || i == this.fragment.directShareRow || i == this.fragment.rowViewAnimations)) {
            // Rows listed here get type 2, a text row with an optional value.
            if (!(i == this.fragment.notificationRow || i == this.fragment.themeRow || i == this.fragment.backgroundRow || i == this.fragment.viewSettingsRow || i == this.fragment.saveSettingsRow || i == this.fragment.lockListRow || i == this.fragment.hiddenKeyRow || i == this.fragment.hiddenListRow || i == this.fragment.sendLogsRow || i == this.fragment.privacyRow || i == this.fragment.clearLogsRow || i == this.fragment.switchBackendRow || i == this.fragment.chatsSettingsRow || i == this.fragment.cacheSettingsRow || i == this.fragment.tabsSettingsRow || i == this.fragment.autoAnswerRow || i == this.fragment.notificationSettingsRow || i == this.fragment.importContactsRow || i == this.fragment.maxPinnedDialogsRow || i == this.fragment.textSizeRow || i == this.fragment.languageRow || i == this.fragment.sortContactsRow || i == this.fragment.stickersRow || i == this.fragment.privacyPolicyRow || i == this.fragment.emojiRow)) {
                if (i == this.fragment.dataRow) {
                    // dataRow is tested here ahead of the version and number checks.
                    return 2;
                }
                if (i == this.fragment.versionRow) {
                    // Type 5 is the version info cell, whose text is set when it is created rather
                    // than when it is bound.
                    return 5;
                }
                if (i == this.fragment.numberRow || i == this.fragment.usernameRow) {
                    // Type 6 shows an account detail under a caption.
                    return 6;
                }
                if (!(i == this.fragment.settingsHeaderRow || i == this.fragment.supportHeaderRow || i == this.fragment.generalHeaderRow || i == this.fragment.plusHeaderRow || i == this.fragment.messagesHeaderRow)) {
                    // helpRow, rowCleanup and rowSaveSheet are not listed above and reach type 2
                    // only through this fallback, which the type-2 branch of onBindViewHolder
                    // handles.
                    return 2;
                }
                // Type 4 is a section header; supportHeaderRow also gets this type.
                return 4;
            }
            return 2;
        }
        return 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Object[] args;
        // Dispatches on the holder's stored view type, then on the position. Types 1 and 5 need no
        // binding and fall to default.
        switch (viewHolder.getItemViewType()) {
            case 0:
                // The overscroll spacer is 88 dp, the same base offset ScrollOffsetListener adds
                // to extraHeight; every other spacer is 16 dp.
                if (i == this.fragment.overscrollRow) {
                    ((EmptyCell) viewHolder.itemView).setHeight(AndroidUtilities.dp(88.0f));
                    return;
                } else {
                    ((EmptyCell) viewHolder.itemView).setHeight(AndroidUtilities.dp(16.0f));
                    return;
                }
            // Each branch sets the label, and a value where one is shown, then returns;
            // setTextAndValue is used where a current setting is displayed.
            case 2:
                String value;
                // The cast holds because onCreateViewHolder always builds a TextSettingsCell for
                // type 2.
                TextSettingsCell textSettingsCell = (TextSettingsCell) viewHolder.itemView;
                String text;
                if (i == this.fragment.textSizeRow) {
                    // When the key is absent, the size defaults to 18 on tablets and 16 elsewhere;
                    // %d then turns, for example, 16 into "16".
                    int textSize = ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", 0).getInt("fons_size", AndroidUtilities.isTablet() ? 18 : 16);
                    text = LocaleController.getString("TextSize", R.string.TextSize);
                    args = new Object[]{Integer.valueOf(textSize)};
                    value = String.format("%d", args);
                    textSettingsCell.setTextAndValue(text, value, true);
                    return;
                } else if (i == this.fragment.languageRow) {
                    text = LocaleController.getString("Language", R.string.Language);
                    // Language and theme show names taken from LocaleController and Theme rather
                    // than from stored preferences.
                    value = LocaleController.getCurrentLanguageName();
                    textSettingsCell.setTextAndValue(text, value, true);
                    return;
                } else if (i == this.fragment.maxPinnedDialogsRow) {
                    // The pinned limit is read from the Notifications preferences rather than
                    // mainconfig and defaults to 15.
                    int pinnedCount = ApplicationLoader.applicationContext.getSharedPreferences("Notifications", 0).getInt("maxPinnedDialogsCount", 15);
                    text = LocaleController.getString("maxPinnedDialogsCount", R.string.maxPinnedDialogsCount);
                    args = new Object[]{Integer.valueOf(pinnedCount)};
                    value = String.format("%d", args);
                    textSettingsCell.setTextAndValue(text, value, true);
                    return;
                } else if (i == this.fragment.themeRow) {
                    text = LocaleController.getString("Theme", R.string.Theme);
                    value = Theme.getCurrentThemeName();
                    textSettingsCell.setTextAndValue(text, value, true);
                    return;
                } else if (i == this.fragment.notificationRow) {
                    textSettingsCell.setText(LocaleController.getString("NotificationsAndSounds", R.string.NotificationsAndSounds), true);
                    return;
                } else if (i == this.fragment.backgroundRow) {
                    textSettingsCell.setText(LocaleController.getString("ChatBackground", R.string.ChatBackground), true);
                    return;
                } else if (i == this.fragment.sendLogsRow) {
                    // Send Logs, Clear Logs and Switch Backend use fixed English labels instead of
                    // localized strings.
                    textSettingsCell.setText("Send Logs", true);
                    return;
                } else if (i == this.fragment.clearLogsRow) {
                    textSettingsCell.setText("Clear Logs", true);
                    return;
                } else if (i == this.fragment.viewSettingsRow) {
                    textSettingsCell.setText(LocaleController.getString("ViewSetting", R.string.ViewSetting), true);
                    return;
                } else if (i == this.fragment.sortContactsRow) {
                    // Stored index 0 shows Default and 1 shows FirstName. Any other value, such as
                    // 2, keeps the LastName label set just below.
                    int sortBy = ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", 0).getInt("sortContactsBy", 0);
                    text = LocaleController.getString("SortBy", R.string.SortBy);
                    int resId = R.string.LastName;
                    String str = "LastName";
                    if (sortBy == 0) {
                        resId = R.string.Default;
                        str = "Default";
                    } else if (sortBy == 1) {
                        resId = R.string.FirstName;
                        str = "FirstName";
                    }
                    textSettingsCell.setTextAndValue(text, LocaleController.getString(str, resId), true);
                    return;
                } else if (i == this.fragment.saveSettingsRow) {
                    textSettingsCell.setText(LocaleController.getString("SaveSettings", R.string.SaveSettings), true);
                    return;
                } else if (i == this.fragment.hiddenKeyRow) {
                    textSettingsCell.setText(LocaleController.getString("HiddenKey", R.string.HiddenKey), true);
                    return;
                } else if (i == this.fragment.hiddenListRow) {
                    textSettingsCell.setText(LocaleController.getString("ManagementHiddenList", R.string.ManagementHiddenList), true);
                    return;
                } else if (i == this.fragment.lockListRow) {
                    textSettingsCell.setText(LocaleController.getString("ManagementLockList", R.string.ManagementLockList), true);
                    return;
                } else if (i == this.fragment.privacyRow) {
                    textSettingsCell.setText(LocaleController.getString("PrivacySettings", R.string.PrivacySettings), true);
                    return;
                } else if (i == this.fragment.dataRow) {
                    textSettingsCell.setText(LocaleController.getString("DataSettings", R.string.DataSettings), true);
                    return;
                } else if (i == this.fragment.switchBackendRow) {
                    textSettingsCell.setText("Switch Backend", true);
                    return;
                } else if (i == this.fragment.chatsSettingsRow) {
                    textSettingsCell.setText(LocaleController.getString("ChatsSettings", R.string.ChatsSettings), true);
                    return;
                } else if (i == this.fragment.cacheSettingsRow) {
                    textSettingsCell.setText(LocaleController.getString("CacheSettings", R.string.CacheSettings), true);
                    return;
                } else if (i == this.fragment.tabsSettingsRow) {
                    textSettingsCell.setText(LocaleController.getString("TabsSetting", R.string.TabsSetting), true);
                    return;
                } else if (i == this.fragment.notificationSettingsRow) {
                    textSettingsCell.setText(LocaleController.getString("SettingNotficationSetting", R.string.SettingNotficationSetting), true);
                    return;
                } else if (i == this.fragment.autoAnswerRow) {
                    textSettingsCell.setText(LocaleController.getString("autoanserrText", R.string.autoanserrText), true);
                    return;
                } else if (i == this.fragment.importContactsRow) {
                    textSettingsCell.setText(LocaleController.getString("ImportContacts", R.string.ImportContacts), true);
                    return;
                } else if (i == this.fragment.stickersRow) {
                    textSettingsCell.setTextAndValue(LocaleController.getString("Stickers", R.string.Stickers), "", true);
                    return;
                } else if (i == this.fragment.privacyPolicyRow) {
                    textSettingsCell.setText(LocaleController.getString("PrivacyPolicy", R.string.PrivacyPolicy), true);
                    return;
                } else if (i == this.fragment.emojiRow) {
                    textSettingsCell.setText(LocaleController.getString("Emoji", R.string.Emoji), true);
                    return;
                } else if (i == this.fragment.helpRow) {
                    textSettingsCell.setText(LocaleController.getString("About", R.string.About), true);
                    return;
                } else if (i == this.fragment.rowCleanup) {
                    textSettingsCell.setText(LocaleController.getString("Cleanup", R.string.Cleanup), true);
                    return;
                } else if (i == this.fragment.rowSaveSheet) {
                    textSettingsCell.setText(LocaleController.getString("Save", R.string.Save), true);
                    return;
                } else {
                    // A type-2 position matching none of the branches returns without setting
                    // text, so a recycled cell keeps what it last showed.
                    return;
                }
            case 3:
                TextDetailCheckCell textDetailCheckCell = (TextDetailCheckCell) viewHolder.itemView;
                // Toggle states other than auto-sync, send by enter and animations are stored under
                // this preferences name.
                SharedPreferences sharedPreferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
                // This branch does not return, so the later checks still run; they match nothing
                // more only if row positions are distinct. The checked state comes from the
                // AppSettings field, not from preferences.
                if (i == this.fragment.autoSyncContactsRow) {
                    textDetailCheckCell.setTextAndCheck(LocaleController.getString("AutoSyncContacts", R.string.AutoSyncContacts), LocaleController.getString("AutoSyncContactsDetail", R.string.AutoSyncContactsDetail), AppSettings.autoSyncContacts, true);
                }
                String prefKey;
                // Both rows read mainconfig and show an empty detail line. send_by_enter defaults
                // to false and view_animations to true, because the default is the negation of
                // sendByEnter.
                if (i == this.fragment.sendByEnterRow || i == this.fragment.rowViewAnimations) {
                    boolean sendByEnter = i == this.fragment.sendByEnterRow;
                    boolean checked = ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", 0).getBoolean(sendByEnter ? "send_by_enter" : "view_animations", !sendByEnter);
                    textDetailCheckCell.setTextAndCheck(sendByEnter ? LocaleController.getString("SendByEnter", R.string.SendByEnter) : LocaleController.getString("ViewAnimations", R.string.ViewAnimations), "", checked, true);
                }
                if (i == this.fragment.blockAdsRow) {
                    text = LocaleController.getString("AddBlockTitle", R.string.AddBlockTitle);
                    String description = LocaleController.getString("AddBlockDes", R.string.AddBlockDes);
                    // Block ads and ProfileChecker default to on, while noDelleRow and noEditeRow
                    // default to off.
                    prefKey = "block_ads";
                    textDetailCheckCell.setTextAndCheck(text, description, sharedPreferences.getBoolean(prefKey, true), true);
                }
                if (i == this.fragment.noDeleteRow) {
                    textDetailCheckCell.setTextAndCheck(LocaleController.getString("noDelleRowTitle", R.string.noDelleRowTitle), LocaleController.getString("noDelleRowHelp", R.string.noDelleRowHelp), sharedPreferences.getBoolean("noDelleRow", false), true);
                }
                if (i == this.fragment.noEditRow) {
                    textDetailCheckCell.setTextAndCheck(LocaleController.getString("noEditeRowTitle", R.string.noEditeRowTitle), LocaleController.getString("noEditeRowDes", R.string.noEditeRowDes), sharedPreferences.getBoolean("noEditeRow", false), true);
                }
                if (i == this.fragment.profileCheckerRow) {
                    text = LocaleController.getString("ProfileCheckerRowTitle", R.string.ProfileCheckerRowTitle);
                    String checkerDescription = LocaleController.getString("ProfileCheckerRowDes", R.string.ProfileCheckerRowDes);
                    prefKey = "ProfileChecker";
                    textDetailCheckCell.setTextAndCheck(text, checkerDescription, sharedPreferences.getBoolean(prefKey, true), true);
                    return;
                }
                return;
            case 4:
                // settingsHeaderRow and generalHeaderRow share the SETTINGS title;
                // supportHeaderRow matches no branch and gets no text here.
                if (i == this.fragment.settingsHeaderRow || i == this.fragment.generalHeaderRow) {
                    ((HeaderCell) viewHolder.itemView).setText(LocaleController.getString("SETTINGS", R.string.SETTINGS));
                    return;
                } else if (i == this.fragment.messagesHeaderRow) {
                    ((HeaderCell) viewHolder.itemView).setText(LocaleController.getString("MessagesSettings", R.string.MessagesSettings));
                    return;
                } else if (i == this.fragment.plusHeaderRow) {
                    ((HeaderCell) viewHolder.itemView).setText(LocaleController.getString("PlusSettings", R.string.PlusSettings));
                    return;
                } else {
                    return;
                }
            case 6:
                TextDetailSettingsCell textDetailSettingsCell = (TextDetailSettingsCell) viewHolder.itemView;
                String label;
                if (i == this.fragment.numberRow) {
                    TLRPC.User currentUser = UserConfig.getInstance(this.fragment.currentAccount).getCurrentUser();
                    // The stored digits are prefixed with + before formatting. A missing user or
                    // empty phone shows NumberUnknown instead.
                    text = currentUser != null && currentUser.phone != null && currentUser.phone.length() != 0 ? PhoneFormat.getInstance().format("+" + currentUser.phone) : LocaleController.getString("NumberUnknown", R.string.NumberUnknown);
                    label = LocaleController.getString("Phone", R.string.Phone);
                    // The formatted number goes in the first argument and the Phone caption in the
                    // second.
                    textDetailSettingsCell.setTextAndValue(text, label, true);
                    return;
                } else if (i == this.fragment.usernameRow) {
                    TLRPC.User user = UserConfig.getInstance(this.fragment.currentAccount).getCurrentUser();
                    // A null user or a null or empty username shows UsernameEmpty; otherwise, for
                    // example, "user" is shown as "@user".
                    if (user == null || user.username == null || user.username.length() == 0) {
                        text = LocaleController.getString("UsernameEmpty", R.string.UsernameEmpty);
                    } else {
                        text = "@" + user.username;
                    }
                    label = LocaleController.getString("Username", R.string.Username);
                    textDetailSettingsCell.setTextAndValue(text, label, false);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Every type except 1, the section shadow, gets the theme's white window background when
        // created.
        switch (i) {
            case 0:
                view = new EmptyCell(this.context);
                view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                break;
            case 1:
                view = new ShadowSectionCell(this.context);
                break;
            case 2:
                view = new TextSettingsCell(this.context);
                view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                break;
            case 3:
                view = new TextDetailCheckCell(this.context);
                view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                break;
            case 4:
                view = new HeaderCell(this.context);
                view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                break;
            case 5:
                view = new TextInfoCell(this.context);
                view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                try {
                    // The version text is built once here from the installed package info; the
                    // bind step does nothing for type 5.
                    PackageInfo packageInfo = ApplicationLoader.applicationContext.getPackageManager().getPackageInfo(ApplicationLoader.applicationContext.getPackageName(), 0);
                    // For example, versionCode 12345 gives build 1234 and last digit 5, so the
                    // cell reads "v<name> (1234) universal".
                    int buildNumber = packageInfo.versionCode / 10;
                    // The last digit of the version code encodes the build's ABI
                    String abi = "";
                    switch (packageInfo.versionCode % 10) {
                        case 0:
                            abi = "arm";
                            break;
                        case 1:
                        case 3:
                            abi = "arm-v7a";
                            break;
                        case 2:
                        case 4:
                            abi = "x86";
                            break;
                        case 5:
                            abi = "universal";
                            break;
                        default:
                            // Digits 6 to 9 leave abi empty, so the formatted text ends with a
                            // space.
                            break;
                    }
                    ((TextInfoCell) view).setText(LocaleController.formatString("TelegramVersion", R.string.TelegramVersion, String.format(Locale.US, "v%s (%d) %s", packageInfo.versionName, Integer.valueOf(buildNumber), abi)));
                    break;
                } catch (Exception e) {
                    // If the package lookup fails, the error is logged and the cell is kept
                    // without version text.
                    FileLog.e(e);
                    break;
                }
            case 6:
                view = new TextDetailSettingsCell(this.context);
                view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                break;
            default:
                view = null;
                break;
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each cell spans the list's width and
        // sizes its height to content.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        // onBindViewHolder casts itemView back to the cell class chosen here, so types must map to
        // the same classes in both methods.
        return new RecyclerListView.Holder(view);
    }
}
