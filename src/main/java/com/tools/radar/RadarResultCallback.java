/*
 * Takes the reply to RadarFragment.requestNearby, the search filtered by sexFilter, and writes it
 * into the fragment's radarResults, adapter and recyclerView. It relies on state that
 * RadarStartClickListener prepares, since loadingDialog must exist before the reply arrives. It
 * runs on the UI thread through the executor the fragment gives Retrofit.
 */
package com.tools.radar;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import org.telegram.api.Radar;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.tgnet.TLRPC;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Shows the results of a gender-filtered search and always hides the loading UI; an error status
 * or a missing body is handled as a failure.
 */
class RadarResultCallback implements Callback<List<Radar>> {

    final RadarFragment fragment;

    RadarResultCallback (RadarFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<List<Radar>> call, Throwable t) {
        Log.i("Radar", t.toString());
        fragment.progressBar.setVisibility(View.GONE);
        fragment.loadingDialog.dismiss();

        Toast.makeText(ApplicationLoader.applicationContext, "کاربری در این فاصله پبدا نشد!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<List<Radar>> call, Response<List<Radar>> response) {
        if (response.isSuccessful() && response.body() != null) {

            TLRPC.User newStartPersonalName = new TLRPC.TL_user();

            List<Radar> contacts = response.body();

            // An empty list shows the toast and skips the loop, so the previous search's list and
            // adapter stay visible.
            if (contacts.size() == 0) {
                Toast.makeText(ApplicationLoader.applicationContext, "کاربری در این فاصله پبدا نشد!", Toast.LENGTH_SHORT).show();
            }

            // Logs the number of users returned.
            Log.i("MylOGRadar", String.valueOf(contacts.size()));

            // The loop installs the same body once per element: with 3 results the adapter is
            // rebuilt 3 times from the same list, and the end state is the same as doing it once.
            for (int m = 0; m < contacts.size(); m++) {

                if (response.body() != null) {
                    fragment.radarResults = response.body();
                    fragment.adapter = new RadarResultsAdapter(fragment.getParentActivity(), fragment.radarResults);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.loadingDialog.dismiss();
                }
            }
            // Runs after the loop too, so the loading UI closes even when the list is empty.
            fragment.progressBar.setVisibility(View.GONE);
            fragment.loadingDialog.dismiss();
        } else {
            onFailure(call, new HttpException(response));
        }
    }
}
