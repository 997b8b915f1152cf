/*
 * Handles the reply to RadarFragment.checkExitStatus and calls RadarFragment.uploadLocation when
 * the reply's last entry is named "not_available".
 */
package com.tools.radar;

import android.util.Log;

import java.util.List;

import org.telegram.api.Radar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExitCheckCallback implements Callback<List<Radar>> {

    final RadarFragment fragment;

    ExitCheckCallback(RadarFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<List<Radar>> call, Throwable t) {
        Log.i("MylOGRadar", t.toString());
    }

    @Override
    public void onResponse(Call<List<Radar>> call, Response<List<Radar>> response) {
        if (response.isSuccessful() && response.body() != null) {

            List<Radar> result = response.body();
            String strResult = "";

            // Only the last element's name survives the loop: names ["x", "not_available"] start
            // an upload, ["not_available", "x"] do not, and an empty list leaves "" and uploads
            // nothing.
            for (int g = 0; g < response.body().size(); g++) {
                Radar n = result.get(g);
                strResult = n.getName();
            }

            Log.i("MylOGRadar", strResult);

            if (strResult.equals("not_available")) {
                fragment.uploadLocation();
            }
        }
    }
}
