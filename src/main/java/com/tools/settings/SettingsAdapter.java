/*
 * Supplies the rows of a ListView for NotificationSettingsFragment, mapping each position to a
 * cell by comparing it with the parent's row index fields. getCount takes the row total from the
 * parent's rowCounter. getItemViewType sorts positions into headers, preference toggles, a
 * left/center/right choice, numeric values, explanatory text, or by default a shadow divider, and
 * getView builds or reuses the matching cell and fills it. Toggle states and the choice are read
 * fresh from the "SitoTg_sh" shared preferences on every bind, and numeric values from static
 * Theme fields, so invalidating the list is enough to show changed settings.
 */
package com.tools.settings;

import android.app.Activity;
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
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Cells.TextSettingsCell;

class SettingsAdapter extends BaseFragmentAdapter {
    /**
     * Holds the row positions this adapter compares against; they must be set before the list
     * first asks for its count or views.
     */
    final NotificationSettingsFragment parent;

    /**
     * Used to construct new cells when the list offers no view to reuse.
     */
    private Context context;

    public SettingsAdapter(NotificationSettingsFragment parent, Context context) {
        this.parent = parent;
        this.context = context;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes ListView consult isEnabled per position instead of treating every
        // row as clickable.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header and shadow positions are excluded, so tapping them does nothing; every other
        // position is enabled, whatever type getItemViewType gives it.
        return
                position != parent.swipeRow &&
                position != parent.privacyHeaderRow &&
                position != parent.voiceChangerHeaderRow &&
                position != parent.notificationSettingsHeaderRow &&
                position != parent.otherSettingsHeaderRow &&
                position != parent.shadowRow1 &&
                position != parent.shadowRow2 &&
                position != parent.shadowRow3 &&
                position != parent.shadowRow4;
    }

    @Override
    public int getCount() {
        // Positions run from 0 to rowCounter - 1; for example, a counter of 30 gives items 0 to
        // 29, each matched against the row fields.
        return parent.rowCounter;
    }

