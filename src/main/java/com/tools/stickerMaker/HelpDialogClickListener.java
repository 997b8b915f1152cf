/*
 * Builds and shows Start_Up's help dialog, which has no title bar and can be cancelled. It sets
 * the localized title, body and button text, all three in the medium font. The OK button is tinted
 * with the action bar color and closes the dialog through HelpDialogDismissListener.
 */
package com.tools.stickerMaker;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;

class HelpDialogClickListener implements View.OnClickListener {
    final Start_Up activity;

    HelpDialogClickListener(Start_Up activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Dialog help_dialog = new Dialog(activity);
        // Must come before setContentView, since window features cannot be requested after content
        // is set.
        help_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        help_dialog.setCancelable(true);
        help_dialog.setContentView(R.layout.dialog_help);
        TextView text = (TextView) help_dialog.findViewById(R.id.title_dialog);
        TextView text1 = (TextView) help_dialog.findViewById(R.id.tvDialog);
        Button okButton = help_dialog.findViewById(R.id.ok);

        text1.setText(LocaleController.getString("HelpSt", R.string.HelpSt));
        okButton.setText(LocaleController.getString("LetsGo", R.string.LetsGo));
        text.setText(LocaleController.getString("StickerMaker", R.string.StickerMaker));
        text.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        text1.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        okButton.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));

        okButton.setBackgroundColor(Theme.getColor("actionBarDefault"));
        // Looks up the same view as okButton, so the listener lands on the tinted button.
        Button button = (Button) help_dialog.findViewById(R.id.ok);
        button.setOnClickListener(new HelpDialogDismissListener(this, help_dialog));
        help_dialog.show();

    }
}
