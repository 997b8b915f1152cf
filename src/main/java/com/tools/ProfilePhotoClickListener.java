/*
 * Builds and shows the profile photo dialog, but only while the fragment has a parent activity.
 * The current user is read by client user id, falling back to the user stored in UserConfig; with
 * no user at all, no dialog appears. Camera and gallery entries are always offered.
 */
package com.tools;

import android.view.View;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;

class ProfilePhotoClickListener implements View.OnClickListener {
    final SettingsActivity fragment;

    ProfilePhotoClickListener(SettingsActivity settingsActivity) {
        this.fragment = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.getParentActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getParentActivity());
            TLRPC.User user = MessagesController.getInstance(this.fragment.currentAccount).getUser(Integer.valueOf(UserConfig.getInstance(this.fragment.currentAccount).getClientUserId()));
            if (user == null) {
                user = UserConfig.getInstance(this.fragment.currentAccount).getCurrentUser();
            }
            if (user != null) {
                CharSequence[] items;
                // A photo counts as absent when it is null, has no large version or is the
                // empty-photo type. In that case the delete entry is left out, so
                // ProfilePhotoActionListener never receives index 2.
                if (user.photo == null || user.photo.photo_big == null || (user.photo instanceof TLRPC.TL_userProfilePhotoEmpty)) {
                    items = new CharSequence[]{LocaleController.getString("FromCamera", R.string.FromCamera), LocaleController.getString("FromGalley", R.string.FromGalley)};
                } else {
                    items = new CharSequence[]{LocaleController.getString("FromCamera", R.string.FromCamera), LocaleController.getString("FromGalley", R.string.FromGalley), LocaleController.getString("DeletePhoto", R.string.DeletePhoto)};
                }
                builder.setItems(items, new ProfilePhotoActionListener(this));
                this.fragment.showDialog(builder.create());
            }
        }
    }
}
