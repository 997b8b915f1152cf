/*
 * Receives the profile list that ProfileCheckerFragment.loadProfiles requests and puts it on
 * screen. On success a non-null body replaces the fragment's profiles and is wrapped in a new
 * ProfileAdapter set on the recycler view; an empty or missing body also reveals the empty layout.
 * Every path, success or failure, ends by hiding the progress bar, and failures also show a short
 * toast.
 */
package com.tools.profilechecker;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import org.telegram.api.ProfileModel;
import org.telegram.messenger.ApplicationLoader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class LoadProfilesCallback implements Callback<List<ProfileModel>> {

    final ProfileCheckerFragment fragment;

    LoadProfilesCallback(ProfileCheckerFragment profileCheckerFragment) {
        fragment = profileCheckerFragment;
    }

    @Override
    public void onResponse(Call<List<ProfileModel>> call, Response<List<ProfileModel>> response) {

        if (response.isSuccessful()) {
            List<ProfileModel> profileModels = response.body();
            if (profileModels != null) {
                // The field is shared: ProfileItemClickListener reads it by row position, so it
                // must be the same list the new adapter shows.
                fragment.profiles = profileModels;
                fragment.adapter = new ProfileAdapter(fragment.getParentActivity(), fragment.profiles);
                fragment.recyclerView.setAdapter(fragment.adapter );
                Log.i("PROFILECHECKER2", String.valueOf(fragment.profiles.size()));
            } else {
                Toast.makeText(ApplicationLoader.applicationContext, "فعلا چت رومی وجود ندارد.", Toast.LENGTH_SHORT).show();
            }
            // An empty or missing list shows the empty state.
            if (profileModels == null || profileModels.isEmpty()) {
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }
            fragment.progressBar.setVisibility(View.GONE);
        } else {
            // Non-2xx replies take the same path as network errors.
            onFailure(call, new HttpException(response));
        }

    }

    @Override
    public void onFailure(Call<List<ProfileModel>> call, Throwable t) {
        Log.i("MyResponse", t.toString());
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(ApplicationLoader.applicationContext, "خطا در دریافت اطلاعات !", Toast.LENGTH_SHORT).show();
    }
}
