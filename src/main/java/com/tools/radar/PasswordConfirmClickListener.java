/*
 * Button handler for a passcode prompt that dismisses the dialog only when the typed text equals
 * the passcode from PasscodeStore. Empty input shows a passcode-required toast, and a wrong entry
 * shows an incorrect-password toast; both leave the dialog open. Unlike
 * PasswordCheckClickListener, a match opens no further screen.
 */
package com.tools.radar;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.telegram.messenger.R;

class PasswordConfirmClickListener implements View.OnClickListener {
    final SettingsItemClickListener owner;
    final android.app.Dialog dialog;
    final EditText passwordInput;

    PasswordConfirmClickListener(SettingsItemClickListener owner, EditText passwordInput, android.app.Dialog dialog) {
        this.owner = owner;
        this.passwordInput = passwordInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        StringBuilder expected = new StringBuilder(com.tools.settings2.PasscodeStore.getPass());
        String password = expected.toString();
        if (passwordInput.getText().toString().equals("")) {
            Toast.makeText(owner.fragment.getParentActivity(), R.string.PasscodeRequired, Toast.LENGTH_SHORT).show();
            // Returning here keeps empty input from reaching the comparison below.
            return;
        }
        if (passwordInput.getText().toString().equals(password)) {
            dialog.dismiss();
        } else {
            Toast.makeText(owner.fragment.getParentActivity(), R.string.password_incorrect, Toast.LENGTH_SHORT).show();
        }
    }
}
