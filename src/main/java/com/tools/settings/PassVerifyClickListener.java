/*
 * Verifies the passcode typed into the dialog opened from the confirmBeforeSendStickerRow row
 * against the value from PasscodeStore; a match only dismisses the dialog and launches nothing.
 */
package com.tools.settings;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tools.settings2.PasscodeStore;
import org.telegram.messenger.R;

class PassVerifyClickListener implements View.OnClickListener {
   final Dialog dialog;
   final SettingsItemClickListener2 parent;
   final EditText passField;

   PassVerifyClickListener(SettingsItemClickListener2 parent, EditText passField, Dialog dialog) {
      this.parent = parent;
      this.passField = passField;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      String pass = PasscodeStore.getPass().toString();
      // A blank field shows PasscodeRequired and a mismatch shows PasscodeWrong; in both cases the
      // dialog stays open so the user can retry.
      if (this.passField.getText().toString().equals("")) {
         Toast.makeText(this.parent.fragment.getParentActivity(), R.string.PasscodeRequired, Toast.LENGTH_SHORT).show();
      } else if (this.passField.getText().toString().equals(pass)) {
         this.dialog.dismiss();
      } else {
         Toast.makeText(this.parent.fragment.getParentActivity(), R.string.PasscodeWrong, Toast.LENGTH_SHORT).show();
      }

   }
}
