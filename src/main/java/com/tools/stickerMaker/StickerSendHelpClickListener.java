/*
 * Send button of the sticker editor. It always builds the help dialog, whose text joins two
 * localized strings around SelectedImgActivity.defaultTag. The dialog's switch is wired to
 * DontShowCheckedListener and its confirm area to SendPhotoClickListener.
 * PasscodeStore.isShowStickerDialog then picks the path: when it is true, the same send steps as
 * SendPhotoClickListener run inline and the dialog is never shown; otherwise the dialog is shown
 * and sending waits for its confirm area. In both paths the activity finishes after a successful
 * send.
 */
package com.tools.stickerMaker;

import android.app.Dialog;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.tools.settings2.PasscodeStore;

import java.io.File;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.PhotoViewer;

class StickerSendHelpClickListener implements View.OnClickListener {
    final SelectedImgActivity activity;

    StickerSendHelpClickListener(SelectedImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Dialog
                dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_help_sticker);
        TextView text = dialog.findViewById(R.id.title_dialog);
        TextView text1 = dialog.findViewById(R.id.sticker_dialog);
        TextView send = dialog.findViewById(R.id.send);
        TextView dontshow = (TextView) dialog.findViewById(R.id.dontshow);
        RelativeLayout rel = (RelativeLayout) dialog.findViewById(R.id.send_rel);
        // Tints the confirm row with the theme's player button color.
        rel.setBackgroundColor(Theme.getColor("player_button"));
        text1.setText(LocaleController.getString("StickerSendHelp1", R.string.StickerSendHelp1) + SelectedImgActivity.defaultTag + LocaleController.getString("StickerSendHelp2", R.string.StickerSendHelp2));
        text1.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        text.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        send.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        dontshow.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        send.setText(LocaleController.getString("Send", R.string.Send));
        text.setText(LocaleController.getString("StickerSendHelpTitle", R.string.StickerSendHelpTitle));
        // The switch's starting state is not read from PasscodeStore; it starts as the layout
        // defines it.
        Switch sw = dialog.findViewById(R.id.switchh);
        dontshow.setText(LocaleController.getString("StickerDontShow", R.string.StickerDontShow));
        sw.setOnCheckedChangeListener(new DontShowCheckedListener(this));
        ((RelativeLayout) dialog.findViewById(R.id.dialog_confirm)).setOnClickListener(new SendPhotoClickListener(this, dialog));
        // The user asked not to see the help again: send right away
        if (PasscodeStore.isShowStickerDialog()) {
            // Written before anything is shown, so a failed write leaves the overlay hidden and
            // the activity open.
            File sticker = activity.saveTempSticker();
            // A sticker that could not be written is told by saveTempSticker and not sent.
            if (sticker == null) return;
            Uri uri = Uri.fromFile(sticker);
            activity.overlayView.setVisibility(View.VISIBLE);
            PhotoViewer.getInstance().setParentActivity(activity);
            Log.i("LOgIdd", SelectedImgActivity.lastTime + "");
            SendMessagesHelper.prepareSendingPhoto(null, uri, SelectedImgActivity.lastTime, null, null, null, null, null, 0, null);
            NotificationCenter.getInstance(activity.accountId).postNotificationName(NotificationCenter.myPaint);
            // No dismiss here: on this path the dialog was never shown.
            activity.finish();
        } else {
            dialog.show();
        }
    }
}
