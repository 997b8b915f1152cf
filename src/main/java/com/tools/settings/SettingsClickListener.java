/*
 * Reacts to taps on the view-settings list. Boolean rows read their current value from the
 * SitoTg_sh preferences, write the negation, commit, and flip the tapped cell directly. The font
 * row opens FontSettingsFragment. The avatar and NiceWriter rows open bottom sheets whose choice
 * listeners receive this object, so they can reach the fragment's list and row indices. Keys,
 * defaults and choice numbering must match SettingsAdapter2, which draws the same rows.
 */
package com.tools.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.tools.FontSettingsFragment;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailCheckCell;

/**
 * One instance serves one fragment. Its fragment field is package-visible because the choice
 * listeners reach fragment.listView and the row indices through it.
 */
class SettingsClickListener implements AdapterView.OnItemClickListener{
    final ViewSettingsFragment fragment;

    SettingsClickListener(ViewSettingsFragment fragment) {
        this.fragment = fragment;
    }




    /**
     * Each row test is a separate if, so a tap runs every branch whose row index equals the
     * position; distinct indices keep it to one action.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {




        if (position == fragment.rowFont) {


            fragment.presentFragment(new FontSettingsFragment());
        }


        // Example: with ShamsiRow unset, check reads the default true, false is stored, and the
        // cell becomes unchecked; the next tap stores true again.
        if (position == fragment.rowViewOne) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            boolean check = false;
            if (position == fragment.rowViewOne) {
                check = preferences.getBoolean("ShamsiRow", true);
                editor.putBoolean("ShamsiRow", !check);
            }
            // commit writes synchronously, so the adapter's next read already sees the new value.
            editor.commit();
            // The cell is updated in place rather than by redrawing the list; the instanceof guard
            // skips the update if the tapped view is some other cell class.
            if (view instanceof TextCheckCell) {
                ((TextCheckCell) view).setChecked(!check);
            }
        }
        if (position == fragment.rowViewTwo) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            boolean check = false;
            if (position == fragment.rowViewTwo) {
                check = preferences.getBoolean("ShowContactStatus", true);
                editor.putBoolean("ShowContactStatus", !check);
            }
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!check);
            }
        }
        if (position == fragment.rowViewSix) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            boolean check = false;
            if (position == fragment.rowViewSix) {
                check = preferences.getBoolean("SeparateMutualContacts", true);
                editor.putBoolean("SeparateMutualContacts", !check);
            }
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!check);
            }
        }

        if (position == fragment.rowGhostIcon) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            boolean check = false;
            if (position == fragment.rowGhostIcon) {
                // The default is false here, matching the adapter, while the other toggles default
                // to true.
                check = preferences.getBoolean("ShowGhostIcon", false);
                editor.putBoolean("ShowGhostIcon", !check);
            }
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!check);
            }

            // Only this toggle asks the parent layout to rebuild all fragment views, so other open
            // screens redraw with the new setting.
            fragment.parentLayout.rebuildAllFragmentViews(false, false);
        }

        if (position == fragment.rowGhostStateIcon) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            boolean check = false;
            if (position == fragment.rowGhostStateIcon) {
                check = preferences.getBoolean("ShowGhostStateIcon", true);
                editor.putBoolean("ShowGhostStateIcon", !check);
            }
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!check);
            }
        }


        // Item order fixes the stored number: Disabled is 0, OpenProfile 1 and OpenProfilePhotos
        // 2, as the adapter decodes them.
        if (position == fragment.rowViewThree) {

            // The sheet is built on the fragment's parent activity and shown through the
            // fragment's showDialog.
            final BottomSheet.Builder builder2 = new BottomSheet.Builder(fragment.getParentActivity());
            builder2.setTitle(LocaleController.getString("TouchOnContactAvatar", R.string.TouchOnContactAvatar));

            CharSequence[] items ={LocaleController.getString("Disabled", R.string.Disabled), LocaleController.getString("OpenProfile", R.string.OpenProfile), LocaleController.getString("OpenProfilePhotos", R.string.OpenProfilePhotos)};
            // Passing the position lets the listener check it against rowViewThree before saving.
            builder2.setItems(items, new ContactAvatarChoiceListener(this,position));
            fragment.showDialog(builder2.create());

        }

        if (position == fragment.rowViewFive) {

            final BottomSheet.Builder builder2 = new BottomSheet.Builder(fragment.getParentActivity());
            builder2.setTitle(LocaleController.getString("TouchOnGroupAvatar", R.string.TouchOnGroupAvatar));

            CharSequence[] items ={LocaleController.getString("Disabled", R.string.Disabled), LocaleController.getString("OpenProfile", R.string.OpenProfile), LocaleController.getString("OpenProfilePhotos", R.string.OpenProfilePhotos)};
            // Same three items as the contact sheet; GroupAvatarChoiceListener saves the picked
            // index under touch_group_avatar.
            builder2.setItems(items, new GroupAvatarChoiceListener(this,position));
            fragment.showDialog(builder2.create());

        }

        if (position == fragment.rowViewFour) {

            final BottomSheet.Builder builder2 = new BottomSheet.Builder(fragment.getParentActivity());
            builder2.setTitle(LocaleController.getString("NiceWriter", R.string.NiceWriter));

            // Six entries give stored values 0 to 5, the range the adapter labels.
            CharSequence[] items ={LocaleController.getString("NiceWriter0", R.string.NiceWriter0), LocaleController.getString("NiceWriter1", R.string.NiceWriter1), LocaleController.getString("NiceWriter2", R.string.NiceWriter2), LocaleController.getString("NiceWriter3", R.string.NiceWriter3), LocaleController.getString("NiceWriter4", R.string.NiceWriter4),LocaleController.getString("NiceWriter5", R.string.NiceWriter5)};
            builder2.setItems(items, new NiceWriterChoiceListener(this,position));
            fragment.showDialog(builder2.create());
        }

    }


}
