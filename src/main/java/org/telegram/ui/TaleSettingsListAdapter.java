/*
 * Binds the rows of the TaleSettingsActivity settings list to views. The owner activity holds
 * rowCount and one index field per row, and this adapter compares each position against those
 * fields. getItemViewType uses them to pick one of seven cell kinds, and getView then builds or
 * reuses that cell and fills in its text. Switch rows and the two choice rows read their current
 * values from the "SitoTg_sh" shared preferences on every bind. The edit box reads and writes its
 * text through PasscodeStore, and that is the only place this adapter writes anything back.
 */
package org.telegram.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.tools.settings2.PasscodeStore;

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
import org.telegram.ui.Components.Paint.Views.EditTextOutline;

/**
 * Keeps no row numbers of its own: each index is read from the owner at the moment of the call, so
 * after the owner renumbers its rows, redrawing the list is enough for this adapter to follow.
 */
class TaleSettingsListAdapter extends BaseFragmentAdapter {
    /**
     * Source of every row index and of rowCount; the adapter reads these fields but never assigns
     * them.
     */
    final TaleSettingsActivity owner;
    /**
     * Used to build new cells and, for the edit box, to read the screen density.
     */
    private Context mContext;

    public TaleSettingsListAdapter(final TaleSettingsActivity owner, final Context mContext) {
        this.owner = owner;
        this.mContext = mContext;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(final int position) {
        return position != owner.messageSectionRow && position != this.owner.securitySectionRow && position != this.owner.groupSectionRow && position != owner.setNewRowTheme && position != owner.AnswerMachineRow && position != owner.empty01 && position != owner.empty02 && position != owner.empty03 && position != owner.empty04 && position != owner.empty05;
    }

    @Override
    public int getCount() {
        return owner.rowCount;
    }

    @Override
    public Object getItem(final int i) {
        return null;
    }

    @Override
    public long getItemId(final int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(final int i, View convertView, final ViewGroup viewGroup) {
        // Computed once so the chain below and the recycling pools agree on the cell kind for this
        // position.
        final int itemViewType = this.getItemViewType(i);
        if (itemViewType == 0) {
            if (convertView == null) {
                convertView = new HeaderCell(this.mContext);
            }
            // Header rows get their title from the position; the type-0 branch sets no other
            // state, so a reused header only needs its text replaced.
            if (i == this.owner.messageSectionRow) {
                ((HeaderCell)convertView).setText(LocaleController.getString("MessageNotifications", R.string.MessageNotifications));
            }
            if (i == this.owner.securitySectionRow) {
                ((HeaderCell)convertView).setText(LocaleController.getString("securitylist", R.string.securitylist));
            }
            if (i == this.owner.groupSectionRow) {
                ((HeaderCell)convertView).setText(LocaleController.getString("voicechanger", R.string.voicechanger));
            }
            if (i == this.owner.HiddenKeyRow) {
                ((HeaderCell)convertView).setText(LocaleController.getString("HiddenKeyRow", R.string.voicechanger));
            }
            if (i == this.owner.setNewRowTheme) {
                ((HeaderCell) convertView).setText(LocaleController.getString("alldialogsd", R.string.alldialogsd));
            }
            if (i == this.owner.AnswerMachineRow) {
                ((HeaderCell) convertView).setText(LocaleController.getString("alldialogsg", R.string.alldialogsg));
            }
        }
        if (itemViewType == 1) {
            if (convertView == null) {
                convertView = new TextCheckCell(this.mContext);
            }
            // This cast holds because type 1 views are only ever created here as TextCheckCell,
            // and recycling keeps views within their type.
            final TextCheckCell textCheckCell = (TextCheckCell)convertView;
            // The file is private to the app. Each switch reads its own key with its
            // own default, and the key is not always the row's name. For example,
            // ProfileCheckerRow reads "ProfileChecker" and ActiveAnswer reads "txtanswering". A
            // switch that has never been toggled shows its default.
            final SharedPreferences sharedPreferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE);
            // The third argument of setTextAndCheck asks for a divider below the row; every switch
            // passes true except HiddeMenuRow.
            if (i == this.owner.VoiceDoneRow) {
                textCheckCell.setTextAndCheck(LocaleController.getString("TaidSticker", R.string.TaidSticker), sharedPreferences.getBoolean("VoiceDoneRow", true), true);
            }
            if (i == this.owner.PaintingRow) {
                textCheckCell.setTextAndCheck(LocaleController.getString("PaintingRow", R.string.rtlConutTypeRow), sharedPreferences.getBoolean("PaintingRow", true), true);
            }
            if (i == this.owner.ProfileCheckerRow) {
                textCheckCell.setTextAndCheck(LocaleController.getString("ProfileCheckerRow", R.string.ProfileCheckerRow), sharedPreferences.getBoolean("ProfileChecker", true), true);
            }
            if (i == this.owner.SwipeRow) {
                textCheckCell.setTextAndCheck(LocaleController.getString("SwipeToReply", R.string.SwipeToReply), sharedPreferences.getBoolean("SwipeRow", true), true);
            }
            if (i == this.owner.StickerDoneRow) {
                textCheckCell.setTextAndCheck(LocaleController.getString("StickerDoneRow", R.string.StickerDoneRow), sharedPreferences.getBoolean("StickerDoneRow", false), true);
            }
            if (i == this.owner.ShamsiRow) {
                textCheckCell.setTextAndCheck(LocaleController.getString("ShamsiRow", R.string.ShamsiRow), sharedPreferences.getBoolean("ShamsiRow", true), true);
            }
            if (i == this.owner.HidenTypeRow) {
                textCheckCell.setTextAndCheck(LocaleController.getString("HidenTypeRow", R.string.HidenTypeRow), sharedPreferences.getBoolean("HidenTypeRow", false), true);
            }
            if (i == this.owner.channelConutTypeRow) {
                textCheckCell.setTextAndCheck(LocaleController.getString("channelConutTypeRow", R.string.channelConutTypeRow), sharedPreferences.getBoolean("channelConutTypeRow", true), true);
            }
            if (i == this.owner.HiddeMenuRow) {
                // HiddeMenuRow is drawn without a divider below it and is off until it is first
                // set.
                textCheckCell.setTextAndCheck(LocaleController.getString("HiddeMenuRow", R.string.rtlConutTypeRow), sharedPreferences.getBoolean("HiddeMenuRow", false), false);
            }
            if (i == this.owner.rtlConutTypeRow) {
                textCheckCell.setTextAndCheck(LocaleController.getString("rtlConutTypeRow", R.string.rtlConutTypeRow), sharedPreferences.getBoolean("rtlConutTypeRow", false), true);
            }
            if (i == this.owner.ActiveAnswer) {
                textCheckCell.setTextAndCheck(LocaleController.getString("txtanswering2", R.string.txtanswering2), sharedPreferences.getBoolean("txtanswering", false), true);
            }
            if (i == this.owner.hidenNumberRow) {
                textCheckCell.setTextAndCheck(LocaleController.getString("hidenNumberRow", R.string.hidenNumberRow), sharedPreferences.getBoolean("hidenNumberRow", false), true);
            }
            if (i == this.owner.noAddeRow) {
                textCheckCell.setTextAndCheck(LocaleController.getString("AddBlockTitle", R.string.AddBlockTitle), sharedPreferences.getBoolean("noAddeRow", true), true);
            }
            if (i == this.owner.noDelleRow) {
                textCheckCell.setTextAndCheck(LocaleController.getString("noDell", R.string.noDell), sharedPreferences.getBoolean("noDelleRow", false), true);
            }
            if (i == this.owner.noEditeRow) {
                textCheckCell.setTextAndCheck(LocaleController.getString("EditShow", R.string.EditShow), sharedPreferences.getBoolean("noEditeRow", false), true);
            }
        }
        else if (itemViewType == 2) {
            if (convertView == null) {
                convertView = new TextDetailSettingsCell(this.mContext);
            }
            // Type 2 rows show a title on one line and the current choice as a detail value
            // beneath it.
            final TextDetailSettingsCell textDetailSettingsCell = (TextDetailSettingsCell)convertView;
            final SharedPreferences sharedPreferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE);
            if (i == this.owner.groupPopupNotificationRow) {
                // Keeps the detail to a single line, so a long translated choice label does not
                // change the row height.
                textDetailSettingsCell.setMultilineDetail(false);
                // The inner test repeats the outer one, so voiceChanger is always read from the
                // "voicechanger" preference.
                int voiceChanger;
                if (i == this.owner.groupPopupNotificationRow) {
                    voiceChanger = sharedPreferences.getInt("voicechanger", 0);
                }
                else {
                    voiceChanger = 0;
                }
                int labelId;
                String labelKey;
                // Stored values 0 through 4 select labels voicechanger1 through voicechanger5; any
                // other value, negative or 5 and up, falls to voicechanger6. For example, a stored
                // 3 shows "voicechanger4".
                if (voiceChanger == 0) {
                    labelId = R.string.voicechanger1;
                    labelKey = "voicechanger1";
                }
                else if (voiceChanger == 1) {
                    labelId = R.string.voicechanger2;
                    labelKey = "voicechanger2";
                }
                else if (voiceChanger == 2) {
                    labelId = R.string.voicechanger3;
                    labelKey = "voicechanger3";
                }
                else if (voiceChanger == 3) {
                    labelId = R.string.voicechanger4;
                    labelKey = "voicechanger4";
                }
                else if (voiceChanger == 4) {
                    labelId = R.string.voicechanger5;
                    labelKey = "voicechanger5";
                }
                else {
                    labelId = R.string.voicechanger6;
                    labelKey = "voicechanger6";
                }
                // The label is looked up by key and resource id, so it follows the current app
                // language each time the row is bound.
                final String label = LocaleController.getString(labelKey, labelId);
                textDetailSettingsCell.setTextAndValue(LocaleController.getString("PopupNotification1", R.string.PopupNotification1), label, true);
            }
            // The same pattern as the voice changer row, with two outcomes: 0 shows eyeIcon and
            // any other value shows NewChatIcon, so stored 1 and stored -1 both show NewChatIcon.
            if (i == this.owner.HiddenKeyRow) {
                textDetailSettingsCell.setMultilineDetail(false);
                int hiddenKey;
                if (i == this.owner.HiddenKeyRow) {
                    hiddenKey = sharedPreferences.getInt("HiddenKeyRow", 0);
                }
                else {
                    hiddenKey = 0;
                }
                int labelId;
                String labelKey;
                if (hiddenKey == 0) {
                    labelId = R.string.eyeIcon;
                    labelKey = "eyeIcon";
                }
                else {
                    labelKey = "NewChatIcon";
                    labelId = R.string.NewChatIcon;
                }
                final String label = LocaleController.getString(labelKey, labelId);
                textDetailSettingsCell.setTextAndValue(LocaleController.getString("KeyShowHidden", R.string.KeyShowHidden), label, true);
            }
        }
        // Type 3 rows show one line of text with no value; the second argument of setText asks for
        // a divider.
        if (itemViewType == 3) {
            if (convertView == null) {
                convertView = new TextBlockCell(this.mContext);
            }
            final TextBlockCell textBlockCell = (TextBlockCell)convertView;
           ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE);
            if (i == this.owner.setFontSelect) {
                textBlockCell.setText(LocaleController.getString("MeFontsDialogs", R.string.MeFontsDialogs), true);
            }
             if (i == this.owner.TabSetting) {
                textBlockCell.setText(LocaleController.getString("TabSettings", R.string.TabSettings), true);
            }
             if (i == this.owner.niceWriterSetting) {
                textBlockCell.setText(LocaleController.getString("NiceWriter", R.string.NiceWriter), true);
            }
           if (i == this.owner.ChanneleManager) {
                textBlockCell.setText(LocaleController.getString("ChannelManagement", R.string.ChannelManagement), true);
            }
            if (i == this.owner.NotificationToastRow){
                textBlockCell.setText(LocaleController.getString("NotficationSetting", R.string.NotficationSetting), true);
            }
            if (i == this.owner.setNewPasswordRow) {
                textBlockCell.setText(LocaleController.getString("SetNewPassword", R.string.SetNewPassword), true);
            }
            if (i == this.owner.listSecurityRow) {
                textBlockCell.setText(LocaleController.getString("ManagementPassword", R.string.ManagementPassword), true);
            }
        }
        else if (itemViewType == 4) {
            // A shadow cell carries no text, so a recycled one is returned unchanged.
            if (convertView == null) {
                convertView = new ShadowSectionCell(this.mContext);
            }
        }
        else if (itemViewType == 5){
            // getItemViewType gives type 5 only to owner.EditBox, and the view is built and bound
            // only for that position.
            if (i == this.owner.EditBox) {
                boolean created = convertView == null;
                if (created) {
                    convertView = new EditTextOutline(mContext);
                }

                EditTextOutline editText = (EditTextOutline) convertView;
                // Converts 10 dp to pixels for the side padding: at density 2.0 this gives 20 px
                // on the left and right. The top and bottom use a raw 5 px.
                int padding = (int) (10 * mContext.getResources().getDisplayMetrics().density);
                editText.setPadding(padding, 5, padding, 5);
                // The field starts out filled with the stored answer, so what is shown reflects
                // the stored value when the row is bound.
                editText.setText(PasscodeStore.getAnsweringMachineAnswer());
                // The watcher is attached once, to a new field; a recycled field already has it.
                if (created) editText.addTextChangedListener(new TextWatcher() {
                    // This callback and the next one are empty because only the finished text
                    // matters.
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit stores the full current text at once, with no separate save
                        // step. When a recycled field is rebound, the setText call above also
                        // reaches this method and writes the stored answer back unchanged.
                        PasscodeStore.setAnsweringMachineAnswer(s.toString());
                    }
                });

            }


        }
        else if (itemViewType == 6){




            // Help rows are drawn as grey info text with a bottom-shadow background, and the
            // background is set only when the cell is first created.
            if (convertView == null) {
                convertView = new TextInfoPrivacyCell(mContext);
                convertView.setBackgroundDrawable(Theme.getThemedDrawable(mContext, R.drawable.greydivider_bottom, "windowBackgroundGrayShadow"));
            }
            final TextInfoPrivacyCell textInfoPrivacyCell = (TextInfoPrivacyCell)convertView;
            // Each help row sits under the setting it describes and shows only fixed localized
            // text.
            if (i == this.owner.HiddenHelpRow) {
                textInfoPrivacyCell.setText(LocaleController.getString("HelpHidden", R.string.HelpHidden));
            }
            if (i == this.owner.ProfileCheckerHelpRow) {
                textInfoPrivacyCell.setText(LocaleController.getString("ProfileCheckerRowDes", R.string.ProfileCheckerRowDes));
            }
            if (i == this.owner.noDellHelpRow) {
                textInfoPrivacyCell.setText(LocaleController.getString("noDellHelp", R.string.noDellHelp));
            }
            if(i == this.owner.noEditlHelpRow){
                textInfoPrivacyCell.setText(LocaleController.getString("noEditlHelpRow", R.string.noEditlHelpRow));
            }
        }
        // For type 5 this is the edit field; for the other types it is the cell that was filled
        // above.
        return convertView;
    }

    @Override
    public int getItemViewType(final int i) {
        if (i == this.owner.messageSectionRow || i == this.owner.securitySectionRow || i == this.owner.groupSectionRow || i == this.owner.setNewRowTheme) {
            return 0;
        }
            if (i == this.owner.AnswerMachineRow){
                return 0;}


        if (i == this.owner.VoiceDoneRow || i == this.owner.PaintingRow || i == this.owner.ProfileCheckerRow || i == this.owner.SwipeRow || i == this.owner.StickerDoneRow || i == owner.ShamsiRow || i==owner.HidenTypeRow || i ==owner.hidenNumberRow || i==owner.ActiveAnswer || i == this.owner.channelConutTypeRow | i == this.owner.HiddeMenuRow || i == this.owner.rtlConutTypeRow || i == this.owner.noDelleRow || i == owner.noAddeRow) {
            return 1;
        }
        if(i == this.owner.noEditeRow){
            return 1;
        }
        if (i == this.owner.groupPopupNotificationRow   || i == this.owner.HiddenKeyRow) {
            return 2;
        }
            if  (i == owner.setFontSelect || i == this.owner.setNewPasswordRow  || i==this.owner.TabSetting || i == this.owner.niceWriterSetting || i == this.owner.NotificationToastRow || i == this.owner.ChanneleManager  || i == this.owner.listSecurityRow) {
            return 3;
        }
        if (i == owner.EditBox) {
            return 5;
        }

        if (i == this.owner.HiddenHelpRow || i == this.owner.noDellHelpRow || i == this.owner.ProfileCheckerHelpRow || i == this.owner.noEditlHelpRow) {
            return 6;
        }
       return 4;
    }

    @Override
    public int getViewTypeCount() {
        return 7;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
