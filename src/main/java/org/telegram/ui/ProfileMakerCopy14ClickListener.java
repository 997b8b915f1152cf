package org.telegram.ui;

import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

/**
 * Copies clip 14's decoration around the current name text.
 */
class ProfileMakerCopy14ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;

    ProfileMakerCopy14ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.parent.context.getSystemService("clipboard")).setText("\u2730\u2730(\u00af`*\u2022."
                + this.parent.profileMaker.ed_name.getText().toString() + ".\u2022*\u00b4\u00af)\u2730\u2730");
        Toast.makeText(this.parent.context, 2131824495, Toast.LENGTH_SHORT).show();
    }
}
