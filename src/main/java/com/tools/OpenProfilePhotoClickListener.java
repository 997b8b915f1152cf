/*
 * Opens the signed-in user's large profile photo in the shared photo viewer. It looks up the user
 * by the client user id of the fragment's current account. Nothing happens when the user, the
 * photo or its large version is missing.
 */
package com.tools;

import android.view.View;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.PhotoViewer;

class OpenProfilePhotoClickListener implements View.OnClickListener {
    final SettingsActivity fragment;

    OpenProfilePhotoClickListener(SettingsActivity settingsActivity) {
        this.fragment = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        TLRPC.User user = MessagesController.getInstance(this.fragment.currentAccount).getUser(Integer.valueOf(UserConfig.getInstance(this.fragment.currentAccount).getClientUserId()));
        if (user != null && user.photo != null && user.photo.photo_big != null) {
            // The viewer is given the fragment's parent activity before openPhoto is called.
            PhotoViewer.getInstance().setParentActivity(this.fragment.getParentActivity());
            PhotoViewer.getInstance().openPhoto(user.photo.photo_big, this.fragment);
        }
    }
}
