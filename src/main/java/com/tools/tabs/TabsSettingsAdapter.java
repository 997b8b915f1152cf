/*
 * Supplies the rows of a settings list for its fragment. Each position is matched against the
 * fragment's row-index fields and sorted into one of seven view types: header, toggle,
 * chosen-value row, text entry, shadow divider, number row or info note. Toggle and value rows
 * read their state from the SitoTg_sh preferences each time they are bound, and number rows read
 * static Theme fields, so shown values follow stored ones whenever the list redraws. The
 * fragment's row fields and nextTabId must be set before rows are requested, and getItemViewType
 * and getView must agree on each position's type.
 */
package com.tools.tabs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Adapters.BaseFragmentAdapter;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextBlockCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Cells.TextSettingsCell;

class TabsSettingsAdapter extends BaseFragmentAdapter {
    /**
     * Source of every row index and of the row count; the adapter only reads these fields, so rows
     * are added or reordered in the fragment.
     */
    final TabsSettingsFragment fragment;
    /**
     * Used only to build new cells; preference reads go through the application context instead.
     */
    private Context context;

    public TabsSettingsAdapter(TabsSettingsFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Returning false makes the list ask isEnabled for each position instead of treating every row
     * as clickable.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public int getCount() {
        // Positions run from 0 to nextTabId minus one, so a row field outside that range is never
        // requested and never drawn.
        return fragment.nextTabId;
    }

    @Override
    public Object getItem(int position) {
        // Rows have no backing objects; getView builds each one from its position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, and hasStableIds reports false, so the list does not use them to
        // track rows across changes.
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Types: 0 headers, 1 on/off toggles, 2 rows showing a chosen option, 3 plain text
        // entries, 5 numeric settings, 6 info notes, and 4 for everything else. The groups are
        // tested in order, so a position matching fields in two groups takes the earlier type.
        if (position == fragment.tabsHeaderRow || position == fragment.privacyHeaderRow || position == fragment.voiceChangerHeaderRow || position == fragment.tabsSettingsHeaderRow || position == fragment.secondTabsSettingsHeaderRow) {
            return 0;
        }
        if (position == fragment.confirmVoiceRow || position == fragment.swipeRowIndex || position == fragment.hideTabsRow || position == fragment.tabsCountersRow || position == fragment.doNotChangeHeaderRow || position == fragment.hideSelectedIndicatorRow || position == fragment.chatsTabsToBottomRow || position == fragment.infiniteTabsSwipeRow || position == fragment.disableTabsScrollingRow || position == fragment.tabTitlesModeRow || position == fragment.paintingRow || position == fragment.confirmStickerRow || position == fragment.shamsiRow || position == fragment.voiceChangerToggleRow || position == fragment.hideCameraRow || position == fragment.showGifAsVideoRow || position == fragment.notSendReadStateRow || position == fragment.hidenNumberRow || position == fragment.txtAnsweringRow || position == fragment.showExactMembersRow || position == fragment.rtlCountTypeRow) {
            return 1;
        }
        if (position == fragment.voiceChangerRow || position == fragment.ghostIconRow) {
            return 2;
        }
        if (position == fragment.openSubpageRow || position == fragment.setNewPasswordRow || position == fragment.managementPasswordRow || position == fragment.ghostModeSettingsRow) {
            return 3;
        }
        if (position == fragment.tabsHeightRow || position == fragment.tabsTextSizeRow) {
            return 5;
        }
        // Any position not named above falls to type 4, a bare shadow divider; this includes the
        // fragment's disabled rows and any new row field not added to these lists.
        return (position == fragment.hiddenHelpRow || position == fragment.gifAsVideoDetailRow || position == fragment.autoSyncDetailRow || position == fragment.swipeToReplyDetailRow) ? 6 : 4;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The casts below rely on the list recycling views per type: a recycled view handed in
        // came from a position of the same type, so each branch's cell class must stay in step
        // with getItemViewType.
        int viewType = this.getItemViewType(position);
        if (viewType == 0) {
            if (view == null) {
                view = new HeaderCell(this.context);
            }

            if (position == this.fragment.tabsHeaderRow) {
                ((HeaderCell) view).setText(LocaleController.getString("MessageNotifications", R.string.MessageNotifications));
            }

            if (position == this.fragment.privacyHeaderRow) {
                ((HeaderCell) view).setText(LocaleController.getString("Privacy", R.string.Privacy));
            }

            if (position == this.fragment.voiceChangerHeaderRow) {
                ((HeaderCell) view).setText(LocaleController.getString("voicechanger", R.string.voicechanger));
            }

            if (position == this.fragment.ghostIconRow) {
                ((HeaderCell) view).setText(LocaleController.getString("HiddenKeyRow", R.string.voicechanger));
            }

            if (position == this.fragment.tabsSettingsHeaderRow) {
                ((HeaderCell) view).setText(LocaleController.getString("TabsSetting", R.string.TabsSetting));
            }

            if (position == this.fragment.secondTabsSettingsHeaderRow) {
                ((HeaderCell) view).setText(LocaleController.getString("TabsSetting", R.string.TabsSetting));
            }
        }

        // Every field that getItemViewType maps to type 1 has its own test below; a toggle row
        // added there without one would keep the label and state of whatever cell was recycled
        // into it.
        if (viewType == 1) {
            if (view == null) {
                view = new TextCheckCell(this.context);
            }

            TextCheckCell checkCell = (TextCheckCell) view;
            // All rows share the "SitoTg_sh" preferences file.
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE);
            preferences.getBoolean("hideTabs", false);
            if (position == this.fragment.hideTabsRow) {
                // The third argument draws a divider under the row; the check state is read fresh
                // on every bind, and false is shown when the key was never stored.
                checkCell.setTextAndCheck(LocaleController.getString("HideTabs", R.string.HideTabs), preferences.getBoolean("hideTabs", false), true);
            }

            if (position == this.fragment.chatsTabsToBottomRow) {
                checkCell.setTextAndCheck(LocaleController.getString("TabsToBottom", R.string.TabsToBottom), preferences.getBoolean("chatsTabsToBottom", false), true);
            }

            if (position == this.fragment.disableTabsScrollingRow) {
                checkCell.setTextAndCheck(LocaleController.getString("DisableTabsScrolling", R.string.DisableTabsScrolling), preferences.getBoolean("disableTabsScrolling", false), true);
            }

            if (position == this.fragment.infiniteTabsSwipeRow) {
                // Unlike most toggles, an unset infiniteTabsSwipe shows as checked; SwipeRow,
                // PaintingRow, confirm_before_send_sticker, ShamsiRow,
                // hide_camera_in_attach_panel, show_gif_as_video and show_exact_members_and_views
                // likewise default to true.
                checkCell.setTextAndCheck(LocaleController.getString("InfiniteSwipe", R.string.InfiniteSwipe), preferences.getBoolean("infiniteTabsSwipe", true), true);
            }

            if (position == this.fragment.tabsCountersRow) {
                checkCell.setTextAndCheck(LocaleController.getString("HeaderTabCounterCountChats", R.string.HeaderTabCounterCountChats), preferences.getBoolean("tabsCountersCountChats", false), true);
            }

            if (position == this.fragment.hideSelectedIndicatorRow) {
                checkCell.setTextAndCheck(LocaleController.getString("HideSelectedTabIndicator", R.string.HideSelectedTabIndicator), preferences.getBoolean("hideSelectedTabIndicator", false), true);
            }

            if (position == this.fragment.doNotChangeHeaderRow) {
                checkCell.setTextAndCheck(LocaleController.getString("DoNotChangeHeaderTitle", R.string.DoNotChangeHeaderTitle), preferences.getBoolean("DoNotChangeHeaderTitle", false), true);
            }

            if (position == this.fragment.tabTitlesModeRow) {
                checkCell.setTextAndCheck(LocaleController.getString("ShowTabTitle", R.string.ShowTabTitle), preferences.getBoolean("tabTitlesMode", false), true);
            }

            if (position == this.fragment.confirmVoiceRow) {
                // The key read here, confirm_before_send_voice, differs from the row's field name;
                // the row shows whatever is stored under that key, or false when nothing is.
                checkCell.setTextAndCheck(LocaleController.getString("TaidSticker", R.string.TaidSticker), preferences.getBoolean("confirm_before_send_voice", false), true);
            }

            if (position == this.fragment.swipeRowIndex) {
                checkCell.setTextAndCheck(LocaleController.getString("SwipeToReply", R.string.SwipeToReply), preferences.getBoolean("SwipeRow", true), true);
            }

            if (position == this.fragment.paintingRow) {
                checkCell.setTextAndCheck(LocaleController.getString("drawing_feature", R.string.drawing_feature), preferences.getBoolean("PaintingRow", true), true);
            }

            if (position == this.fragment.confirmStickerRow) {
                checkCell.setTextAndCheck(LocaleController.getString("confirm_before_send_sticker", R.string.StickerDoneRow), preferences.getBoolean("confirm_before_send_sticker", true), true);
            }

            if (position == this.fragment.shamsiRow) {
                checkCell.setTextAndCheck(LocaleController.getString("ShamsiRow", R.string.ShamsiRow), preferences.getBoolean("ShamsiRow", true), true);
            }

            if (position == this.fragment.voiceChangerToggleRow) {
                checkCell.setTextAndCheck(LocaleController.getString("voice_changer", R.string.voice_changer), preferences.getBoolean("voice_changer", false), true);
            }

            if (position == this.fragment.hideCameraRow) {
                checkCell.setTextAndCheck(LocaleController.getString("HideCameraInAttachPanel", R.string.HideCameraInAttachPanel), preferences.getBoolean("hide_camera_in_attach_panel", true), true);
            }

            if (position == this.fragment.showGifAsVideoRow) {
                checkCell.setTextAndCheck(LocaleController.getString("ShowGifAsVideo", R.string.ShowGifAsVideo), preferences.getBoolean("show_gif_as_video", true), true);
            }

            if (position == this.fragment.notSendReadStateRow) {
                checkCell.setTextAndCheck(LocaleController.getString("not_send_read_state", R.string.HidenTypeRow), preferences.getBoolean("not_send_read_state", false), true);
            }

            if (position == this.fragment.showExactMembersRow) {
                checkCell.setTextAndCheck(LocaleController.getString("ShowExactMembersAndViews", R.string.ShowExactMembersAndViews), preferences.getBoolean("show_exact_members_and_views", true), true);
            }

            if (position == this.fragment.rtlCountTypeRow) {
                checkCell.setTextAndCheck(LocaleController.getString("rtlConutTypeRow", R.string.rtlConutTypeRow), preferences.getBoolean("rtlConutTypeRow", false), true);
            }

            if (position == this.fragment.txtAnsweringRow) {
                checkCell.setTextAndCheck(LocaleController.getString("txtanswering2", R.string.txtanswering2), preferences.getBoolean("txtanswering", false), true);
            }

            if (position == this.fragment.hidenNumberRow) {
                checkCell.setTextAndCheck(LocaleController.getString("hidenNumberRow", R.string.hidenNumberRow), preferences.getBoolean("hidenNumberRow", false), true);
            }
        } else if (viewType == 2) {
            if (view == null) {
                view = new TextDetailSettingsCell(this.context);
            }

            // Type 2 rows show a title with the name of the currently chosen option as their
            // value.
            TextDetailSettingsCell detailCell = (TextDetailSettingsCell) view;
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE);

            if (position == this.fragment.voiceChangerRow) {
                detailCell.setMultilineDetail(false);
                int voiceMode;
                if (position == this.fragment.voiceChangerRow) {
                    voiceMode = preferences.getInt("voicechanger", 0);
                } else {
                    voiceMode = 0;
                }

                String valueKey;
                int valueResId;
                // Maps the stored mode to its label: 0 to 4 select voicechanger1 to voicechanger5,
                // and any other value, negative or above 4, falls to voicechanger6. For example, a
                // stored 2 shows voicechanger3, and an unset key reads as 0 and shows
                // voicechanger1.
                if (voiceMode == 0) {
                    valueKey = "voicechanger1";
                    valueResId = R.string.voicechanger1;
                } else if (voiceMode == 1) {
                    valueKey = "voicechanger2";
                    valueResId = R.string.voicechanger2;
                } else if (voiceMode == 2) {
                    valueKey = "voicechanger3";
                    valueResId = R.string.voicechanger3;
                } else if (voiceMode == 3) {
                    valueKey = "voicechanger4";
                    valueResId = R.string.voicechanger4;
                } else if (voiceMode == 4) {
                    valueKey = "voicechanger5";
                    valueResId = R.string.voicechanger5;
                } else {
                    valueKey = "voicechanger6";
                    valueResId = R.string.voicechanger6;
                }
                String value = LocaleController.getString(valueKey, valueResId);
                // The row title is fixed; only the value text changes with the stored mode.
                detailCell.setTextAndValue(LocaleController.getString("PopupNotification1", R.string.PopupNotification1), value, true);
            }

            if (position == this.fragment.ghostIconRow) {
                detailCell.setMultilineDetail(false);
                int iconType;
                if (position == this.fragment.ghostIconRow) {
                    // An unset HiddenKeyRow reads as 2, so the row shows NewChatIcon until another
                    // value is stored.
                    iconType = preferences.getInt("HiddenKeyRow", 2);
                } else {
                    iconType = 0;
                }

                String valueKey;
                int valueResId;
                // 0 selects GhostIcon and 1 eyeIcon; 2 or any other value selects NewChatIcon.
                if (iconType == 0) {
                    valueKey = "GhostIcon";
                    valueResId = R.string.GhostIcon;
                } else if (iconType == 1) {
                    valueKey = "eyeIcon";
                    valueResId = R.string.eyeIcon;
                } else {
                    valueKey = "NewChatIcon";
                    valueResId = R.string.NewChatIcon;
                }

                String value = LocaleController.getString(valueKey, valueResId);
                detailCell.setTextAndValue(LocaleController.getString("KeyShowHidden", R.string.KeyShowHidden), value, true);
            }
        }

