/*
 * Button handler for a password dialog that compares the typed text with the passcode held by
 * PasscodeStore. On a match it opens the SetNewPass screen and dismisses the dialog. Empty input
 * or a mismatch only shows a toast and leaves the dialog open for another try.
 */
package com.tools.radar;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.telegram.messenger.R;
import org.telegram.ui.SetNewPass;

class PasswordCheckClickListener implements View.OnClickListener {
    final SettingsItemClickListener owner;
    final android.app.Dialog dialog;
    final EditText passwordInput;

    PasswordCheckClickListener(SettingsItemClickListener owner, EditText passwordInput, android.app.Dialog dialog) {
        this.owner = owner;
        this.passwordInput = passwordInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The stored passcode is read on every click, so a passcode changed in the meantime is
        // used at once.
        StringBuilder expected = new StringBuilder(com.tools.settings2.PasscodeStore.getPass());
        String password = expected.toString();
        // Empty input is tested first, so it gets the missing-password toast rather than the
        // incorrect-password one.
        if (passwordInput.getText().toString().equals("")) {
            Toast.makeText(owner.fragment.getParentActivity(), R.string.miss_new_password, Toast.LENGTH_SHORT).show();
        } else if (passwordInput.getText().toString().equals(password)) {
            // The new screen is pushed before the dialog closes.
            owner.fragment.presentFragment(new SetNewPass(null));
            dialog.dismiss();
        } else {
            Toast.makeText(owner.fragment.getParentActivity(), R.string.password_incorrect, Toast.LENGTH_SHORT).show();
        }
    }
}
