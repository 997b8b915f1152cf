/*
 * Handles the confirm tap in the unlock dialog for rowPassword. It checks the typed text against
 * PasscodeStore's value. A match presents MainTabsFragment and closes the dialog, while empty or
 * wrong input only shows a toast and keeps the dialog open for another try.
 */
package com.tools;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tools.settings2.PasscodeStore;

import org.telegram.messenger.R;

class VerifyPasswordClickListener implements View.OnClickListener {
    private final SettingsClickListener owner;
    private final EditText input;
    private final Dialog dialog;

    VerifyPasswordClickListener(SettingsClickListener owner, EditText LockPassword, Dialog dialog) {
        this.owner = owner;
        this.input = LockPassword;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Read on each click, so the comparison always uses the currently stored pass.
        String passcode = PasscodeStore.getPass().toString();

        // Empty text is handled before the comparison, so it gets its own message rather than the
        // wrong-password one.
        if (input.getText().toString().equals("")) {
            Toast.makeText(owner.settingsFragment.getParentActivity(), R.string.admin_retype_password_required,
                    Toast.LENGTH_SHORT).show();
        } else if (input.getText().toString().equals(passcode)) {
            // The fragment is presented before the dialog is dismissed, and the fragment is
            // created with null arguments.
            owner.settingsFragment.presentFragment(new MainTabsFragment(null));
            dialog.dismiss();
        } else {
            Toast.makeText(owner.settingsFragment.getParentActivity(), R.string.admin_wrong_password,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