    @Override
    public Object getItem(int i) {
        // Rows are bound by position alone, so no data object is exposed.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        // The id is just the position, so ids do not follow a row when the row layout changes,
        // which is what false reports here.
        return false;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The view type picks the cell class; ListView only hands back a recycled view made for
        // the same type, which is what makes the casts below hold.
        int type = getItemViewType(i);
        if (type == 0) {
            if (view == null) {
                view = new HeaderCell(context);
            }
            // These checks are separate ifs, not else-ifs, so if two row fields ever hold the same
            // position the last matching text is the one shown.
            if (i == parent.swipeRow) {
                ((HeaderCell) view).setText(LocaleController.getString("MessageNotifications", R.string.MessageNotifications));
            }
            if (i == parent.privacyHeaderRow) {
                ((HeaderCell) view).setText(LocaleController.getString("Privacy", R.string.Privacy));
            }
            if (i == parent.voiceChangerHeaderRow) {
                ((HeaderCell) view).setText(LocaleController.getString("voicechanger", R.string.voicechanger));
            }
            if (i == parent.rowCount) {
                ((HeaderCell) view).setText(LocaleController.getString("HiddenKeyRow", R.string.voicechanger));
            }
            if (i == parent.notificationSettingsHeaderRow) {
                ((HeaderCell) view).setText(LocaleController.getString("SettingNotficationSetting", R.string.SettingNotficationSetting));
            }
            if (i == parent.otherSettingsHeaderRow) {
                ((HeaderCell) view).setText(LocaleController.getString("SettingNotficationSetting", R.string.SettingNotficationSetting));
            }
        } else if (type == 1) {
            if (view == null) {
                view = new TextCheckCell(context);
            }
            TextCheckCell textCell = (TextCheckCell) view;
            // Preferences are reread on every bind, so a toggle shows whatever was last stored; an
            // unset key falls back to the default given for that row.
            SharedPreferences SettingsPrefs = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            boolean asSenButtonMode = SettingsPrefs.getBoolean("showTypingToast", false);
            if (i == parent.onlineToastRow) {
                // With no stored value this row is checked because its default is true, while the
                // onlyFav row below starts unchecked because its default is false.
                boolean enabled = SettingsPrefs.getBoolean("showOnlineToastNotificationRow", true);
                textCell.setTextAndCheck(LocaleController.getString("showOnlineToastNotificationRow", R.string.showOnlineToastNotificationRow), enabled, true);
            }
            if (i == parent.offlineToastRow) {
                boolean enabled = SettingsPrefs.getBoolean("showOfillineToastNotificationRow", true);
                textCell.setTextAndCheck(LocaleController.getString("showOfillineToastNotificationRow", R.string.showOfillineToastNotificationRow), enabled, true);
            }
            if (i == parent.recordingRoundRow) {
                boolean enabled = SettingsPrefs.getBoolean("showRecordingRoundRow", true);
                textCell.setTextAndCheck(LocaleController.getString("showRecordingRoundRow", R.string.showRecordingRoundRow), enabled, true);
            }
            if (i == parent.recordingAudioRow) {
                boolean enabled = SettingsPrefs.getBoolean("RecordingAudio", true);
                textCell.setTextAndCheck(LocaleController.getString("RecordingAudio", R.string.RecordingAudio), enabled, true);
            }
            if (i == parent.hidenTypeRow) {
                boolean enabled = SettingsPrefs.getBoolean("onlyFav", false);
                textCell.setTextAndCheck(LocaleController.getString("onlyFav", R.string.onlyFav), enabled, true);
            }
            if (i == parent.sendFileToastRow) {
                boolean enabled = SettingsPrefs.getBoolean("senFileToast", true);
                textCell.setTextAndCheck(LocaleController.getString("senFileToast", R.string.senFileToast), enabled, true);
            }
            if (i == parent.typingToastRow) {
                boolean enabled = SettingsPrefs.getBoolean("showTypingToast", true);
                textCell.setTextAndCheck(LocaleController.getString("showTypingToast", R.string.showTypingToast), enabled, true);
            }
            if (i == parent.voiceDoneRow) {
                boolean enabled = SettingsPrefs.getBoolean("ActiveNotification", false);
                textCell.setTextAndCheck(LocaleController.getString("ActiveNotification", R.string.ActiveNotification), enabled, true);
            }
            if (i == parent.spareRowT) {
                boolean enabled = SettingsPrefs.getBoolean("chatsTabsToBottom", false);
                textCell.setTextAndCheck(LocaleController.getString("TabsToBottom", R.string.TabsToBottom), enabled, true);
            }
            if (i == parent.spareRowU) {
                boolean enabled = SettingsPrefs.getBoolean("disableTabsScrolling", false);
                textCell.setTextAndCheck(LocaleController.getString("DisableTabsScrolling", R.string.DisableTabsScrolling), enabled, true);
            }
            if (i == parent.spareRowV) {
                boolean enabled = SettingsPrefs.getBoolean("infiniteTabsSwipe", true);
                textCell.setTextAndCheck(LocaleController.getString("InfiniteSwipe", R.string.InfiniteSwipe), enabled, true);
            }
            if (i == parent.spareRowW) {
                boolean enabled = SettingsPrefs.getBoolean("tabsCountersCountChats", false);
                textCell.setTextAndCheck(LocaleController.getString("HeaderTabCounterCountChats", R.string.HeaderTabCounterCountChats), enabled, true);
            }
            if (i == parent.spareRowX) {
                boolean enabled = SettingsPrefs.getBoolean("hideSelectedTabIndicator", false);
                textCell.setTextAndCheck(LocaleController.getString("HideSelectedTabIndicator", R.string.HideSelectedTabIndicator), enabled, true);
            }
            if (i == parent.spareRowY) {
                boolean enabled = SettingsPrefs.getBoolean("DoNotChangeHeaderTitle", false);
                textCell.setTextAndCheck(LocaleController.getString("DoNotChangeHeaderTitle", R.string.DoNotChangeHeaderTitle), enabled, true);
            }
            if (i == parent.channelCountTypeRow) {
                boolean enabled = SettingsPrefs.getBoolean("NotifInBottom", false);
                textCell.setTextAndCheck(LocaleController.getString("NotifInBottom", R.string.NotifInBottom), enabled, true);
            }
            if (i == parent.hiddenKeyRow) {
                boolean enabled = SettingsPrefs.getBoolean("confirm_before_send_voice", false);
                textCell.setTextAndCheck(LocaleController.getString("TaidSticker", R.string.TaidSticker), enabled, true);
            }
            // Each row reads its own key with its own default; here an unset "SwipeRow" key shows
            // the SwipeToReply toggle checked.
            if (i == parent.setPasswordRow) {
                boolean enabled = SettingsPrefs.getBoolean("SwipeRow", true);
                textCell.setTextAndCheck(LocaleController.getString("SwipeToReply", R.string.SwipeToReply), enabled, true);
            }
            if (i == parent.hiddenHelpRow) {
                boolean enabled = SettingsPrefs.getBoolean("PaintingRow", true);
                textCell.setTextAndCheck(LocaleController.getString("PaintingRow", R.string.drawing_feature), enabled, true);
            }
            if (i == parent.deleteHelpRow) {
                boolean enabled = SettingsPrefs.getBoolean("confirm_before_send_sticker", true);
                textCell.setTextAndCheck(LocaleController.getString("confirm_before_send_sticker", R.string.StickerDoneRow), enabled, true);
            }
            if (i == parent.editHelpRow) {
                boolean enabled = SettingsPrefs.getBoolean("ShamsiRow", true);
                textCell.setTextAndCheck(LocaleController.getString("ShamsiRow", R.string.ShamsiRow), enabled, true);
            }
            if (i == parent.allDialogsHeaderRow) {
                boolean enabled = SettingsPrefs.getBoolean("voice_changer", false);
                textCell.setTextAndCheck(LocaleController.getString("voice_changer", R.string.voice_changer), enabled, true);
            }
            if (i == parent.fontsRow) {
                boolean enabled = SettingsPrefs.getBoolean("hide_camera_in_attach_panel", true);
                textCell.setTextAndCheck(LocaleController.getString("HideCameraInAttachPanel", R.string.HideCameraInAttachPanel), enabled, true);
            }
            if (i == parent.messageNotificationsHeaderRow) {
                boolean enabled = SettingsPrefs.getBoolean("show_gif_as_video", true);
                textCell.setTextAndCheck(LocaleController.getString("ShowGifAsVideo", R.string.ShowGifAsVideo), enabled, true);
            }
            if (i == parent.allDialogsGroupHeaderRow) {
                boolean enabled = SettingsPrefs.getBoolean("not_send_read_state", false);
                textCell.setTextAndCheck(LocaleController.getString("not_send_read_state", R.string.HidenTypeRow), enabled, true);
            }
            if (i == parent.answeringRow) {
                boolean enabled = SettingsPrefs.getBoolean("show_exact_members_and_views", true);
                textCell.setTextAndCheck(LocaleController.getString("ShowExactMembersAndViews", R.string.ShowExactMembersAndViews), enabled, true);
            }
            if (i == parent.editTextRow) {
                boolean enabled = SettingsPrefs.getBoolean("rtlConutTypeRow", false);
                textCell.setTextAndCheck(LocaleController.getString("rtlConutTypeRow", R.string.rtlConutTypeRow), enabled, true);
            }
            if (i == parent.spareRowAc) {
                boolean enabled = SettingsPrefs.getBoolean("txtanswering", false);
                textCell.setTextAndCheck(LocaleController.getString("txtanswering2", R.string.txtanswering2), enabled, true);
            }
            if (i == parent.spacerRowG) {
                boolean enabled = SettingsPrefs.getBoolean("hidenNumberRow", false);
                textCell.setTextAndCheck(LocaleController.getString("hidenNumberRow", R.string.hidenNumberRow), enabled, true);
            }
        } else if (type == 2) {
            SharedPreferences SettingsPrefs = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            TextSettingsCell textCell;
            if (view == null) {
                textCell = new TextSettingsCell(context);
            } else {
                textCell = (TextSettingsCell) view;
            }
            if (i == parent.hiddenMenuRow) {
                textCell.setTag("oastNotificationPosition");
                // Stored value 0 maps to Left, 1 to Center, and anything else to Right; an unset
                // key reads as 1 and shows Center, while a stored 2 or -1 shows Right.
                int position = SettingsPrefs.getInt("oastNotificationPosition", 1);
                String value;
                if (position == 0) {
                    value = LocaleController.getString("Left", R.string.Left);
                } else if (position == 1) {
                    value = LocaleController.getString("Center", R.string.Center);
                } else {
                    value = LocaleController.getString("Right", R.string.Right);
                }
                textCell.setTextAndValue(LocaleController.getString("oastNotificationPosition", R.string.oastNotificationPosition), value, true);
            }
            // This branch returns textCell directly because a newly made cell was stored there
            // rather than in view.
            return textCell;
        } else if (type == 3) {
            if (view == null) {
                view = new TextBlockCell(context);
            }

            // Text-block rows show a single localized label and no value.
            TextBlockCell textCell = (TextBlockCell) view;
            ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            if (i == parent.spareRowQ) {
                textCell.setText(LocaleController.getString("SortTabs", R.string.SortTabs), true);
            }
            if (i == parent.spacerRowH) {
                textCell.setText(LocaleController.getString("SetNewPassword", R.string.SetNewPassword), true);
            }
            if (i == parent.spacerRowF) {
                textCell.setText(LocaleController.getString("GhostModeSettings", R.string.GhostModeSettings), true);
            }
            if (i == parent.spacerRowI) {
                textCell.setText(LocaleController.getString("ManagementPassword", R.string.ManagementPassword), true);
            }

        } else if (type == 4) {
            // A fresh shadow cell is built on every call instead of reusing view; this is also the
            // type for every position that no check in getItemViewType matches.
            view = new ShadowSectionCell(context);
            view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        } else if (type == 5) {
            if (view == null) {
                view = new TextSettingsCell(context);
            }
            // Numeric rows show a value taken from a static Theme field rather than from
            // preferences.
            TextSettingsCell textCell = (TextSettingsCell) view;
            if (view == null) {
                view = new ShadowSectionCell(context);
            }
            if (i == parent.spareRowR) {
                // The cast drops any fraction, so 12.7 shows as 12, and String.format uses the
                // default locale, so the digits follow that locale's numbering.
                int position = (int) Theme.plusTabsHeight;
                textCell.setTextAndValue(LocaleController.getString("TabsHeight", R.string.TabsHeight), String.format("%d", position), true);
            }
            if (i == parent.toastPaddingRow) {
                int position = (int) Theme.plusToastNotificationPadding;
                textCell.setTextAndValue(LocaleController.getString("NotificationPadding", R.string.NotificationPadding), String.format("%d", position), true);
            }
            if (i == parent.toastTextSizeRow) {
                int position = (int) Theme.plusToastNotificationSize;
                textCell.setTextAndValue(LocaleController.getString("SizeTextNotif", R.string.SizeTextNotif), String.format("%d", position), true);
            }
            if (i == parent.spacerRowS) {
                int position = (int) Theme.plusTabsTextSize;
                textCell.setTextAndValue(LocaleController.getString("TabsTextSize", R.string.TabsTextSize), String.format("%d", position), true);
            }
        } else if (type == 6) {
            if (view == null) {
                view = new TextInfoPrivacyCell(context);
                // The grey bottom-divider background is set only when the cell is created; a
                // reused cell keeps the one it already has.
                view.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider_bottom, Theme.key_windowBackgroundGrayShadow));
            }
            TextInfoPrivacyCell cell = (TextInfoPrivacyCell) view;
            // As in the other branches, a position matching none of these fields keeps whatever
            // text the reused cell last showed.
            if (i == parent.helpHiddenRow) {
                cell.setText(LocaleController.getString("HelpHidden", R.string.HelpHidden));
            }
            if (i == parent.gifAsVideoDetailRow) {
                cell.setText(LocaleController.getString("ShowGifAsVideoDetail", R.string.ShowGifAsVideoDetail));
            }
            if (i == parent.hiddenNumberRow) {
                cell.setText(LocaleController.getString("AutoSyncContactsDetail", R.string.AutoSyncContactsDetail));
            }
            if (i == parent.managePasswordRow) {
                cell.setText(LocaleController.getString("SwipeToReplyDetail", R.string.SwipeToReplyDetail));
            }
        }
        return view;
    }

    @Override
    public int getItemViewType(int i) {
        // Groups are tested in order and the first match wins, so a position that equals both a
        // header field and a toggle field is treated as a header.
        if (
                i == parent.swipeRow ||
                i == parent.privacyHeaderRow ||
                i == parent.voiceChangerHeaderRow ||
                i == parent.notificationSettingsHeaderRow ||
                i == parent.otherSettingsHeaderRow) {
            return 0;
        } else if (
                i == parent.hiddenKeyRow
                ||
                i == parent.setPasswordRow
                ||
                i == parent.voiceDoneRow
                ||
                i == parent.sendFileToastRow
                ||
                i == parent.hidenTypeRow
                ||
                i == parent.recordingAudioRow
                ||
                i == parent.recordingRoundRow
                ||
                i == parent.offlineToastRow
                ||
                i == parent.onlineToastRow
                ||
                i == parent.typingToastRow
                ||
                i == parent.spareRowW
                ||
                i == parent.spareRowY
                ||
                i == parent.spareRowX
                ||
                i == parent.spareRowT
                ||
                i == parent.spareRowV
                ||
                i == parent.spareRowU
                ||
                i == parent.channelCountTypeRow
                ||
                i == parent.hiddenHelpRow
                ||
                i == parent.deleteHelpRow
                ||
                i == parent.editHelpRow
                ||
                i == parent.allDialogsHeaderRow
                ||
                i == parent.fontsRow
                ||
                i == parent.messageNotificationsHeaderRow
                ||
                i == parent.allDialogsGroupHeaderRow
                ||
                i == parent.spacerRowG
                ||
                i == parent.spareRowAc
                ||
                i == parent.answeringRow
                ||
                i == parent.editTextRow) {
            return 1;
        } else if (
                i == parent.hiddenMenuRow) {
            // A new row needs its field checked both here and in the matching branch of getView;
            // if it is listed here alone, its cell appears but is never filled.
            return 2;
        } else if (
                i == parent.spareRowR
                ||
                i == parent.spacerRowS
                ||
                i == parent.toastPaddingRow
                ||
                i == parent.toastTextSizeRow) {
            return 5;
        } else if (
                i == parent.helpHiddenRow
                ||
                i == parent.gifAsVideoDetailRow
                ||
                i == parent.hiddenNumberRow
                ||
                i == parent.managePasswordRow) {
            return 6;
        } else {
            // Any position in none of the groups above lands here and is drawn as a shadow
            // divider.
            return 4;
        }
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires each type from getItemViewType to lie between 0 and this count minus
        // 1; the types returned are 0, 1, 2, 4, 5 and 6, all below 7.
        return 7;
    }

    @Override
    public boolean isEmpty() {
        // Always false, so ListView never switches to an empty view, even when the parent's count
        // is 0.
        return false;
    }
}
