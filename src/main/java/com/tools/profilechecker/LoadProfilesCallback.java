package com.tools.profilechecker;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import org.telegram.api.ProfileModel;
import org.telegram.messenger.ApplicationLoader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Puts the server list into the fragment and hides the spinner.
 */
class LoadProfilesCallback implements Callback<List<ProfileModel>> {

    final ProfileCheckerFragment fragment;

    LoadProfilesCallback(ProfileCheckerFragment profileCheckerFragment) {
        fragment = profileCheckerFragment;
    }

    @Override
    public void onResponse(Call<List<ProfileModel>> call, Response<List<ProfileModel>> response) {

        if (response.isSuccessful()) {
            // A successful reply with a null body throws at size(), so the null check inside the
            // loop is never reached in that case.
            List<ProfileModel> profileModels = response.body();
            for (int i = 0; i < profileModels.size(); i++) {

                if (response.body() != null) {

                    // Rebuilt on each loop pass with the same list; an empty list skips this,
                    // leaving no adapter set.
                    fragment.profiles = response.body();
                    fragment.adapter = new ProfileAdapter(fragment.getParentActivity(), fragment.profiles);
                    fragment.recyclerView.setAdapter(fragment.adapter );
                    fragment.progressBar.setVisibility(View.GONE);
                    Log.i("PROFILECHECKER2", String.valueOf(fragment.profiles.size()));

                } else {
                    Toast.makeText(ApplicationLoader.applicationContext, "فعلا چت رومی وجود ندارد.", Toast.LENGTH_SHORT).show();

                }
            }
            // Runs for any successful reply, even an empty one; unsuccessful replies leave the
            // spinner showing.
            fragment.progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFailure(Call<List<ProfileModel>> call, Throwable t) {
        // Network or parse failure: logs it, hides the spinner and tells the user.
        Log.i("MyResponse", t.toString());
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(ApplicationLoader.applicationContext, "خطا در دریافت اطلاعات !", Toast.LENGTH_SHORT).show();
    }
}
