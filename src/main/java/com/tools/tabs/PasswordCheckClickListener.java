/*
 * Checks a passcode typed into a dialog against the stored one by exact string equality. On a
 * match the host fragment presents SetNewPass and the dialog is closed. Otherwise a toast appears:
 * PasscodeEmpty when nothing was typed, PasscodeWrong for any other text. In both of those cases
 * the dialog stays up.
 */
package com.tools.tabs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tools.settings2.PasscodeStore;

import org.telegram.messenger.R;
import org.telegram.ui.SetNewPass;

class PasswordCheckClickListener implements View.OnClickListener {
    final SettingsItemClickListener host;
    final EditText passwordInput;
    final Dialog dialog;

    PasswordCheckClickListener(SettingsItemClickListener settingsItemClickListener, EditText editText, Dialog dialog) {
        this.host = settingsItemClickListener;
        this.passwordInput = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String storedPasscode = PasscodeStore.getPass().toString();
        Activity parentActivity;
        int messageResId;
        // The empty test runs first, so blank input always gets the empty message and never
        // reaches the comparison.
        if (this.passwordInput.getText().toString().equals("")) {
            parentActivity = this.host.fragment.getParentActivity();
            messageResId = R.string.PasscodeEmpty;
        } else {
            if (this.passwordInput.getText().toString().equals(storedPasscode)) {
                this.host.fragment.presentFragment(new SetNewPass(null));
                this.dialog.dismiss();
                return;
            }
            parentActivity = this.host.fragment.getParentActivity();
            messageResId = R.string.PasscodeWrong;
        }
        Toast.makeText(parentActivity, messageResId, Toast.LENGTH_SHORT).show();
    }
}
