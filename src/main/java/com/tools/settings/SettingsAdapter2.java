/*
 * Supplies the rows of the view-settings list. For each position it picks a cell type from the row
 * indices held by ViewSettingsFragment, builds or reuses a cell of that type, and fills it from
 * the SitoTg_sh shared preferences with localized labels. The fragment owns the layout (rowCounter
 * and every row field), and this adapter only reads those fields. It must agree with
 * SettingsClickListener on keys, defaults and the meaning of stored choice numbers. Nothing is
 * cached here: every bind rereads preferences, so invalidating the list shows values written
 * elsewhere.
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
import org.telegram.ui.Cells.EmptyCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailCheckCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Cells.TextSettingsCell;

/**
 * Row positions are compared against the fragment's fields on every call, so the fragment must
 * assign them before the list first asks for views.
 */
class SettingsAdapter2 extends BaseFragmentAdapter {
    /**
     * Used only to construct new cells.
     */
    private Context context;
    final ViewSettingsFragment fragment;
    public SettingsAdapter2(ViewSettingsFragment fragment,Context context) {
        super();
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Returns false because spacer and shadow rows are not clickable; ListView then checks
     * isEnabled for each position.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Spacer and shadow rows, plus rowViewSeven and rowViewEight, refuse clicks, so
     * SettingsClickListener never receives those positions.
     */
    @Override
    public boolean isEnabled(int i) {
        return i != fragment.rowSpacer && i != fragment.rowViewSeven && i != fragment.rowViewEight
                && i !=fragment. rowShadowOne && i !=fragment. rowShadowTwo;
    }

    /**
     * The row count comes straight from the fragment; positions 0 to rowCounter-1 are then mapped
     * to cell types by getItemViewType.
     */
    @Override
    public int getCount() {
        return fragment.rowCounter;
    }

    /**
     * No data objects back the rows; every value is read from preferences in getView.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    /**
     * The position doubles as the id, which is why ids are not declared stable.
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
     * A recycled view always comes from the same type as the position, which keeps the casts below
     * valid. Each branch creates its cell only when no view is passed in, then rebinds it.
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
            // ShamsiRow defaults to true both here and in SettingsClickListener; if the two
            // defaults differed, the first tap would write the value already shown.
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            if (i == fragment.rowViewOne) {
                textCell.setTextAndCheck(LocaleController.getString("ShamsiForAllLocales", R.string.ShamsiForAllLocales), preferences.getBoolean("ShamsiRow", true), true);
            }
        } else if (type == 2) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            TextSettingsCell textCell;
            if (view == null) {
                view = new TextSettingsCell(context);
                textCell = (TextSettingsCell) view;
            } else {
                textCell = (TextSettingsCell) view;
            }
            // The stored font_type string is shown as it is; until a font is saved, the localized
            // FontSample01 text is displayed instead.
            if (i == fragment.rowFont) {
                textCell.setTextAndValue(LocaleController.getString("Font", R.string.Font), preferences.getString("font_type", LocaleController.getString("FontSample01", R.string.FontSample01)), true);
            }
        } else if (type == 3) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            TextDetailCheckCell textCell;
            if (view == null) {
                view = new TextDetailCheckCell(context);
                textCell = (TextDetailCheckCell) view;
            } else {
                textCell = (TextDetailCheckCell) view;
            }
            // These checks are separate ifs, and each binds the cell for its own row. The defaults
            // (true, true, false, true) mirror those in SettingsClickListener.
            if (i == fragment.rowViewTwo) {
                textCell.setTextAndCheck(LocaleController.getString("ShowContactStatus", R.string.ShowContactStatus), LocaleController.getString("ShowContactStatusDetail", R.string.ShowContactStatusDetail), preferences.getBoolean("ShowContactStatus", true), true);
            }
            if (i == fragment.rowViewSix) {
                textCell.setTextAndCheck(LocaleController.getString("SeparateMutualContacts", R.string.SeparateMutualContacts), LocaleController.getString("SeparateMutualContactsDetail", R.string.SeparateMutualContactsDetail), preferences.getBoolean("SeparateMutualContacts", true), true);
            }
            if (i == fragment.rowGhostIcon) {
                textCell.setTextAndCheck(LocaleController.getString("ShowGhostIcon", R.string.ShowGhostIcon), LocaleController.getString("ShowGhostIconDetail", R.string.ShowGhostIconDetail), preferences.getBoolean("ShowGhostIcon", false), true);
            }
            if (i == fragment.rowGhostStateIcon) {
                textCell.setTextAndCheck(LocaleController.getString("ShowGhostStateIcon", R.string.ShowGhostStateIcon), LocaleController.getString("ShowGhostStateIconDetail", R.string.ShowGhostStateIconDetail), preferences.getBoolean("ShowGhostStateIcon", true), true);
            }

        } else if (type == 4) {
            // Any position not matched in getItemViewType, including rowViewSeven and
            // rowViewEight, lands here as a plain shadow separator.
            if (view == null) {
                view = new ShadowSectionCell(context);
            }

        } else if (type == 5) {
            if (view == null) {
                view = new TextDetailSettingsCell(context);
            }
            TextDetailSettingsCell textCell = (TextDetailSettingsCell) view;
            // Both avatar rows share one layout and differ only in preference key and label. For
            // example, rowViewFive reads touch_group_avatar, and a stored 2 shows
            // OpenProfilePhotos.
            if(i==fragment.rowViewThree || i==fragment.rowViewFive) {
                textCell.setMultilineDetail(false);
                SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
                String keyset=i==fragment.rowViewThree?"touch_contact_avatar":"touch_group_avatar";
                int choice = preferences.getInt(keyset, 0);
                String lboption=i==fragment.rowViewThree?LocaleController.getString("TouchOnContactAvatar", R.string.TouchOnContactAvatar):LocaleController.getString("TouchOnGroupAvatar", R.string.TouchOnGroupAvatar);
                // The numbers 0, 1 and 2 follow the item order of the bottom sheet in
                // SettingsClickListener. Any other stored number sets no text, leaving whatever
                // the reused cell last showed.
                if (choice == 0) {
                    textCell.setTextAndValue(lboption, LocaleController.getString("Disabled", R.string.Disabled), true);
                } else if (choice == 1) {
                    textCell.setTextAndValue(lboption, LocaleController.getString("OpenProfile", R.string.OpenProfile), true);
                } else if (choice == 2) {
                    textCell.setTextAndValue(lboption, LocaleController.getString("OpenProfilePhotos", R.string.OpenProfilePhotos), true);
                }
            }
            // NiceWriter choices 0 to 5 map to the labels NiceWriter0 to NiceWriter5, matching the
            // six-item sheet. For example, picking the fourth item stores 3 and shows NiceWriter3.
            if(i==fragment.rowViewFour) {
                textCell.setMultilineDetail(false);
                SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
                String keyset="NiceWriter";
                int choice = preferences.getInt(keyset, 0);
                String lboption=LocaleController.getString("NiceWriter", R.string.NiceWriter);
                if (choice == 0) {
                    textCell.setTextAndValue(lboption, LocaleController.getString("NiceWriter0", R.string.NiceWriter0), true);
                } else if (choice == 1) {
                    textCell.setTextAndValue(lboption, LocaleController.getString("NiceWriter1", R.string.NiceWriter1), true);
                } else if (choice == 2) {
                    textCell.setTextAndValue(lboption, LocaleController.getString("NiceWriter2", R.string.NiceWriter2), true);
                }else if (choice == 3) {
                    textCell.setTextAndValue(lboption, LocaleController.getString("NiceWriter3", R.string.NiceWriter3), true);
                }else if (choice == 4) {
                    textCell.setTextAndValue(lboption, LocaleController.getString("NiceWriter4", R.string.NiceWriter4), true);
                }else if (choice == 5) {
                    textCell.setTextAndValue(lboption, LocaleController.getString("NiceWriter5", R.string.NiceWriter5), true);
                }
            }
        } else if (type == 6) {
            if (view == null) {
                view = new TextInfoPrivacyCell(context);
                view.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider_bottom, "windowBackgroundGrayShadow"));
            }
             TextInfoPrivacyCell textCell = (TextInfoPrivacyCell) view;
        }
        return view;
    }

    /**
     * Several rows share a type so their cells can be recycled between them; type 4 is the
     * fallback for every position not listed.
     */
    @Override
    public int getItemViewType(int i) {
        if (i == fragment.rowSpacer) {
            return 0;
        } else if (i == fragment.rowViewOne) {
            return 1;

        } else if (i == fragment.rowFont) {
            return 2;
        }
        else if (i == fragment.rowViewTwo) {
            return 3;
        }
        else if (i == fragment.rowViewSix) {
            return 3;
        }
        else if (i == fragment.rowGhostIcon) {
            return 3;
        }
        else if (i == fragment.rowGhostStateIcon) {
            return 3;
        }
        else if (i == fragment.rowViewThree) {
            return 5;
        }
        else if (i == fragment.rowViewFive) {
            return 5;
        }
        else if (i == fragment.rowViewFour) {
            return 5;
        }
        return 4;
    }



    /**
     * ListView requires every value returned by getItemViewType to be below this count.
     */
    @Override
    public int getViewTypeCount() {
        return 7;
    }

    /**
     * Always reports content, even when rowCounter is zero.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
