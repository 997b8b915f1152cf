/*
 * Receives the asynchronous result of the radar list request for a RadarFragment, whose
 * progressBar field it changes. A response with an error status is wrapped in an HttpException and
 * passed to onFailure, so server errors and network errors share one path.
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

/**
 * Retrofit callback for the radar list request; failure or an error status hides the progress bar
 * and shows a toast.
 */
class RadarListCallback implements Callback<List<Radar>> {
    final RadarFragment fragment;

    RadarListCallback(RadarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<List<Radar>> call, Throwable t) {
        // For an HttpException the logged toString includes the status code and message.
        Log.i("MylOGRadar", t.toString());
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(ApplicationLoader.applicationContext, "خطا در دریافت اطلاعات !", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<List<Radar>> call, Response<List<Radar>> response) {
        // isSuccessful is true only for status codes 200 to 299. A successful response can still
        // carry a null body, and the loop condition allows for that.
        if (response.isSuccessful()) {
            List<Radar> radarList = response.body();
            for (int i = 0; radarList != null && i < radarList.size(); i++) {
            }
        } else {
            onFailure(call, new HttpException(response));
        }
    }
}
