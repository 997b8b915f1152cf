/*
 * Checks the text typed into a dialog against the stored passcode when clicked. Empty input and a
 * wrong passcode each show a short toast and leave the dialog open. A match opens SetNewPass and
 * dismisses the dialog.
 */
package com.tools.settings;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.telegram.ui.SetNewPass;

import com.tools.settings2.PasscodeStore;
import org.telegram.messenger.R;

class PasswordCheckClickListener implements View.OnClickListener {
    final SettingsClickListener2 parent;
    final EditText editText;
    final Dialog dialog;

    PasswordCheckClickListener(SettingsClickListener2 parent, EditText text, Dialog dialog) {
        this.parent = parent;
        this.editText = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The stored passcode is turned into a string, so the typed text must match it exactly,
        // case included.
        String ims = PasscodeStore.getPass().toString();
        // Checked first, so empty input gets its own message instead of the wrong-passcode one.
        if (editText.getText().toString().equals("")) {
            Toast toast = Toast.makeText(parent.activity.getParentActivity(), R.string.PasscodeEmpty, Toast.LENGTH_SHORT);
            toast.show();
        } else if (editText.getText().toString().equals(ims)) {
            // The new fragment is presented before the dialog is dismissed.
            parent.activity.presentFragment(new SetNewPass(null));
            dialog.dismiss();
        } else {
            Toast toast = Toast.makeText(parent.activity.getParentActivity(), R.string.PasscodeWrong, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
