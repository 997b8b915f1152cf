/*
 * Opens the profile screen for the tapped row's account id through the fragment's presentFragment
 * override; long presses do nothing.
 */
package com.tools.profilechecker;

import android.os.Bundle;
import android.view.View;

import org.telegram.api.RecyclerItemClickListene;
import org.telegram.ui.ProfileActivity;

class ProfileItemClickListener implements RecyclerItemClickListene.OnItemClickListener {

    final ProfileCheckerFragment fragment;

    ProfileItemClickListener(ProfileCheckerFragment profileCheckerFragment) {
        fragment = profileCheckerFragment;
    }
    @Override
    public void onItemClick(View view, int position) {
        Bundle args = new Bundle();
        // getId_tl is turned into text and parsed back to an int, so that id must fit an int or
        // parseInt throws NumberFormatException.
        args.putInt("user_id", Integer.parseInt(String.valueOf(fragment.profiles.get(position).getId_tl())));
        fragment.presentFragment(new ProfileActivity(args));
    }

    @Override
    public void onLongItemClick(View view, int position) {

    }
}