        if (viewType == 3) {
            if (view == null) {
                view = new TextBlockCell(this.context);
            }

            // These rows carry only a label with a divider below and show no stored value.
            TextBlockCell blockCell = (TextBlockCell) view;
            ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE);
            if (position == this.fragment.openSubpageRow) {
                blockCell.setText(LocaleController.getString("SortTabs", R.string.SortTabs), true);
            }

            if (position == this.fragment.setNewPasswordRow) {
                blockCell.setText(LocaleController.getString("SetNewPassword", R.string.SetNewPassword), true);
            }

            if (position == this.fragment.ghostModeSettingsRow) {
                blockCell.setText(LocaleController.getString("GhostModeSettings", R.string.GhostModeSettings), true);
            }

            if (position == this.fragment.managementPasswordRow) {
                blockCell.setText(LocaleController.getString("ManagementPassword", R.string.ManagementPassword), true);
                // Returning here gives the same view that the final return would.
                return view;
            }
        } else if (viewType == 4) {
            if (view == null) {
                // Dividers hold no data, so only a missing view is created and returned directly;
                // a recycled one is returned untouched at the end.
                return new ShadowSectionCell(this.context);
            }
        } else if (viewType == 5) {
            if (view == null) {
                view = new TextSettingsCell(this.context);
            }

            // Number rows read static Theme fields instead of preferences, so they show the values
            // currently in effect.
            TextSettingsCell settingsCell = (TextSettingsCell) view;
            if (view == null) {
                view = new ShadowSectionCell(this.context);
            }

            if (position == this.fragment.tabsHeightRow) {
                // String.format with %d uses the default locale, so the digits follow the device's
                // locale settings.
                settingsCell.setTextAndValue(LocaleController.getString("TabsHeight", R.string.TabsHeight), String.format("%d", Theme.plusTabsHeight), true);
            }

            if (position == this.fragment.tabsTextSizeRow) {
                settingsCell.setTextAndValue(LocaleController.getString("TabsTextSize", R.string.TabsTextSize), String.format("%d", Theme.plusTabsTextSize), true);
                return view;
            }
        } else if (viewType == 6) {
            if (view == null) {
                view = new TextInfoPrivacyCell(this.context);
                // The grey bottom-shadow background is applied only when a cell is created; a
                // recycled type-6 view is already such a cell and keeps it.
                view.setBackgroundDrawable(Theme.getThemedDrawable(this.context, R.drawable.greydivider_bottom, Theme.key_windowBackgroundGrayShadow));
            }

            // Each of the four fields mapped to type 6 gets its own explanatory text here.
            TextInfoPrivacyCell infoCell = (TextInfoPrivacyCell) view;
            if (position == this.fragment.hiddenHelpRow) {
                infoCell.setText(LocaleController.getString("HelpHidden", R.string.HelpHidden));
            }

            if (position == this.fragment.gifAsVideoDetailRow) {
                infoCell.setText(LocaleController.getString("ShowGifAsVideoDetail", R.string.ShowGifAsVideoDetail));
            }

            if (position == this.fragment.autoSyncDetailRow) {
                infoCell.setText(LocaleController.getString("AutoSyncContactsDetail", R.string.AutoSyncContactsDetail));
            }

            if (position == this.fragment.swipeToReplyDetailRow) {
                infoCell.setText(LocaleController.getString("SwipeToReplyDetail", R.string.SwipeToReplyDetail));
            }
        }

        // Headers, toggles, value rows and info notes all fall through to here with their bound
        // view.
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Has to cover every type that getItemViewType returns, 0 to 6, so the list keeps a
        // separate recycling pool for each.
        return 7;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty even when nextTabId is 0, so the list never swaps in an empty view.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only headers and the four disabled row fields are unclickable; every other position,
        // including dividers, info notes and positions named by no field, stays enabled.
        return position != this.fragment.tabsHeaderRow && position != this.fragment.privacyHeaderRow && position != this.fragment.voiceChangerHeaderRow && position != this.fragment.tabsSettingsHeaderRow && position != this.fragment.secondTabsSettingsHeaderRow && position != this.fragment.firstDisabledRow && position != this.fragment.secondDisabledRow && position != this.fragment.thirdDisabledRow && position != this.fragment.fourthDisabledRow;
    }
}
