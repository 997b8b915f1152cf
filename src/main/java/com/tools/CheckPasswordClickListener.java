/*
 * Handles the confirm tap in the unlock dialog that SettingsClickListener opens for
 * rowPasswordAlt. It compares the typed text with the value read from PasscodeStore. A match only
 * dismisses the dialog, and empty or wrong input shows a toast and leaves the dialog open.
 */
package com.tools;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tools.settings2.PasscodeStore;

import org.telegram.messenger.R;

class CheckPasswordClickListener implements View.OnClickListener {
    private final SettingsClickListener owner;
    private final EditText input;
    private final Dialog dialog;

    CheckPasswordClickListener(SettingsClickListener owner, EditText LockPassword, Dialog dialog) {
        this.owner = owner;
        this.input = LockPassword;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The stored pass is read on every click, so a change made while the dialog is open is
        // seen.
        String passcode = PasscodeStore.getPass().toString();

        // Empty input is tested first, so it gets the required message rather than the
        // wrong-password one.
        if (input.getText().toString().equals("")) {
            Toast.makeText(owner.settingsFragment.getParentActivity(), R.string.admin_retype_password_required,
                    Toast.LENGTH_SHORT).show();
        } else if (input.getText().toString().equals(passcode)) {
            // A match does nothing but close the dialog; VerifyPasswordClickListener also opens a
            // fragment here.
            dialog.dismiss();
        } else {
            Toast.makeText(owner.settingsFragment.getParentActivity(), R.string.admin_wrong_password,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
