/*
 * Handles taps on the extra rows of NotificationSettingsFragment by comparing position with that
 * fragment's row fields. Toggle rows flip a boolean key in the SitoTg_sh preferences, and each key
 * has its own default for when it is unset. The three choice rows open a BottomSheet instead. Its
 * item listener gets this object and the tapped position, and it writes the chosen index later.
 * Every row check is a separate if, so the order of the blocks does not matter while the row
 * fields hold distinct positions.
 */
package com.tools;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.Cells.TextCheckCell;

class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    final NotificationSettingsFragment settings;

    SettingsItemClickListener(NotificationSettingsFragment settings) {
        this.settings = settings;
    }

    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        boolean wasEnabled;
        if (position == this.settings.spareRowF) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
            SharedPreferences.Editor editor = preferences.edit();
            // Read with default true, so the first tap stores false and the cell shows unchecked.
            wasEnabled = false;
            if (position == this.settings.spareRowF) {
                wasEnabled = preferences.getBoolean("ShamsiRow", true);
                editor.putBoolean("ShamsiRow", !wasEnabled);
            }

            editor.commit();
            // Only this toggle updates its check mark directly; the ones below write the key and
            // leave the view as it is.
            if (view instanceof TextCheckCell) {
                ((TextCheckCell) view).setChecked(!wasEnabled);
            }
        }


        if (position == this.settings.spareRowG) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh",
                    0);
            SharedPreferences.Editor editor = preferences.edit();
            if (position == this.settings.spareRowG) {

                // An unset key counts as true, so the first tap stores false.
                editor.putBoolean("ShowContactStatus", !preferences.getBoolean("ShowContactStatus", true));
            }
            editor.commit();
        }

        if (position == this.settings.spareRowK) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh",
                    0);
            SharedPreferences.Editor editor = preferences.edit();
            if (position == this.settings.spareRowK) {
                // An unset key also counts as true here, so the first tap turns the separation
                // off.
                editor.putBoolean("SeparateMutualContacts", !preferences.getBoolean("SeparateMutualContacts", true));
            }
            editor.commit();
        }


        if (position == this.settings.spareRowL) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh",
                    0);
            SharedPreferences.Editor editor = preferences.edit();
            if (position == this.settings.spareRowL) {
                // Unlike the other toggles this key defaults to false, so the first tap turns it
                // on.
                editor.putBoolean("ShowGhostIcon", !preferences.getBoolean("ShowGhostIcon", false));
            }
            editor.commit();
            // Rebuilds the views of every fragment in the parent layout so that other screens show
            // the new setting.
            this.settings.parentLayout.rebuildAllFragmentViews(false, false);
        }


        if (position == this.settings.spareRowM) {
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh",
                    0);
            SharedPreferences.Editor editor = preferences.edit();
            if (position == this.settings.spareRowM) {
                // Defaults to true, so the first tap stores false.
                editor.putBoolean("ShowGhostStateIcon", !preferences.getBoolean("ShowGhostStateIcon", true));
            }
            editor.commit();
        }



        // Shared by the three sheet branches below; each one builds and shows its own sheet.
        BottomSheet.Builder builder;
        if (position == this.settings.spareRowH) {
            builder = new BottomSheet.Builder(this.settings.getParentActivity());
            builder.setTitle(LocaleController.getString("TouchOnContactAvatar", R.string.Disabled));
            // The item order sets the stored value: the Disabled, OpenProfile and
            // OpenProfilePhotos keys give which 0, 1 and 2. position goes along so the listener
            // can check it against spareRowH.
            builder.setItems(new CharSequence[]{LocaleController.getString("Disabled", R.string.Disabled), LocaleController.getString("OpenProfile", R.string.Disabled), LocaleController.getString("OpenProfilePhotos", R.string.Disabled)}, new TouchContactAvatarClickListener(this, position));
            this.settings.showDialog(builder.create());
        }


        if (position == this.settings.spareRowJ) {
            builder = new BottomSheet.Builder(this.settings.getParentActivity());
            builder.setTitle(LocaleController.getString("TouchOnGroupAvatar", R.string.Disabled));
            // Same three options as the contact sheet, stored under the group key once the
            // listener has matched position against spareRowJ.
            builder.setItems(new CharSequence[]{LocaleController.getString("Disabled", R.string.Disabled), LocaleController.getString("OpenProfile", R.string.Disabled), LocaleController.getString("OpenProfilePhotos", R.string.Disabled)}, new TouchGroupAvatarClickListener(this, position));
            this.settings.showDialog(builder.create());
        }

        if (position == this.settings.niceWriterRow) {
            builder = new BottomSheet.Builder(this.settings.getParentActivity());
            builder.setTitle(LocaleController.getString("NiceWriter", R.string.NiceWriter));
            // Six items, so the stored NiceWriter value ranges from 0 to 5.
            builder.setItems(new CharSequence[]{
                    LocaleController.getString("NiceWriter0", R.string.NiceWriter0),
                    LocaleController.getString("NiceWriter1", R.string.NiceWriter1),
                    LocaleController.getString("NiceWriter2", R.string.NiceWriter2),
                    LocaleController.getString("NiceWriter3", R.string.NiceWriter3),
                    LocaleController.getString("NiceWriter4", R.string.NiceWriter4),
                    LocaleController.getString("NiceWriter5", R.string.NiceWriter5)},
                    new NiceWriterClickListener(this, position));
            this.settings.showDialog(builder.create());
        }

    }
}
