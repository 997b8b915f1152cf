/*
 * Routes taps on ExtraSettingsFragment's list by comparing the tapped position with the row
 * indices held on that fragment. Most rows flip a boolean in the "SitoTg_sh" preferences and keep
 * the old value in wasEnabled, so the tapped TextCheckCell can show the new state at the end. Some
 * of these rows also restart the app or refresh notifications after committing. Other rows open
 * choice dialogs handled by VoiceChangerClickListener and KeyVisibilityClickListener, a font
 * screen, or passcode dialogs handled by PassUnlockClickListener and PassVerifyClickListener.
 * These helpers reach back through the fragment field for the activity, the list view and the row
 * indices.
 */
package com.tools.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextCheckCell;
import com.tools.FontSettingsFragment;
import org.telegram.ui.SetNewPass;

import com.tools.settings2.PasscodeStore;

class SettingsItemClickListener2 implements AdapterView.OnItemClickListener {
   /**
    * Settings screen whose row index fields pick the branch below; the helper listeners read it
    * through this field.
    */
   final ExtraSettingsFragment fragment;

   SettingsItemClickListener2(final ExtraSettingsFragment fragment2) {
      this.fragment = fragment2;
   }

   /**
    * The row checks are separate ifs, with one exception: the two dialog branches are chained as
    * else-if to the showDateToastRow block, so they are tested only when that row was not tapped.
    */
   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // value of the last toggled option before the toggle; the check cell shows its inverse
      boolean wasEnabled = false;
      // shamsiRow flips the boolean under "VoiceDoneRow", which defaults to true. On a fresh
      // install the first tap reads true, stores false and leaves the cell unchecked.
      if (position == this.fragment.shamsiRow) {
         SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
         SharedPreferences.Editor editor = preferences.edit();
         if (position == this.fragment.shamsiRow) {
            wasEnabled = preferences.getBoolean("VoiceDoneRow", true);
            editor.putBoolean("VoiceDoneRow", !wasEnabled);
         }
         editor.commit();
      }
      // fontRow flips "SwipeRow", defaulting to true.
      if (position == this.fragment.fontRow) {
          SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
          SharedPreferences.Editor editor = preferences.edit();
          if (position == this.fragment.fontRow) {
             wasEnabled = preferences.getBoolean("SwipeRow", true);
             editor.putBoolean("SwipeRow", !wasEnabled);
          }
          editor.commit();
       }
       // voiceChangerRow flips "PaintingRow", defaulting to true.
       if (position == this.fragment.voiceChangerRow) {
          SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
          SharedPreferences.Editor editor = preferences.edit();
          if (position == this.fragment.voiceChangerRow) {
             wasEnabled = preferences.getBoolean("PaintingRow", true);
             editor.putBoolean("PaintingRow", !wasEnabled);
          }
          editor.commit();
       }
       // verticalQuickBarRow flips "StickerDoneRow". It defaults to false, so the first tap stores
       // true and checks the cell.
       if (position == this.fragment.verticalQuickBarRow) {
          SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
          SharedPreferences.Editor editor = preferences.edit();
          if (position == this.fragment.verticalQuickBarRow) {
             wasEnabled = preferences.getBoolean("StickerDoneRow", false);
             editor.putBoolean("StickerDoneRow", !wasEnabled);
          }
          editor.commit();
       }
       // paintingRow flips "ShamsiRow", defaulting to true.
       if (position == this.fragment.paintingRow) {
          SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
          SharedPreferences.Editor editor = preferences.edit();
          if (position == this.fragment.paintingRow) {
             wasEnabled = preferences.getBoolean("ShamsiRow", true);
             editor.putBoolean("ShamsiRow", !wasEnabled);
          }
          editor.commit();
       }
       // showGifAsVideoRow flips "HidenTypeRow", defaulting to false.
       if (position == this.fragment.showGifAsVideoRow) {
          SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
          SharedPreferences.Editor editor = preferences.edit();
          if (position == this.fragment.showGifAsVideoRow) {
             wasEnabled = preferences.getBoolean("HidenTypeRow", false);
             editor.putBoolean("HidenTypeRow", !wasEnabled);
          }
          editor.commit();
       }
       // hideCameraRow flips "channelConutTypeRow", defaulting to true.
       if (position == this.fragment.hideCameraRow) {
          SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
          SharedPreferences.Editor editor = preferences.edit();
          if (position == this.fragment.hideCameraRow) {
             wasEnabled = preferences.getBoolean("channelConutTypeRow", true);
             editor.putBoolean("channelConutTypeRow", !wasEnabled);
          }
          editor.commit();
       }
       // copyTransmitterNameRow flips "HiddeMenuRow", defaulting to false, and then restarts the
       // app.
       if (position == this.fragment.copyTransmitterNameRow) {
          SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
          SharedPreferences.Editor editor = preferences.edit();
          if (position == this.fragment.copyTransmitterNameRow) {
             wasEnabled = preferences.getBoolean("HiddeMenuRow", false);
             editor.putBoolean("HiddeMenuRow", !wasEnabled);
          }
          editor.commit();
          // commit() writes synchronously and returns only after the value is stored, so the new
          // setting is saved before the restart begins.
          AndroidUtilities.restartApp();
       }
       // touchGroupAvatarRow flips "noAddeRow", defaulting to true.
       if (position == this.fragment.touchGroupAvatarRow) {
          SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
          SharedPreferences.Editor editor = preferences.edit();
          if (position == this.fragment.touchGroupAvatarRow) {
             wasEnabled = preferences.getBoolean("noAddeRow", true);
             editor.putBoolean("noAddeRow", !wasEnabled);
          }
          editor.commit();
       }
       // donotCloseLastChatRow flips "noDelleRow", defaulting to false.
       if (position == this.fragment.donotCloseLastChatRow) {
          SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
          SharedPreferences.Editor editor = preferences.edit();
          if (position == this.fragment.donotCloseLastChatRow) {
             wasEnabled = preferences.getBoolean("noDelleRow", false);
             editor.putBoolean("noDelleRow", !wasEnabled);
          }
          editor.commit();
       }
       // touchContactAvatarRow flips "noEditeRow", defaulting to false.
       if (position == this.fragment.touchContactAvatarRow) {
          SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
          SharedPreferences.Editor editor = preferences.edit();
          if (position == this.fragment.touchContactAvatarRow) {
             wasEnabled = preferences.getBoolean("noEditeRow", false);
             editor.putBoolean("noEditeRow", !wasEnabled);
          }
          editor.commit();
       }
       // showDateToastRow flips "rtlConutTypeRow", defaulting to false, and restarts the app after
       // the commit, as copyTransmitterNameRow does.
       if (position == this.fragment.showDateToastRow) {
          SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
          SharedPreferences.Editor editor = preferences.edit();
          if (position == this.fragment.showDateToastRow) {
             wasEnabled = preferences.getBoolean("rtlConutTypeRow", false);
             editor.putBoolean("rtlConutTypeRow", !wasEnabled);
          }
          editor.commit();
          AndroidUtilities.restartApp();
       }
       else if (position == this.fragment.voiceChangerDialogRow) {
          // Below API level 20 only a toast is shown and no dialog opens.
          if (Build.VERSION.SDK_INT < 20) {
             Toast.makeText(this.fragment.getParentActivity(), R.string.voice_changer_not_supportd, Toast.LENGTH_SHORT).show();
          }
          else {
             AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getParentActivity());
             builder.setTitle(LocaleController.getString("PopupNotification1", R.string.PopupNotification1));
             // The six entries map to indices 0 to 5, which VoiceChangerClickListener stores. It
             // also receives position so it can confirm the tap came from voiceChangerDialogRow.
             builder.setItems(
                new CharSequence[]{
                   LocaleController.getString("voicechanger1", R.string.voicechanger1),
                   LocaleController.getString("voicechanger2", R.string.voicechanger2),
                   LocaleController.getString("voicechanger3", R.string.voicechanger3),
                   LocaleController.getString("voicechanger4", R.string.voicechanger4),
                   LocaleController.getString("voicechanger5", R.string.voicechanger5),
                   LocaleController.getString("voicechanger6", R.string.voicechanger6)
                },
                 new VoiceChangerClickListener(this, position)
             );
             // A Cancel button with a null listener only dismisses the dialog, leaving the stored
             // choice unchanged.
             builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
             this.fragment.showDialog(builder.create());
          }
       }
       else if (position == this.fragment.directShareRow) {
          // Offers two entries; KeyVisibilityClickListener saves the picked index, 0 or 1, under
          // "HiddenKeyRow".
          AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getParentActivity());
          builder.setTitle(LocaleController.getString("KeyShowHidden", R.string.KeyShowHidden));
          builder.setItems(
             new CharSequence[]{LocaleController.getString("eyeIcon", R.string.eyeIcon), LocaleController.getString("NewChatIcon", R.string.NewChatIcon)},
              new KeyVisibilityClickListener(this, position)
          );
          builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
          this.fragment.showDialog(builder.create());
       }
       if (position == this.fragment.rowCount) {
          this.fragment.presentFragment(new FontSettingsFragment());
       }
       // If the stored passcode string equals "default", SetNewPass opens directly. Otherwise the
       // current passcode must first be entered in the unlock dialog, and PassUnlockClickListener
       // opens SetNewPass on a match.
       if (position == this.fragment.confirmBeforeSendVoiceRow) {
          if (PasscodeStore.getPass().toString().equals("default")) {
             this.fragment.presentFragment(new SetNewPass(null));
          }
          else {
             Dialog dialog = new Dialog(this.fragment.getParentActivity());
             // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
             // setContentView; the custom layout supplies its own header.
             dialog.requestWindowFeature(1);
             dialog.setCancelable(true);
             dialog.setContentView(R.layout.unlock_remove_pass);
             // The font is loaded from the app assets on every tap and applied to the input, title
             // and message views of the layout.
             Typeface tf = Typeface.createFromAsset(this.fragment.getParentActivity().getAssets(), "fonts/byekan.ttf");
             EditText pass = dialog.<EditText>findViewById(R.id.passcode_input);
             TextView textView = dialog.<TextView>findViewById(R.id.passcode_title);
             TextView textView2 = dialog.<TextView>findViewById(R.id.passcode_message);
             RelativeLayout relativeLayout = dialog.<RelativeLayout>findViewById(R.id.passcode_header);
             // The header is tinted with the theme's "player_button" colour; the sticker-row
             // dialog below uses "actionBarDefault" instead.
             relativeLayout.setBackgroundColor(Theme.getColor("player_button"));
             pass.setTypeface(tf);
             textView2.setTypeface(tf);
             textView.setTypeface(tf);
             // The field and the dialog are passed in so the listener can read the typed text and
             // dismiss the dialog on success.
             dialog.<RelativeLayout>findViewById(R.id.dialog_confirm).setOnClickListener(new PassUnlockClickListener(this, pass, dialog));
             dialog.show();
          }
       }
       // Builds the same dialog as the branch above, but PassVerifyClickListener confirms it and
       // only dismisses on a correct passcode; a "default" passcode again goes straight to
       // SetNewPass.
       if (position == this.fragment.confirmBeforeSendStickerRow) {
          if (PasscodeStore.getPass().toString().equals("default")) {
             this.fragment.presentFragment(new SetNewPass(null));
          }
          else {
             Dialog dialog = new Dialog(this.fragment.getParentActivity());
             dialog.requestWindowFeature(1);
             dialog.setCancelable(true);
             dialog.setContentView(R.layout.unlock_remove_pass);
             Typeface tf = Typeface.createFromAsset(this.fragment.getParentActivity().getAssets(), "fonts/byekan.ttf");
             EditText pass = dialog.<EditText>findViewById(R.id.passcode_input);
             TextView textView = dialog.<TextView>findViewById(R.id.passcode_title);
             TextView textView2 = dialog.<TextView>findViewById(R.id.passcode_message);
             RelativeLayout relativeLayout = dialog.<RelativeLayout>findViewById(R.id.passcode_header);
             relativeLayout.setBackgroundColor(Theme.getColor("actionBarDefault"));
             pass.setTypeface(tf);
             textView2.setTypeface(tf);
             textView.setTypeface(tf);
             dialog.<RelativeLayout>findViewById(R.id.dialog_confirm).setOnClickListener(new PassVerifyClickListener(this, pass, dialog));
             dialog.show();
          }
       }
       // answeringRow flips "txtanswering", defaulting to false. NotificationToggler.refresh()
       // runs only after the commit, so the new value is already stored when it runs.
       if (position == this.fragment.answeringRow) {
          SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
          SharedPreferences.Editor editor = preferences.edit();
          if (position == this.fragment.answeringRow) {
             wasEnabled = preferences.getBoolean("txtanswering", false);
             editor.putBoolean("txtanswering", !wasEnabled);
          }
          editor.commit();
          com.tools.utils.NotificationToggler.refresh();
       }
       // showExactMembersRow flips "hidenNumberRow", defaulting to false, then commits and
       // restarts the app.
       if (position == this.fragment.showExactMembersRow) {
         SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0);
         SharedPreferences.Editor editor = preferences.edit();
         if (position == this.fragment.showExactMembersRow) {
            wasEnabled = preferences.getBoolean("hidenNumberRow", false);
            editor.putBoolean("hidenNumberRow", !wasEnabled);
         }
         editor.commit();
         AndroidUtilities.restartApp();
      }
       // Only a TextCheckCell is updated. For rows that changed no boolean, wasEnabled is still
       // false at this point.
       if (view instanceof TextCheckCell) {
          ((TextCheckCell)view).setChecked(!wasEnabled);
       }
   }
}
