/*
 * Receives the result of RadarFragment.requestNearbyAnyGender, the search without a gender filter,
 * puts the returned users into the fragment's list and closes the loading UI that
 * RadarStartClickListener opened. It writes the fragment's radarResults, adapter and recyclerView
 * directly, and it runs on the UI thread through the callback executor the fragment gives
 * Retrofit.
 */
package com.tools.radar;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import org.telegram.api.Radar;
import org.telegram.messenger.ApplicationLoader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class NoGenderResultCallback implements Callback<List<Radar>> {

    final RadarFragment fragment;

    NoGenderResultCallback(RadarFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<List<Radar>> call, Throwable t) {
        Log.i("MylOGRadar", t.toString());
        fragment.progressBar.setVisibility(View.GONE);
        fragment.loadingDialog.dismiss();

        Toast.makeText(ApplicationLoader.applicationContext, "کاربری در این فاصله پبدا نشد!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<List<Radar>> call, Response<List<Radar>> response) {
        if (response.isSuccessful() && response.body() != null) {

            List<Radar> contacts = response.body();

            // An empty list shows the toast and skips the loop below, so the adapter from an
            // earlier search stays on screen.
            if (contacts.size() == 0) {
                Toast.makeText(ApplicationLoader.applicationContext, "کاربری در این فاصله پبدا نشد!", Toast.LENGTH_SHORT).show();
            }

            // Each pass installs the same body, so the end state equals one assignment of the
            // whole list.
            for (int m = 0; m < contacts.size(); m++) {

                if (response.body() != null) {
                    fragment.radarResults = response.body();
                    fragment.adapter = new RadarResultsAdapter(fragment.getParentActivity(), fragment.radarResults);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.loadingDialog.dismiss();
                }
            }
            // Runs after the loop as well, so the loading UI closes even for an empty list.
            fragment.progressBar.setVisibility(View.GONE);
            fragment.loadingDialog.dismiss();
        } else {
            // A non-success status or a missing body is passed to onFailure, wrapped in an
            // HttpException.
            onFailure(call, new HttpException(response));
        }
    }
}
