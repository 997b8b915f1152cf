/*
 * Compares the text in a password dialog's field with PasscodeStore's stored value on click. A
 * match opens SetNewPass and dismisses the dialog. Blank or wrong input only shows a toast and
 * keeps the dialog open.
 */
package com.tools.settings;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tools.settings2.PasscodeStore;
import org.telegram.ui.SetNewPass;
import org.telegram.messenger.R;

class PasswordCheckListener implements View.OnClickListener {
    final SettingsClickListener2 fragment;
    final EditText passwordField;
    final Dialog passwordDialog;

    PasswordCheckListener(SettingsClickListener2 fragment, EditText passwordField, Dialog passwordDialog) {
        this.fragment = fragment;
        this.passwordField = passwordField;
        this.passwordDialog = passwordDialog;
    }

    @Override
    public void onClick(View v) {
        Object storedPassword = PasscodeStore.getPass();
        String savedPass = storedPassword.toString();

        if (passwordField.getText().toString().equals("")) {
            Toast.makeText(fragment.activity.getParentActivity(), R.string.PasscodeRequired, Toast.LENGTH_SHORT).show();
        } else if (passwordField.getText().toString().equals(savedPass)) {
            fragment.activity.presentFragment(new SetNewPass(null));
            passwordDialog.dismiss();
        } else {
            Toast.makeText(fragment.activity.getParentActivity(), R.string.PasscodeWrong, Toast.LENGTH_SHORT).show();
        }
    }
}
