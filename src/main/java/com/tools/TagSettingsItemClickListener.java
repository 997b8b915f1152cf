/*
 * Turns a tap on the settings list into a preference change by comparing the tapped position with
 * each row field of the fragment; the checks are separate ifs, so every block whose row equals the
 * position runs. Toggle rows read the current boolean, from preferences or the AppSettings cache,
 * write its inverse to the SitoTg_sh preferences and commit. When the view is the expected cell
 * type, they also flip the tapped cell's check mark; some also redraw the list and reload
 * AppSettings. Switching on any one of just_remove_tag, PublicTag and PrivateLink switches the
 * other two off. Text rows open an input dialog whose OK listener stores the text, and avatar rows
 * open a bottom sheet whose choice listener stores the picked index.
 */
package com.tools;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailCheckCell;

class TagSettingsItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Supplies the row positions compared below, plus the list, parent activity and dialog display
     * that these actions use.
     */
    final TagSettingsFragment fragment;

    TagSettingsItemClickListener(TagSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, long l) {
        // i is the adapter position; with the rows from onFragmentCreate, taps at 2 to 6 reach a
        // handler while taps at 0 and 1 reach none.
        final int position = i;
        int fRow = fragment.firstRow;


        // Toggles "ShamsiRow", which defaults to true when it was never stored.
        if (position == fragment.shamsiRow) {
            final SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            boolean checked = false;
            if (position == this.fragment.shamsiRow) {
                checked = preferences.getBoolean("ShamsiRow", true);
                editor.putBoolean("ShamsiRow", !checked);
            }
            editor.commit();
            // The tapped cell is flipped directly so its check mark changes at once; a view of
            // another type keeps its look until the list rebinds it.
            if (view instanceof TextCheckCell) {
                ((TextCheckCell) view).setChecked(!checked);
            }

        }

        if (position == this.fragment.justRemoveTagRow) {
            final SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            final SharedPreferences.Editor editor = preferences.edit();
            if (position == this.fragment.justRemoveTagRow) {
                // A missing just_remove_tag counts as on, so the first tap on a fresh preferences
                // file reads true, stores false and skips the clearing below.
                boolean checked = preferences.getBoolean("just_remove_tag", true);
                editor.putBoolean("just_remove_tag", !checked);
                // This commit already persists the toggle; the second commit below only adds the
                // cleared modes when the toggle turned the mode on.
                editor.commit();
                // !checked means the mode is being switched on, e.g. stored false, written true,
                // so PrivateLink and PublicTag are both set to false.
                if (!checked)
                {
                    editor.putBoolean("PrivateLink", false);
                    editor.putBoolean("PublicTag", false);
                }
                editor.commit();
                if (view instanceof TextDetailCheckCell) {
                    ((TextDetailCheckCell) view).setChecked(!checked);
                }
                // A full redraw is needed because the other two mode rows may have just changed,
                // not only the tapped one.
                if (this.fragment.listView != null) {
                    this.fragment.listView.invalidateViews();
                }
                // Called after commit so AppSettings reloads values that are already written.
                AppSettings.reload();
            }
        }
        if (position == this.fragment.publicTagRow) {
            final SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            final SharedPreferences.Editor editor = preferences.edit();
            // PublicTag defaults to off; switching it on also clears just_remove_tag and
            // PrivateLink, while switching it off leaves them alone, so all three modes can end up
            // off at once.
            boolean checked = preferences.getBoolean("PublicTag", false);
            editor.putBoolean("PublicTag", !checked);
            if (!checked) {
                editor.putBoolean("just_remove_tag", false);
                editor.putBoolean("PrivateLink", false);
            }
            // The toggle and both cleared modes go out in one commit, before AppSettings.reload
            // reads them.
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!checked);
            }
            if (this.fragment.listView != null) {
                this.fragment.listView.invalidateViews();
            }
            AppSettings.reload();

        }

        if (position == this.fragment.privateLinkRow) {
            final SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            final SharedPreferences.Editor editor = preferences.edit();
            // Mirrors the PublicTag block: switching PrivateLink on clears just_remove_tag and
            // PublicTag.
            boolean checked = preferences.getBoolean("PrivateLink", false);
            editor.putBoolean("PrivateLink", !checked);
            if (!checked) {
                editor.putBoolean("just_remove_tag", false);
                editor.putBoolean("PublicTag", false);
            }
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!checked);
            }
            if (this.fragment.listView != null) {
                this.fragment.listView.invalidateViews();
            }
            AppSettings.reload();

        }

        // The stored value is toggled without a list redraw or a AppSettings.reload call.
        if (position == this.fragment.activeMainTagRow) {
            final SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
            final SharedPreferences.Editor editor = preferences.edit();
            // ActiveMainTag defaults to off, so the first tap reads false and stores true.
            boolean checked = preferences.getBoolean("ActiveMainTag", false);
            editor.putBoolean("ActiveMainTag", !checked);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!checked);
            }
        }

        // Builds a one-field input dialog from dialog_user_input; OK hands the field and builder
        // to PublicTagSaveListener, which stores the text under MySavedTag, and Cancel has no
        // listener, so nothing is stored.
        if (position == this.fragment.setPublicTagRow) {
            LayoutInflater li = LayoutInflater.from(fragment.getParentActivity());
            View promptsView = li.inflate(R.layout.dialog_user_input, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.getParentActivity());
            dialogBuilder.setView(promptsView);
            // The inflated layout must contain editTextDialogUserInput as an EditText; the cast
            // and the calls below rely on it.
            final EditText userInput = (EditText) promptsView.findViewById(R.id.editTextDialogUserInput);
            userInput.setHint("@my_tag");
            userInput.setHintTextColor(-6842473);
            {
                {
                    int color2;
                    int color1;
                    // The field tint comes from the theme preferences: dialogColor when stored,
                    // otherwise themeColor, otherwise the fixed default.
                    SharedPreferences sp = ApplicationLoader.applicationContext.getSharedPreferences("theme", 0);
                    color1 = sp.getInt("themeColor", -14835214);
                    color2 = sp.getInt("dialogColor", color1);
                    // SRC_IN repaints the background's drawn pixels in that one colour while
                    // keeping its shape.
                    userInput.getBackground().setColorFilter(color2, PorterDuff.Mode.SRC_IN);
                }

            }
            AndroidUtilities.clearCursorDrawable(userInput);
            dialogBuilder.setTitle(LocaleController.getString("EnterPublicTag", R.string.EnterPublicTag));

            // The builder itself is handed over so the listener can build the dialog it passes to
            // onDialogDismiss.
            dialogBuilder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new PublicTagSaveListener(this, userInput, dialogBuilder)
);
            dialogBuilder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            fragment.showDialog(dialogBuilder.create());
        }
        // Same dialog as the public-tag row with a different hint and title;
        // PrivateLinkSaveListener stores the text under MySavedPublicTag.
        if (position == this.fragment.setPrivateLinkRow) {
            LayoutInflater li = LayoutInflater.from(fragment.getParentActivity());
            View promptsView = li.inflate(R.layout.dialog_user_input, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.getParentActivity());
            dialogBuilder.setView(promptsView);
            final EditText userInput = (EditText) promptsView.findViewById(R.id.editTextDialogUserInput);
            userInput.setHint("https://telegram.me/joinchat/AAAAAExampleInviteLink");
            userInput.setHintTextColor(-6842473);
            {
                {
                    int color2;
                    int color1;
                    SharedPreferences sp = ApplicationLoader.applicationContext.getSharedPreferences("theme", 0);
                    color1 = sp.getInt("themeColor", -14835214);
                    color2 = sp.getInt("dialogColor", color1);
                    userInput.getBackground().setColorFilter(color2, PorterDuff.Mode.SRC_IN);
                }

            }
            AndroidUtilities.clearCursorDrawable(userInput);
            dialogBuilder.setTitle(LocaleController.getString("EnterPrivateLink", R.string.EnterPrivateLink));

            dialogBuilder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new PrivateLinkSaveListener(this, userInput, dialogBuilder)
);
            dialogBuilder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            fragment.showDialog(dialogBuilder.create());
        }

        if (position == this.fragment.copyTransmitterNameRow) {
            // Only an editor is opened here, since the current value is taken from AppSettings
            // rather than read back.
            final SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).edit();
            // The current state is read from the AppSettings cache rather than the preferences.
            // save() must refresh the cache, or the next tap writes the same value again.
            boolean checked = com.tools.AppSettings.copyTransmitterName;
            // Example: if the cache holds false, true is written and committed, then reload()
            // brings the cache to true for the next tap.
            editor.putBoolean("copy_transmitter_name", !checked);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!checked);
            }
            com.tools.AppSettings.reload();
        }

        // The next five toggles repeat the copy_transmitter_name pattern with their own
        // AppSettings field and key; like it, none redraws the whole list.
        if (position == this.fragment.showDateToastRow) {
            final SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).edit();
            boolean checked = com.tools.AppSettings.showDateToast;
            editor.putBoolean("show_date_toast", !checked);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!checked);
            }
            com.tools.AppSettings.reload();
        }

        if (position == this.fragment.frontSpeakerRow) {
            final SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).edit();
            boolean checked = com.tools.AppSettings.useFrontSpeakerOnSensor;
            editor.putBoolean("use_front_speaker_on_sensor", !checked);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!checked);
            }
            com.tools.AppSettings.reload();
        }

        if (position == this.fragment.showExactMembersRow) {
            final SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).edit();
            boolean checked = com.tools.AppSettings.showExactMembersAndViews;
            editor.putBoolean("show_exact_members_and_views", !checked);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!checked);
            }
            com.tools.AppSettings.reload();
        }

        if (position == this.fragment.confirmVoiceRow) {
            final SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).edit();
            boolean checked = com.tools.AppSettings.confirmBeforeSendVoice;
            editor.putBoolean("confirm_before_send_voice", !checked);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!checked);
            }
            com.tools.AppSettings.reload();
        }

        if (position == this.fragment.confirmStickerRow) {
            final SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).edit();
            boolean checked = com.tools.AppSettings.confirmBeforeSendSticker;
            editor.putBoolean("confirm_before_send_sticker", !checked);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!checked);
            }
            com.tools.AppSettings.reload();
        }

        if (position == this.fragment.directShareRow) {
            final SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).edit();
            boolean checked = com.tools.AppSettings.showDirectShareForMyMessages;
            editor.putBoolean("show_direct_share_for_my_messages", !checked);
            editor.commit();
            if (view instanceof TextDetailCheckCell) {
                ((TextDetailCheckCell) view).setChecked(!checked);
            }
            com.tools.AppSettings.reload();
        }
        // Opens a bottom sheet of three options; ContactAvatarChoiceListener receives the tapped
        // index and stores it as touch_contact_avatar.
        if (position == this.fragment.touchContactAvatarRow) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this.fragment.getParentActivity());
            builder.setTitle(LocaleController.getString("TouchOnContactAvatar", R.string.Disabled));
            // The array order fixes the stored number: 0 for the Disabled entry, 1 for
            // OpenProfile, 2 for OpenProfilePhotos.
            CharSequence[] options = {LocaleController.getString("Disabled", R.string.Disabled), LocaleController.getString("OpenProfile", R.string.Disabled), LocaleController.getString("OpenProfilePhotos", R.string.Disabled)};
            builder.setItems(options, new ContactAvatarChoiceListener(this, position));
            fragment.showDialog(builder.create());
        }

        // Same sheet for group avatars; GroupAvatarChoiceListener stores the index as
        // touch_group_avatar.
        if (position == this.fragment.touchGroupAvatarRow) {
            BottomSheet.Builder builder = new BottomSheet.Builder(fragment.getParentActivity());
            builder.setTitle(LocaleController.getString("TouchOnGroupAvatar", R.string.Disabled));
            CharSequence[] options = {LocaleController.getString("Disabled", R.string.Disabled), LocaleController.getString("OpenProfile", R.string.Disabled), LocaleController.getString("OpenProfilePhotos", R.string.Disabled)};
            // The position is passed on so the choice listener can check which row opened the
            // sheet before storing.
            builder.setItems(options, new GroupAvatarChoiceListener(this, position));
            fragment.showDialog(builder.create());
        }
    }
}
