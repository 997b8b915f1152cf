/*
 * Receives the result of the delete request that ProfileCheckerFragment.deleteData enqueues and
 * hides the fragment's progress bar whatever the outcome; failures are only logged.
 */
package com.tools.profilechecker;

import android.util.Log;
import android.view.View;

import java.util.List;

import org.telegram.api.ProfileModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class DeleteDataCallback implements Callback<List<ProfileModel>> {

    final ProfileCheckerFragment fragment;

    DeleteDataCallback(ProfileCheckerFragment profileCheckerFragment) {
        fragment = profileCheckerFragment;
    }
    @Override
    public void onResponse(Call<List<ProfileModel>> call, Response<List<ProfileModel>> response) {
        if (response.isSuccessful()) {
            fragment.progressBar.setVisibility(View.GONE);
        } else {
            // A non-2xx reply is wrapped in HttpException and routed to onFailure, so both error
            // paths log and hide the spinner the same way.
            onFailure(call, new HttpException(response));
        }

    }

    @Override
    public void onFailure(Call<List<ProfileModel>> call, Throwable t) {
        Log.i("MyResponse", t.toString());
        fragment.progressBar.setVisibility(View.GONE);
    }
}
