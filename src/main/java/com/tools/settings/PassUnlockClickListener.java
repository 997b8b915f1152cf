/*
 * Checks the current passcode typed into the unlock dialog before the user may set a new one. On
 * confirm, the field text is compared with the passcode from PasscodeStore. A match opens
 * SetNewPass and dismisses the dialog; otherwise a toast appears and the dialog stays open for
 * another try.
 */
package com.tools.settings;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.telegram.ui.SetNewPass;

import com.tools.settings2.PasscodeStore;
import org.telegram.messenger.R;

class PassUnlockClickListener implements View.OnClickListener {
   final Dialog dialog;
   final SettingsItemClickListener2 parent;
   final EditText passField;

   PassUnlockClickListener(SettingsItemClickListener2 parent, EditText passField, Dialog dialog) {
      this.parent = parent;
      this.passField = passField;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      String pass = PasscodeStore.getPass().toString();
      // The empty check comes first, so a blank entry reports PasscodeEmpty rather than
      // PasscodeWrong.
      if (this.passField.getText().toString().equals("")) {
         Toast.makeText(this.parent.fragment.getParentActivity(), R.string.PasscodeEmpty, Toast.LENGTH_SHORT).show();
      } else {
         if (this.passField.getText().toString().equals(pass)) {
            this.parent.fragment.presentFragment(new SetNewPass(null));
            this.dialog.dismiss();
            return;
         }

         Toast.makeText(this.parent.fragment.getParentActivity(), R.string.PasscodeWrong, Toast.LENGTH_SHORT).show();
      }

   }
}
