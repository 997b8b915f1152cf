/*
 * Backs a ListView of settings rows for TagSettingsFragment. Row positions live in the fragment's
 * row fields and rowCounter, so the fragment must set them before the list is drawn.
 * getItemViewType maps each position to a cell kind, and getView builds or reuses that cell and
 * fills it from the stored preferences or from static AppSettings fields. Any position that
 * matches no named row is drawn as a shadow section divider.
 */
package com.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.Global;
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

class TagSettingsAdapter extends BaseFragmentAdapter
{
    final TagSettingsFragment fragment;
	private Context context;

	public TagSettingsAdapter(final TagSettingsFragment holderFragment, Context ctx)
	{
		super();
        fragment = holderFragment;

		context = ctx;
	}

	public boolean areAllItemsEnabled()
	{
		return false;
	}

	public boolean isEnabled(int i)
	{
		// The empty row and the four shadow rows cannot be tapped; every other position, settings
		// or not, is enabled.
		return (i != fragment.emptyRow) && (i != fragment.firstShadowRow) && (i != fragment.secondShadowRow) && (i != fragment.thirdShadowRow) && (i != fragment.fourthShadowRow);
	}

	public int getCount()
	{
		// rowCounter is the total number of rows the fragment laid out.
		return fragment.rowCounter;
	}

	public Object getItem(int paramInt)
	{
		return null;
	}

	public long getItemId(int paramInt)
	{
		// The position serves as the id; since hasStableIds is false, ids are not relied on across
		// changes.
		return paramInt;
	}

