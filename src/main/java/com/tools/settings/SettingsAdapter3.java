/*
 * Feeds the rows of ChatSettingsFragment's list: getItemViewType turns a position into a cell type
 * by comparing it with the fragment's row fields, and getView creates or recycles a cell of that
 * type and fills it. Switch states come either from the "SitoTg_sh" preferences, where every
 * boolean read defaults to true, or from cached fields on AppSettings and Theme that
 * SettingsItemClickListener updates after each tap. The keys and defaults read here must match the
 * ones that listener writes, or a switch would show a state other than the stored one. Positions
 * matching no row field render as shadow separators.
 */
package com.tools.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.tools.AppSettings;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Adapters.BaseFragmentAdapter;
import org.telegram.ui.Cells.EmptyCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailCheckCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Cells.TextSettingsCell;

class SettingsAdapter3 extends BaseFragmentAdapter {
    private Context context;
    /**
     * Source of the row indices compared in every method below and of rowCounter, the list length.
     */
    final ChatSettingsFragment fragment;

    public SettingsAdapter3(ChatSettingsFragment argFragment,Context argContext) {
        fragment = argFragment;
        context = argContext;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Five positions are not tappable: rowSpare, rowMessageHeader, rowConfirmSticker, rowShamsi
     * and rowVoiceChanger; every other position, shadow rows included, reports enabled.
     */
    @Override
    public boolean isEnabled(int i) {
        return !(i == fragment.rowSpare || i == fragment.rowMessageHeader || i == fragment.rowConfirmSticker || i == fragment.rowShamsi || i == fragment.rowVoiceChanger);
    }

    /**
     * Every row field must be below rowCounter to be shown; a field at or past it is never
     * requested.
     */
    @Override
    public int getCount() {
        return fragment.rowCounter;
    }

    /**
     * Rows carry no data object; callers work from the position alone.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    /**
     * The position doubles as the id, and hasStableIds reports false.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Cell type comes from getItemViewType; a non-null view is reused as is, which relies on
     * ListView only recycling views of the same type into a position.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        if (type == 0) {
            if (view == null) {
                view = new EmptyCell(context);
            }
        } else if (type == 1) {
            if (view == null) {
                view = new TextCheckCell(context);
            }
            TextCheckCell textCell = (TextCheckCell) view;
            // Default true, so the switch shows on until "ShamsiRow" has been stored as false.
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            if (i == fragment.rowSoundAlert) {
                textCell.setTextAndCheck(LocaleController.getString("ShamsiForAllLocales", R.string.ShamsiForAllLocales), preferences.getBoolean("ShamsiRow", true), true);
            }
        } else if (type == 2) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            TextSettingsCell textCell;
            if (view == null) {
                textCell = new TextSettingsCell(context);
            } else {
                textCell = (TextSettingsCell) view;
            }
            if (i == fragment.rowNotifications) {
                // With no stored "font_type" the value column shows the localized FontSample01
                // text.
                textCell.setTextAndValue(LocaleController.getString("Font", R.string.Font), preferences.getString("font_type", LocaleController.getString("FontSample01", R.string.FontSample01)), true);
            }
            return textCell;
        } else if (type == 3) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            TextDetailCheckCell textCell;
            if (view == null) {
                textCell = new TextDetailCheckCell(context);
            } else {
                textCell = (TextDetailCheckCell) view;
            }
            // These are separate ifs rather than else-if; with distinct row indices only one
            // matches and binds the recycled cell's text and state.
            if (i == fragment.rowTypingToast) {
                textCell.setTextAndCheck(LocaleController.getString("DontCloseLastChatOnJoinNewChat", R.string.DontCloseLastChatOnJoinNewChat), LocaleController.getString("DontCloseLastChatOnJoinNewChatDetail", R.string.DontCloseLastChatOnJoinNewChatDetail), preferences.getBoolean("donot_close_last_chat", true), true);
            }
            if (i == fragment.rowRecordingRound) {
                // State comes from the cached AppSettings.voiceChanger, not from preferences; the
                // click handler reloads AppSettings after writing, so a redraw shows the new
                // value.
                textCell.setTextAndCheck(LocaleController.getString("VoiceChanger", R.string.VoiceChanger), LocaleController.getString("VoiceChangerDetail", R.string.VoiceChangerDetail), AppSettings.voiceChanger, true);
            }
            if (i == fragment.rowRecordingAudio) {
                // Mirrors Theme.plusVerticalQuickBar, which the click handler flips in memory;
                // title and detail both use the verticalQuickBar string.
                textCell.setTextAndCheck(LocaleController.getString("verticalQuickBar", R.string.verticalQuickBar), LocaleController.getString("verticalQuickBar", R.string.verticalQuickBar), org.telegram.ui.ActionBar.Theme.plusVerticalQuickBar, true);
            }
            if (i == fragment.rowSendFileToast) {
                // Preference read with default true, the same default the click handler uses when
                // flipping "PaintingRow".
                textCell.setTextAndCheck(LocaleController.getString("DrawingFeature", R.string.DrawingFeature), LocaleController.getString("DrawingFeatureDetail", R.string.DrawingFeatureDetail), preferences.getBoolean("PaintingRow", true), true);
            }
            if (i == fragment.rowOnlyFavorites) {
                // Rows bound from AppSettings fields, like this one, depend on AppSettings.reload
                // having run after the last write.
                textCell.setTextAndCheck(LocaleController.getString("ShowGifAsVideo", R.string.ShowGifAsVideo), LocaleController.getString("ShowGifAsVideoDetail", R.string.ShowGifAsVideoDetail), AppSettings.showGifAsVideo, true);
            }
            if (i == fragment.rowNotifInBottom) {
                textCell.setTextAndCheck(LocaleController.getString("HideCameraInAttachPanel", R.string.HideCameraInAttachPanel), LocaleController.getString("HideCameraInAttachPanelDetail", R.string.HideCameraInAttachPanelDetail), preferences.getBoolean("hide_camera_in_attach_panel", true), true);

            }
            if (i == fragment.rowNotifPosition) {
                textCell.setTextAndCheck(LocaleController.getString("CopyTransmitterName", R.string.CopyTransmitterName), LocaleController.getString("CopyTransmitterNameDetail", R.string.CopyTransmitterNameDetail), AppSettings.copyTransmitterName, true);
            }
            if (i == fragment.rowNotifPadding) {
                // Preference-backed rows such as this one need no reload: each getView reads the
                // current stored value.
                textCell.setTextAndCheck(LocaleController.getString("ShowDateToast", R.string.ShowDateToast), LocaleController.getString("ShowDateToastDetail", R.string.ShowDateToastDetail), preferences.getBoolean("show_date_toast", true), true);
            }
            if (i == fragment.rowNotifTextSize) {
                textCell.setTextAndCheck(LocaleController.getString("UseFrontSpeakerOnProximitySensorTouched", R.string.UseFrontSpeakerOnProximitySensorTouched), LocaleController.getString("UseFrontSpeakerOnProximitySensorTouchedDetail", R.string.UseFrontSpeakerOnProximitySensorTouchedDetail), AppSettings.useFrontSpeakerOnSensor, true);
            }
            if (i == fragment.rowPrivacy) {
                textCell.setTextAndCheck(LocaleController.getString("ShowExactMembersAndViews", R.string.ShowExactMembersAndViews), LocaleController.getString("ShowExactMembersAndViewsDetail", R.string.ShowExactMembersAndViewsDetail), preferences.getBoolean("show_exact_members_and_views", true), true);
            }
            if (i == fragment.rowSwipeToReply) {
                textCell.setTextAndCheck(LocaleController.getString("ConfirmationBeforSendVoice", R.string.ConfirmationBeforSendVoice), LocaleController.getString("ConfirmationBeforSendVoiceDetail", R.string.ConfirmationBeforSendVoiceDetail), AppSettings.confirmBeforeSendVoice, true);
            }
            if (i == fragment.rowSwipeDetail) {
                textCell.setTextAndCheck(LocaleController.getString("ConfirmationBeforSendSticker", R.string.ConfirmationBeforSendSticker), LocaleController.getString("ConfirmationBeforSendStickerDetail", R.string.ConfirmationBeforSendStickerDetail), AppSettings.confirmBeforeSendSticker, true);

            }

            if (i == fragment.rowConfirmVoice) {
                textCell.setTextAndCheck(LocaleController.getString("DirectShareForMyMessages", R.string.DirectShareForMyMessages), LocaleController.getString("DirectShareForMyMessagesDetail", R.string.DirectShareForMyMessagesDetail), AppSettings.showDirectShareForMyMessages, true);

            }
            return textCell;
        } else if (type == 4) {
            if (view == null) {
                view = new ShadowSectionCell(context);
            }
        } else if (type == 5) {
            TextDetailSettingsCell textCell;
            if (view == null) {
                textCell = new TextDetailSettingsCell(context);
            } else {
                textCell = (TextDetailSettingsCell) view;
            }
            // Both avatar rows share this cell type; the row picks the preference key and the
            // title, and the stored int picks the value text.
            if (i == fragment.rowOnlineToast || i == fragment.rowOfflineToast) {
                textCell.setMultilineDetail(false);

                String name = null;
                String value = "";
                // Default 0, so a row never set shows Disabled; 1 shows OpenProfile and 2 shows
                // OpenProfilePhotos.
                int m = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).getInt(i == fragment.rowOnlineToast ? "touch_contact_avatar" : "touch_group_avatar", 0);
                if (i == fragment.rowOnlineToast) {
                    name = LocaleController.getString("TouchOnContactAvatar", R.string.TouchOnContactAvatar);
                } else {
                    name = LocaleController.getString("TouchOnGroupAvatar", R.string.TouchOnGroupAvatar);
                }
                if (m == 0) {
                    value = LocaleController.getString("Disabled", R.string.Disabled);
                } else if (m == 1) {
                    value = LocaleController.getString("OpenProfile", R.string.OpenProfile);
                } else if (m == 2) {
                    value = LocaleController.getString("OpenProfilePhotos", R.string.OpenProfilePhotos);
                } else {
                    return textCell;
                }

                textCell.setTextAndValue(name, value, true);

            }
            return textCell;
        } else if (type == 6) {
            if (view == null) {
                view = new TextInfoPrivacyCell(context);
                // The themed background is applied only when the cell is created; recycled cells
                // already carry it.
                view.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider_bottom, "windowBackgroundGrayShadow"));
            }
            TextInfoPrivacyCell cell = (TextInfoPrivacyCell) view;
        }
        return view;
    }

    /**
     * Tests run in a fixed order and the first match wins: rowSpare gives 0, rowSoundAlert 1,
     * rowNotifications 2, the check-detail rows 3, the avatar rows 5, anything else 4. For
     * example, a position equal to both rowSpare and rowTypingToast gets 0.
     */
    @Override
    public int getItemViewType(int i) {

        if (i == fragment.rowSpare) {
            return 0;
        }

        // text + check
        if (i == fragment.rowSoundAlert) {
            return 1;
        }

        // text
        if (i == fragment.rowNotifications) {
            return 2;
        }


        // check detail
        if (i == fragment.rowTypingToast || i == fragment.rowRecordingRound || i == fragment.rowRecordingAudio || i == fragment.rowSendFileToast || i == fragment.rowOnlyFavorites || i == fragment.rowNotifInBottom ||
                i == fragment.rowNotifPosition || i == fragment.rowNotifPadding || i == fragment.rowNotifTextSize || i == fragment.rowPrivacy || i == fragment.rowSwipeToReply
                || i == fragment.rowSwipeDetail || i == fragment.rowConfirmVoice) {
            return 3;
        }

        // text + detail value
        if (i == fragment.rowOnlineToast || i == fragment.rowOfflineToast) {
            return 5;
        }

        // shadow
        return 4;
    }

    /**
     * Must be greater than every type getItemViewType returns, which tops out at 5; 7 covers 0 to
     * 6 so ListView keeps one recycle pool per type.
     */
    @Override
    public int getViewTypeCount() {
        return 7;
    }

    /**
     * Reports non-empty regardless of rowCounter.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
