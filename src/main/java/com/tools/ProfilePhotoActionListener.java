/*
 * Handles a choice from the profile photo dialog. Only index 2, the delete entry that
 * ProfilePhotoClickListener adds when a photo exists, has an effect: it calls
 * deleteUserPhoto(null) for the current account.
 */
package com.tools;

import android.content.DialogInterface;

import org.telegram.messenger.MessagesController;

class ProfilePhotoActionListener implements DialogInterface.OnClickListener {
    final ProfilePhotoClickListener owner;

    ProfilePhotoActionListener(ProfilePhotoClickListener profilePhotoClickListener) {
        this.owner = profilePhotoClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    MessagesController.getInstance(this.owner.fragment.currentAccount).deleteUserPhoto(null);
                }
            }
        }
    }
}
