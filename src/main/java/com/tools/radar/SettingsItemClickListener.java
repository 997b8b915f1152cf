package com.tools.radar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tools.settings2.PasscodeStore;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextCheckCell;
import com.tools.FontSettingsFragment;
import org.telegram.ui.SetNewPass;

 /**
  * Handles taps on settings rows: toggles stored flags, opens dialogs or screens, and updates a
  * checkbox cell.
  */
 class SettingsItemClickListener   implements AdapterView.OnItemClickListener {

    final RadarSettingsFragment fragment;



    SettingsItemClickListener(RadarSettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each block tests its own row id, so several blocks run when row ids share a value.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        SharedPreferences sp ;
        SharedPreferences.Editor editor ;
        // Holds the value before toggling; the checkbox is set to its inverse at the end.
        boolean checked = false;



        // Each toggle reads the flag with its own default and writes the opposite to
        // "ClientTg_sh".
        if (position == fragment.voiceDoneRowId) {

            sp =  ApplicationLoader.applicationContext .getSharedPreferences("ClientTg_sh", Context.MODE_PRIVATE);
            editor = sp.edit();
            if (position == fragment.voiceDoneRowId) {
                checked = sp.getBoolean("VoiceDoneRow", true);
                editor.putBoolean("VoiceDoneRow", !checked);
            }
            editor.commit();
        }



        if (position == fragment.swipeRowId) {

            sp =  ApplicationLoader.applicationContext .getSharedPreferences("ClientTg_sh", Context.MODE_PRIVATE);
            editor = sp.edit();
            if (position == fragment.swipeRowId) {
                checked = sp.getBoolean("SwipeRow", true);
                editor.putBoolean("SwipeRow", !checked);
            }
            editor.commit();
        }

        if (position == fragment.paintingRowId) {

            sp =  ApplicationLoader.applicationContext .getSharedPreferences("ClientTg_sh", Context.MODE_PRIVATE);
            editor = sp.edit();
            if (position == fragment.paintingRowId) {
                checked = sp.getBoolean("PaintingRow", true);
                editor.putBoolean("PaintingRow", !checked);
            }
            editor.commit();
        }


        // Turning the flag on posts the current location; turning it off deletes server-side
        // location data.
        if (position == fragment.radarNoSearchRowId) {
            sp = ApplicationLoader.applicationContext.getSharedPreferences("ClientTg_sh", Context.MODE_PRIVATE);
            editor = sp.edit();
            if (position == fragment.radarNoSearchRowId) {
                checked = sp.getBoolean("RadarNoSearch", false);
                editor.putBoolean("RadarNoSearch", !checked);
            }
            editor.commit();
            // Re-read after the commit, so this reflects the value just written.
            if (!sp.getBoolean("RadarNoSearch", false)) {
               fragment.deleteLocationData();
            } else {


fragment.postCurrentLocation();
            }

        }

        if (position == fragment.stickerDoneRowId) {

            sp =  ApplicationLoader.applicationContext .getSharedPreferences("ClientTg_sh", Context.MODE_PRIVATE);
            editor = sp.edit();
            if (position == fragment.stickerDoneRowId) {
                checked = sp.getBoolean("StickerDoneRow", false);
                editor.putBoolean("StickerDoneRow", !checked);
            }
            editor.commit();
        }


        if (position == fragment.shamsiRowId) {

            sp =  ApplicationLoader.applicationContext .getSharedPreferences("ClientTg_sh", Context.MODE_PRIVATE);
            editor = sp.edit();
            if (position == fragment.shamsiRowId) {
                checked = sp.getBoolean("ShamsiRow", true);
                editor.putBoolean("ShamsiRow", !checked);
            }
            editor.commit();
        }


        if (position == fragment.hidenTypeRowId) {

            sp =  ApplicationLoader.applicationContext .getSharedPreferences("ClientTg_sh", Context.MODE_PRIVATE);
            editor = sp.edit();
            if (position == fragment.hidenTypeRowId) {
                checked = sp.getBoolean("HidenTypeRow", true);
                editor.putBoolean("HidenTypeRow", !checked);
            }
            editor.commit();
        }

        if (position == fragment.channelConutTypeRowId) {

            sp =  ApplicationLoader.applicationContext .getSharedPreferences("ClientTg_sh", Context.MODE_PRIVATE);
            editor = sp.edit();
            if (position == fragment.channelConutTypeRowId) {
                checked = sp.getBoolean("channelConutTypeRow", true);
                editor.putBoolean("channelConutTypeRow", !checked);
            }
            editor.commit();
        }

        if (position == fragment.hiddeMenuRowId) {

            sp =  ApplicationLoader.applicationContext .getSharedPreferences("ClientTg_sh", Context.MODE_PRIVATE);
            editor = sp.edit();
            if (position == fragment.hiddeMenuRowId) {
                checked = sp.getBoolean("HiddeMenuRow", false);
                editor.putBoolean("HiddeMenuRow", !checked);
            }
            editor.commit();

            // The changed flag takes effect only after the app restarts.
            AndroidUtilities.restartApp();

        }

        if (position == fragment.noAddeRowId) {

            sp =  ApplicationLoader.applicationContext .getSharedPreferences("ClientTg_sh", Context.MODE_PRIVATE);
            editor = sp.edit();
            if (position == fragment.noAddeRowId) {
                checked = sp.getBoolean("noAddeRow", true);
                editor.putBoolean("noAddeRow", !checked);
            }
            editor.commit();
        }

        if (position == fragment.noDelleRowId) {

            sp =  ApplicationLoader.applicationContext .getSharedPreferences("ClientTg_sh", Context.MODE_PRIVATE);
            editor = sp.edit();
            if (position == fragment.noDelleRowId) {
                checked = sp.getBoolean("noDelleRow", false);
                editor.putBoolean("noDelleRow", !checked);
            }
            editor.commit();
        }

        if (position == fragment.noEditeRowId) {

            sp =  ApplicationLoader.applicationContext .getSharedPreferences("ClientTg_sh", Context.MODE_PRIVATE);
            editor = sp.edit();
            if (position == fragment.noEditeRowId) {
                checked = sp.getBoolean("noEditeRow", false);
                editor.putBoolean("noEditeRow", !checked);
            }
            editor.commit();
        }


        if (position == fragment.rtlConutTypeRowId) {
            sp = ApplicationLoader.applicationContext.getSharedPreferences("ClientTg_sh", Context.MODE_PRIVATE);
            editor = sp.edit();
            if (position == fragment.rtlConutTypeRowId) {
                checked = sp.getBoolean("rtlConutTypeRow", true);
                editor.putBoolean("rtlConutTypeRow", !checked);
            }
            editor.commit();

            // The changed flag takes effect only after the app restarts.
            AndroidUtilities.restartApp();

        } else if (position == fragment.voiceChangerRowId) {


                // The voice changer is offered only on SDK 20 and above; older devices get a
                // toast.
                if (Build.VERSION.SDK_INT < 20) {
                    Toast.makeText(fragment.getParentActivity(), R.string.DownloadLastTelegramVersion, Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity());
                    builder.setTitle(LocaleController.getString("PopupNotification1", R.string.PopupNotification1));
                    // Six voice options; the listener receives the chosen index and the row
                    // position.
                    builder.setItems(new CharSequence[]{
                            LocaleController.getString("voicechanger1", R.string.voicechanger1),
                            LocaleController.getString("voicechanger2", R.string.voicechanger2),
                            LocaleController.getString("voicechanger3", R.string.voicechanger3),
                            LocaleController.getString("voicechanger4", R.string.voicechanger4),
                            LocaleController.getString("voicechanger5", R.string.voicechanger5),
                            LocaleController.getString("voicechanger6", R.string.voicechanger6),
                    }, new VoiceChangerClickListener(this, position));
                    builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
                    fragment.showDialog(builder.create());
                }

        } else if (position == fragment.keyShowHiddenRowId) {

            int sdk = android.os.Build.VERSION.SDK_INT;
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity());
            builder.setTitle(LocaleController.getString("KeyShowHidden", R.string.KeyShowHidden));
            builder.setItems(new CharSequence[]{
                    LocaleController.getString("eyeIcon", R.string.eyeIcon),
                    LocaleController.getString("NewChatIcon", R.string.NewChatIcon)

            }, new HiddenKeyRowClickListener(this, position));
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            fragment.showDialog(builder.create());
        }


        if (position == fragment.fontRowId) {
            fragment.presentFragment(new FontSettingsFragment());
        }

        if (position == fragment.passwordRowId) {
            // "default" means no passcode has been set yet, so the user goes straight to setting
            // one.
            if (PasscodeStore.getPass().toString().equals("default")) {
                fragment.presentFragment(new SetNewPass(null));
            } else {
                final Dialog dialog = new Dialog(fragment.getParentActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.smartpass_layout);
                // The font is loaded from assets on every tap.
                Typeface sFont = Typeface.createFromAsset(fragment.getParentActivity().getAssets(), "fonts/byekan.ttf");

                final EditText pass = (EditText) dialog.findViewById(R.id.title);
                final TextView passerr = (TextView) dialog.findViewById(R.id.discription);
                final TextView ok = (TextView) dialog.findViewById(R.id.linearOk);

                RelativeLayout tac = (RelativeLayout) dialog.findViewById(R.id.count1);
                tac.setBackgroundColor(Theme.getColor(Theme.key_player_button));
                pass.setTypeface(sFont);
                passerr.setTypeface(sFont);
                ok.setTypeface(sFont);
                RelativeLayout alert = (RelativeLayout) dialog.findViewById(R.id.count2);
                // The entered passcode is checked when the confirm area is tapped.
                alert.setOnClickListener(new PasswordCheckClickListener(this, pass, dialog));
                dialog.show();
            }
        }




        if (position == fragment.passwordRow2Id) {
            if (PasscodeStore.getPass().toString().equals("default")) {
                fragment.presentFragment(new SetNewPass(null));
            } else {
                final Dialog dialog = new Dialog(fragment.getParentActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.smartpass_layout);
                Typeface sFont = Typeface.createFromAsset(fragment.getParentActivity().getAssets(), "fonts/byekan.ttf");

                final EditText pass = (EditText) dialog.findViewById(R.id.title);
                final TextView passerr = (TextView) dialog.findViewById(R.id.discription);
                final TextView ok = (TextView) dialog.findViewById(R.id.linearOk);

                RelativeLayout tac = (RelativeLayout) dialog.findViewById(R.id.count1);
                tac.setBackgroundColor(Theme.getColor(Theme.key_player_button));
                pass.setTypeface(sFont);
                passerr.setTypeface(sFont);
                ok.setTypeface(sFont);
                RelativeLayout alert = (RelativeLayout) dialog.findViewById(R.id.count2);
                // Same dialog as the row above, but the tap goes to PasswordConfirmClickListener.
                alert.setOnClickListener(new PasswordConfirmClickListener(this, pass, dialog));
                dialog.show();
            }
        }




        if (position == fragment.textAnsweringRowId) {

            sp =  ApplicationLoader.applicationContext .getSharedPreferences("ClientTg_sh", Context.MODE_PRIVATE);
            editor = sp.edit();
            if (position == fragment.textAnsweringRowId) {
                checked = sp.getBoolean("txtanswering", false);
                editor.putBoolean("txtanswering", !checked);
            }
            editor.commit();
        }



        if (position == fragment.hiddenNumberRowId) {

            sp =  ApplicationLoader.applicationContext .getSharedPreferences("ClientTg_sh", Context.MODE_PRIVATE);
            editor = sp.edit();
            if ((position == fragment.hiddenNumberRowId)) {
                checked = sp.getBoolean("hidenNumberRow", false);
                editor.putBoolean("hidenNumberRow", !checked);
            }
            editor.commit();
            // The changed flag takes effect only after the app restarts.
            AndroidUtilities.restartApp();
        }


        // Rows that set no flag leave checked false, so a checkbox cell on such a row is shown
        // checked.
        if (view instanceof TextCheckCell) {
            ((TextCheckCell) view).setChecked(!checked);
        }
    }
}
