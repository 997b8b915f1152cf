/*
 * Supplies the rows of the NiceWriter settings screen to an old-style list from positions that
 * NotificationSettingsFragment assigns. getItemViewType sorts each position into a cell kind, and
 * getView builds or reuses that cell and binds it. Binding reads the current value from the
 * "SitoTg_sh" preferences every time, so the list shows changes made by the click listener once it
 * is rebound. Any position not named in getItemViewType becomes a shadow divider.
 */
package com.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.Adapters.BaseFragmentAdapter;
import org.telegram.ui.Cells.EmptyCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailCheckCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;

/**
 * The NiceWriter screen's list: the text style, the Shamsi, contact and ghost toggles and the
 * two avatar choices, each read from "SitoTg_sh" with the defaults SettingsItemClickListener
 * toggles from.
 */
class SettingsListAdapter extends BaseFragmentAdapter {
    private final NotificationSettingsFragment fragment;
    private final Context context;

    SettingsListAdapter(NotificationSettingsFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int i) {
        // The spacer, the first shadow and the preview row ignore taps; every other position can
        // be clicked.
        return i != fragment.emptyRow && i != fragment.firstShadowRow && i != fragment.previewRow;
    }

    @Override
    public int getCount() {
        // The fragment owns the row count; the adapter only reads it.
        return fragment.rowCounter;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, which is why hasStableIds reports false.
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        // Mode 0 is MODE_PRIVATE, and the file is read again on every bind, so toggles show up as
        // soon as the list is redrawn.
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
        if (type == 0) {
            // A recycled view of the same type is reused, and only a missing view is created.
            if (view == null) {
                view = new EmptyCell(context);
            }
        } else if (type == 1) {
            if (view == null) {
                view = new TextCheckCell(context);
            }
            ((TextCheckCell) view).setTextAndCheck(LocaleController.getString("ShamsiForAllLocales", R.string.ShamsiForAllLocales), preferences.getBoolean("ShamsiRow", true), true);
        } else if (type == 3) {
            if (view == null) {
                view = new TextDetailCheckCell(context);
            }
            TextDetailCheckCell textCell = (TextDetailCheckCell) view;
            // All four switch rows share one cell kind, and the position picks the label and the
            // key. The last branch is spareRowM, the only type-3 position left. Only the ghost
            // icon defaults to off.
            if (i == fragment.spareRowG) {
                textCell.setTextAndCheck(LocaleController.getString("ShowContactStatus", R.string.ShowContactStatus), LocaleController.getString("ShowContactStatusDetail", R.string.ShowContactStatusDetail), preferences.getBoolean("ShowContactStatus", true), true);
            } else if (i == fragment.spareRowK) {
                textCell.setTextAndCheck(LocaleController.getString("SeparateMutualContacts", R.string.SeparateMutualContacts), LocaleController.getString("SeparateMutualContactsDetail", R.string.SeparateMutualContactsDetail), preferences.getBoolean("SeparateMutualContacts", true), true);
            } else if (i == fragment.spareRowL) {
                textCell.setTextAndCheck(LocaleController.getString("ShowGhostIcon", R.string.ShowGhostIcon), LocaleController.getString("ShowGhostIconDetail", R.string.ShowGhostIconDetail), preferences.getBoolean("ShowGhostIcon", false), true);
            } else {
                textCell.setTextAndCheck(LocaleController.getString("ShowGhostStateIcon", R.string.ShowGhostStateIcon), LocaleController.getString("ShowGhostStateIconDetail", R.string.ShowGhostStateIconDetail), preferences.getBoolean("ShowGhostStateIcon", true), true);
            }
        } else if (type == 5) {
            if (view == null) {
                view = new TextDetailSettingsCell(context);
            }
            TextDetailSettingsCell textCell = (TextDetailSettingsCell) view;
            textCell.setMultilineDetail(false);
            // The stored style number is added to both the string key and the base resource id.
            // For example, style 2 reads "NiceWriter2" with id R.string.NiceWriter0 + 2.
            if (i == fragment.niceWriterRow) {
                int style = preferences.getInt("NiceWriter", 0);
                textCell.setTextAndValue(LocaleController.getString("NiceWriter", R.string.NiceWriter), LocaleController.getString("NiceWriter" + style, R.string.NiceWriter0 + style), true);
            } else {
                // The other type-5 rows are spareRowH for contacts and spareRowJ for groups, each
                // with its own preference key.
                boolean contact = i == fragment.spareRowH;
                // The stored choice indexes the parallel keys and ids arrays: 0 shows Disabled, 1
                // OpenProfile and 2 OpenProfilePhotos.
                int choice = preferences.getInt(contact ? "touch_contact_avatar" : "touch_group_avatar", 0);
                String[] keys = {"Disabled", "OpenProfile", "OpenProfilePhotos"};
                int[] ids = {R.string.Disabled, R.string.OpenProfile, R.string.OpenProfilePhotos};
                textCell.setTextAndValue(contact ? LocaleController.getString("TouchOnContactAvatar", R.string.TouchOnContactAvatar) : LocaleController.getString("TouchOnGroupAvatar", R.string.TouchOnGroupAvatar),
                        LocaleController.getString(keys[choice], ids[choice]), true);
            }
        } else if (view == null) {
            view = new ShadowSectionCell(context);
        }
        return view;
    }

    @Override
    public int getItemViewType(int i) {
        if (i == fragment.emptyRow) {
            return 0;
        } else if (i == fragment.spareRowF) {
            return 1;
        } else if (i == fragment.spareRowG || i == fragment.spareRowK || i == fragment.spareRowL || i == fragment.spareRowM) {
            return 3;
        } else if (i == fragment.niceWriterRow || i == fragment.spareRowH || i == fragment.spareRowJ) {
            return 5;
        }
        // Type 4 covers every position not matched above, including the shadow rows.
        return 4;
    }

    @Override
    public int getViewTypeCount() {
        // Types 0 to 5 are declared; the type checks above never return 2.
        return 6;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
