/*
 * Supplies the rows of a ListView settings screen, mapping each position to a cell kind and
 * filling that cell from the "SitoTg_sh" shared preferences. Every row position, and the total
 * count, is read from fields of the owning AppSettingProxy, so the fragment must assign them
 * before the list asks for rows. getItemViewType picks a number for each position, and getView
 * builds or reuses the matching cell, then sets its title and current value. Flipping and storing
 * those values happens in the fragment's click listener, not here.
 */
package org.telegram.ui;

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
import org.telegram.ui.Cells.EmptyCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailCheckCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Cells.TextSettingsCell;

class AppSettingListAdapter extends BaseFragmentAdapter {
    private Context mContext;
    /**
     * Kept as a reference and read on every call, so the row indexes and rowCount in use are
     * whatever the fragment holds at that moment.
     */
    private final AppSettingProxy owner;

    public AppSettingListAdapter(AppSettingProxy sitoSettings, Context context) {
        owner = sitoSettings;
        mContext = context;
    }

    /**
     * Returning false makes ListView ask isEnabled for each position, which is what lets spacer
     * rows ignore taps.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int i) {
        // Fields set to -1 never equal a real position, so only spacers actually in the list are
        // disabled; with the current layout that is position 1 (empty01) and 3 (empty02), while 0
        // and 2 stay clickable.
        return i != owner.messageSectionRow
                && i != owner.empty01
                && i != owner.empty02
                && i != owner.empty03
                && i != owner.empty04;
    }

    @Override
    public int getCount() {
        // The list length is whatever the fragment counted while handing out row indexes.
        return owner.rowCount;
    }

    @Override
    public Object getItem(int i) {
        // No data objects back the rows; getView reads each row's value straight from preferences.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id; because hasStableIds is false, ListView is not told it
        // can rely on these ids across data changes.
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    /**
     * Kinds are 0 for a blank EmptyCell, 1 a plain switch, 2 a title with a value, 3 a switch with
     * a detail line, 5 a title with a detail value, and 4 for any position not matched. Traced for
     * the current layout: position 0 (font) gives 2, 1 (empty01) falls through to 4, 2
     * (UseProxyRow) gives 3, and 3 (empty02) gives 4.
     */
    @Override
    public int getItemViewType(int i) {
        if (i == owner.messageSectionRow) {
            return 0;
        } else if ( i == owner.ShamsiRow ) {

            return 1;

        } else  if ( i == owner.font ) {

            return 2;

        } else if ( i == owner.UseProxyRow || i == owner.SeparateMutualContacts || i == owner.ShowGhostIcon || i == owner.ShowGhostStateIcon ) {

            return 3;

        } else if ( i == owner.TouchOnContactAvatar || i == owner.TouchOnGroupAvatar || i == owner.NiceWriter ) {

            return 5;

        }

        return 4;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every value getItemViewType returns to be below this count, and it
        // hands a recycled view back only for the same kind, which is what keeps the casts in
        // getView valid.
        return 7;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The kind decides both which cell class is created and which cast of a recycled view is
        // valid, so these branches must stay in step with getItemViewType.
        int type = getItemViewType(i);

        // Spacer rows carry no content, so a recycled cell is returned as it is.
        if (type == 0) {
            if (view == null) {
                view = new EmptyCell(mContext);
            }
        } else if (type == 1) {
            if (view == null) {
                view = new TextCheckCell(mContext);
            }
            TextCheckCell textCell = (TextCheckCell) view;
            // Preferences are read on every bind, so a value the fragment has committed shows as
            // soon as the row is redrawn.
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            if (i == owner.ShamsiRow) {
                // The flag defaults to true when the key was never written; the fragment's toggle
                // uses the same default, so both agree before the first tap.
                textCell.setTextAndCheck(LocaleController.getString("ShamsiForAllLocales", R.string.ShamsiForAllLocales), preferences.getBoolean("ShamsiRow", true), true);
            }
        } else if (type == 2) {
            TextSettingsCell textCell;
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            if (view == null) {
                textCell = new TextSettingsCell(mContext);
            } else {
                textCell = (TextSettingsCell) view;
            }
            if (i == owner.font) {
                // When no font has been stored, the value column shows the localized sample font
                // name instead.
                textCell.setTextAndValue(LocaleController.getString("Font", R.string.Font), preferences.getString("font_type", LocaleController.getString("FontSample01", R.string.FontSample01)), true);
            }
            return textCell;
        } else if (type == 3) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            TextDetailCheckCell textCell;
            if (view == null) {
                textCell = new TextDetailCheckCell(mContext);
            } else {
                textCell = (TextDetailCheckCell) view;
            }
            // Each branch pairs a title and detail string with the stored flag. The defaults here
            // (true for useproxy, SeparateMutualContacts and ShowGhostStateIcon, false for
            // ShowGhostIcon) match those the fragment's click handler uses when flipping them.
            if (i == owner.UseProxyRow) {
                textCell.setTextAndCheck(LocaleController.getString("activeAntiFilter", R.string.activeAntiFilter), LocaleController.getString("activeAntiFilter2", R.string.activeAntiFilter2), preferences.getBoolean("useproxy", true), true);
            }
            if (i == owner.SeparateMutualContacts) {
                textCell.setTextAndCheck(LocaleController.getString("SeparateMutualContacts", R.string.SeparateMutualContacts), LocaleController.getString("SeparateMutualContactsDetail", R.string.SeparateMutualContactsDetail), preferences.getBoolean("SeparateMutualContacts", true), true);
            }
            if (i == owner.ShowGhostIcon) {
                textCell.setTextAndCheck(LocaleController.getString("ShowGhostIcon", R.string.ShowGhostIcon), LocaleController.getString("ShowGhostIconDetail", R.string.ShowGhostIconDetail), preferences.getBoolean("ShowGhostIcon", false), true);
            }
            if (i == owner.ShowGhostStateIcon) {
                textCell.setTextAndCheck(LocaleController.getString("ShowGhostStateIcon", R.string.ShowGhostStateIcon), LocaleController.getString("ShowGhostStateIconDetail", R.string.ShowGhostStateIconDetail), preferences.getBoolean("ShowGhostStateIcon", true), true);
            }
            return textCell;
        } else if (type == 4) {
            if (view == null) {
                // Kind 4 is a shadow divider, used for every position no other branch claims,
                // including the spacer indexes.
                view = new ShadowSectionCell(mContext);
            }
        } else if (type == 5) {
            TextDetailSettingsCell textCell;
            if (view == null) {
                textCell = new TextDetailSettingsCell(mContext);
            } else {
                textCell = (TextDetailSettingsCell) view;
            }
            if (i == owner.TouchOnContactAvatar || i == owner.TouchOnGroupAvatar) {
                // Keeps the chosen option on a single line.
                textCell.setMultilineDetail(false);
                SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
                // One branch serves both avatar rows, and the row decides which preference key and
                // title apply. A stored 0 shows Disabled, 1 OpenProfile and 2 OpenProfilePhotos;
                // any other number sets no text at all.
                int option = preferences.getInt(i == owner.TouchOnContactAvatar ? "touch_contact_avatar" : "touch_group_avatar", 0);
                String title = LocaleController.getString(i == owner.TouchOnContactAvatar ? "TouchOnContactAvatar" : "TouchOnGroupAvatar", i == owner.TouchOnContactAvatar ? R.string.TouchOnContactAvatar : R.string.TouchOnGroupAvatar);
                if (option == 0) {
                    textCell.setTextAndValue(title, LocaleController.getString("Disabled", R.string.Disabled), true);
                } else if (option == 1) {
                    textCell.setTextAndValue(title, LocaleController.getString("OpenProfile", R.string.OpenProfile), true);
                } else if (option == 2) {
                    textCell.setTextAndValue(title, LocaleController.getString("OpenProfilePhotos", R.string.OpenProfilePhotos), true);
                }
            }
            if (i == owner.NiceWriter) {
                textCell.setMultilineDetail(false);
                SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
                // The stored number is the index picked in the fragment's six-item sheet, so 0
                // through 5 each map to the NiceWriter label with the same digit; for example a
                // stored 2 shows NiceWriter2.
                int option = preferences.getInt("NiceWriter", 0);
                String title = LocaleController.getString("NiceWriter", R.string.NiceWriter);
                if (option == 0) {
                    textCell.setTextAndValue(title, LocaleController.getString("NiceWriter0", R.string.NiceWriter0), true);
                } else if (option == 1) {
                    textCell.setTextAndValue(title, LocaleController.getString("NiceWriter1", R.string.NiceWriter1), true);
                } else if (option == 2) {
                    textCell.setTextAndValue(title, LocaleController.getString("NiceWriter2", R.string.NiceWriter2), true);
                } else if (option == 3) {
                    textCell.setTextAndValue(title, LocaleController.getString("NiceWriter3", R.string.NiceWriter3), true);
                } else if (option == 4) {
                    textCell.setTextAndValue(title, LocaleController.getString("NiceWriter4", R.string.NiceWriter4), true);
                } else if (option == 5) {
                    textCell.setTextAndValue(title, LocaleController.getString("NiceWriter5", R.string.NiceWriter5), true);
                }
            }
            return textCell;
        } else if (type == 6) {
            if (view == null) {
                // The background is applied only when the cell is first created, so a recycled
                // cell keeps the one it already has.
                view = new TextInfoPrivacyCell(mContext);
                view.setBackgroundDrawable(Theme.getThemedDrawable(mContext, R.drawable.greydivider, "windowBackgroundGrayShadow"));
            }
        }

        // Kinds 0, 1, 4 and 6 reach this point and return the created or recycled view.
        return view;
    }
}
