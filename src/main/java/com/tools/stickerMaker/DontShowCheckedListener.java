/*
 * Persists the help dialog switch: a checked switch stores true through
 * PasscodeStore.setShowStickerDialog, and an unchecked one stores false.
 * StickerSendHelpClickListener sends at once, with no dialog, while that stored value is true.
 */
package com.tools.stickerMaker;

import android.util.Log;
import android.widget.CompoundButton;

import com.tools.settings2.PasscodeStore;

class DontShowCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final StickerSendHelpClickListener owner;

    DontShowCheckedListener(StickerSendHelpClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the state from the button itself; it always matches isChecked.
        if (buttonView.isChecked()) {
            Log.i("isChecked", "is check");
            PasscodeStore.setShowStickerDialog(true);
        } else {
            PasscodeStore.setShowStickerDialog(false);
            Log.i("isChecked", "no check");
        }
    }
}