	public int getItemViewType(int paramInt)
	{
		// Checks run in order and the first match wins, so if two row fields ever held the same
		// position the earlier check would decide the type.
		if (paramInt == fragment.emptyRow) return 0;

        if (paramInt == fragment.shamsiRow) return 1;

		if (paramInt == fragment.firstRow) return 2;

		if (paramInt == fragment.setPublicTagRow) return 2;

		if (paramInt == fragment.setPrivateLinkRow) return 2;

		if (paramInt == fragment.justRemoveTagRow) return 3;

		if (paramInt == fragment.publicTagRow) return 3;

		if (paramInt == fragment.privateLinkRow) return 3;

		if (paramInt == fragment.activeMainTagRow) return 3;

		if (paramInt == fragment.copyTransmitterNameRow) return 3;

		if (paramInt == fragment.showDateToastRow) return 3;

		if (paramInt == fragment.frontSpeakerRow) return 3;

		if (paramInt == fragment.showExactMembersRow) return 3;

		if (paramInt == fragment.confirmVoiceRow) return 3;

		if (paramInt == fragment.confirmStickerRow) return 3;

		if (paramInt == fragment.directShareRow) return 3;

		// Type 5 rows show a label with the current choice.
		if (paramInt == fragment.touchContactAvatarRow) return 5;

		if (paramInt == fragment.touchGroupAvatarRow) return 5;

		// Every other position, shadow rows included, becomes a ShadowSectionCell; for example a
		// new row field missing from this list would silently draw as a divider.
		return 4;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		int type = getItemViewType(paramInt);

        if (type == 0)
		{
			if (paramView == null) {
                paramView = new EmptyCell(context);
			}
			return paramView;
        } else if (type == 1) {

			if (paramView == null) {
				paramView = new TextCheckCell(context);
			}
			TextCheckCell textCell = (TextCheckCell) paramView;

			// The preference file is opened with mode 0, private to the app.
			SharedPreferences sharedPreferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
			// Defaults to true, so the switch shows as on until the user turns it off.
			boolean shamsiEnabled = sharedPreferences.getBoolean("ShamsiRow", true);

			if (paramInt == fragment.shamsiRow) {
                textCell.setTextAndCheck(LocaleController.getString("ShamsiForAllLocales", R.string.ShamsiForAllLocales), shamsiEnabled, true);
            }
        }
		else if (type == 2)
		{
			SharedPreferences sharedPreferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
			TextSettingsCell textCell;
			if (paramView == null) {
				textCell = new TextSettingsCell(context);
			} else {
				// The cast holds because the ListView only returns a recycled view that came from
				// the same item view type.
				textCell = (TextSettingsCell) paramView;
			}

			if (paramInt == fragment.firstRow)
			{
				// When no font was ever saved the stored default path is shown as the value.
				String font = sharedPreferences.getString("font_type", "fonts/iransans_ultra_light.ttf");
				// Only the font row draws a divider below it; the two tag rows pass false.
				textCell.setTextAndValue(LocaleController.getString("Font", R.string.Font), font, true);
			}

            if (paramInt == fragment.setPublicTagRow)
			{
				// With nothing saved the value shown is "@" followed by Global.channel.
				String savedTag = sharedPreferences.getString("MySavedTag", "@" + Global.channel);
				textCell.setTextAndValue(LocaleController.getString("MySavedTag", R.string.MySavedTag), savedTag, false);
			}

            if (paramInt == fragment.setPrivateLinkRow)
			{
				String savedLink = sharedPreferences.getString("MySavedPublicTag", "https://telegram.me/joinchat/ExampleInviteLink");
				textCell.setTextAndValue(LocaleController.getString("MySavedPublicTag", R.string.MySavedPublicTag), savedLink, false);
			}

			return textCell;

        } else if (type == 3) {

			SharedPreferences sharedPreferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
			TextDetailCheckCell textCell;
			if (paramView == null) {
				textCell = new TextDetailCheckCell(context);
			} else {
				textCell = (TextDetailCheckCell) paramView;
			}

			// Each row reads its own preference key; just_remove_tag defaults to true, while the
			// other preference-backed switches here default to false.
			if (paramInt == fragment.justRemoveTagRow)
			{
				textCell.setTextAndCheck(LocaleController.getString("JustRemoveTag", R.string.JustRemoveTag), LocaleController.getString("JustRemoveTagHelp", R.string.JustRemoveTagHelp), sharedPreferences.getBoolean("just_remove_tag", true), true);
			}

            if (paramInt == fragment.publicTagRow)
			{
				textCell.setTextAndCheck(LocaleController.getString("PublicTag", R.string.PublicTag), LocaleController.getString("PublicTagDetail", R.string.PublicTagDetail), sharedPreferences.getBoolean("PublicTag", false), true);
			}
            if (paramInt == fragment.privateLinkRow)
			{
				textCell.setTextAndCheck(LocaleController.getString("PrivateLink", R.string.PrivateLink), LocaleController.getString("PrivateLinkDetail", R.string.PrivateLinkDetail), sharedPreferences.getBoolean("PrivateLink", false), true);
			}
            if (paramInt == fragment.activeMainTagRow)
			{
				textCell.setTextAndCheck(LocaleController.getString("ActiveMainTag", R.string.ActiveMainTag), LocaleController.getString("ActiveMainTagDetail", R.string.ActiveMainTagDetail), sharedPreferences.getBoolean("ActiveMainTag", false), true);
			}

            if (paramInt == fragment.copyTransmitterNameRow)
			{
				// Unlike most rows, this state comes from the in-memory AppSettings field rather
				// than from preferences.
				textCell.setTextAndCheck(LocaleController.getString("CopyTransmitterName", R.string.Disabled), LocaleController.getString("CopyTransmitterNameDetail", R.string.Disabled), AppSettings.copyTransmitterName, true);
			}

            if (paramInt == fragment.showDateToastRow)
			{
				// This row and the next three read static AppSettings fields, not
				// SharedPreferences.
				textCell.setTextAndCheck(LocaleController.getString("ShowDateToast", R.string.ShowDateToast), LocaleController.getString("ShowDateToastDetail", R.string.ShowDateToastDetail), AppSettings.showDateToast, true);
			}

			if (paramInt == fragment.frontSpeakerRow)
			{
				textCell.setTextAndCheck(LocaleController.getString("UseFrontSpeakerOnProximitySensorTouched", R.string.UseFrontSpeakerOnProximitySensorTouched), LocaleController.getString("UseFrontSpeakerOnProximitySensorTouchedDetail", R.string.UseFrontSpeakerOnProximitySensorTouchedDetail), AppSettings.useFrontSpeakerOnSensor, true);
			}

			if (paramInt == fragment.showExactMembersRow)
			{
				textCell.setTextAndCheck(LocaleController.getString("ShowExactMembersAndViews", R.string.ShowExactMembersAndViews), LocaleController.getString("ShowExactMembersAndViewsDetail", R.string.ShowExactMembersAndViewsDetail), AppSettings.showExactMembersAndViews, true);
			}

			if (paramInt == fragment.confirmVoiceRow)
			{
				textCell.setTextAndCheck(LocaleController.getString("ConfirmationBeforSendVoice", R.string.ConfirmationBeforSendVoice), LocaleController.getString("ConfirmationBeforSendVoiceDetail", R.string.ConfirmationBeforSendVoiceDetail), AppSettings.confirmBeforeSendVoice, true);
			}

            if (paramInt == fragment.confirmStickerRow)
			{
				textCell.setTextAndCheck(LocaleController.getString("ConfirmationBeforSendSticker", R.string.ConfirmationBeforSendSticker), LocaleController.getString("ConfirmationBeforSendStickerDetail", R.string.ConfirmationBeforSendStickerDetail), AppSettings.confirmBeforeSendSticker, true);
			}

            if (paramInt == fragment.directShareRow)
			{
				textCell.setTextAndCheck(LocaleController.getString("DirectShareForMyMessages", R.string.Disabled), LocaleController.getString("DirectShareForMyMessagesDetail", R.string.Disabled), AppSettings.showDirectShareForMyMessages, true);
			}

            // Every type 3 position is named above, so every cell returned here has had its text
            // and check set.
            return textCell;
        } else if (type == 4) {
            // The new divider cell is returned by the final return below the chain; a reused view
            // is passed back unchanged.
            if (paramView == null)
			{
                paramView = new ShadowSectionCell(context);
            }


        } else if (type == 5) {
			TextDetailSettingsCell textCell;
			if (paramView == null) {
				textCell = new TextDetailSettingsCell(context);
			} else {
				textCell = (TextDetailSettingsCell) paramView;
			}

			if ((paramInt == fragment.touchContactAvatarRow) || (paramInt == fragment.touchGroupAvatarRow))
			{

				// The detail text is kept to a single line.
				textCell.setMultilineDetail(false);
				SharedPreferences sharedPreferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
				// The key depends on the row; a missing value reads as 0, which shows the Disabled
				// label.
				int value = sharedPreferences.getInt(paramInt == fragment.touchContactAvatarRow ? "touch_contact_avatar" : "touch_group_avatar", 0);

				String val;

				switch (value)
				{
					case 1:
						val = LocaleController.getString("OpenProfile", R.string.Disabled);
						break;

					case 2:
						val = LocaleController.getString("OpenProfilePhotos", R.string.Disabled);
						break;

					case 0:
						val = LocaleController.getString("Disabled", R.string.Disabled);
						break;

					default:
						// unknown stored value: leave the cell as it is
						return textCell;
				}

				// The title key also depends on the row, so both avatar rows share this branch.
				textCell.setTextAndValue(LocaleController.getString(paramInt == fragment.touchContactAvatarRow ? "TouchOnContactAvatar" : "TouchOnGroupAvatar", R.string.Disabled), val, true);
			}


            return textCell;
        } else if (type == 6) {
            // As with type 4, a newly built cell is returned through the final return, with the
            // themed bottom-divider background applied only when first made.
            if (paramView == null)
			{
                TextInfoPrivacyCell textCell = new TextInfoPrivacyCell(context);
                paramView = textCell;
                paramView.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider_bottom, "windowBackgroundGrayShadow"));
            }

        }
		return paramView;
	}

	public int getViewTypeCount()
	{
        // ListView requires every value from getItemViewType to be below this count; types 0 to 6
        // fit.
        return 7;
	}

	public boolean hasStableIds()
	{
		return false;
	}

	public boolean isEmpty()
	{
		// The list is never reported empty, even when rowCounter is 0, so any empty view set on
		// the list stays hidden.
		return false;
	}
}
