/*
 * Retrofit callback for a request that returns a list of Radar objects. The response body is not
 * consumed, and a failure is logged at info level under the tag "MyResponse" with the throwable's
 * text.
 */
package com.tools.radar;

import android.util.Log;

import java.util.List;

class RadarLoggingCallback implements retrofit2.Callback<List<org.telegram.api.Radar>> {
    final RadarSettingsFragment owner;

    RadarLoggingCallback(RadarSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(retrofit2.Call<List<org.telegram.api.Radar>> call, retrofit2.Response<List<org.telegram.api.Radar>> response) {
        response.isSuccessful();
    }

    @Override
    public void onFailure(retrofit2.Call<List<org.telegram.api.Radar>> call, Throwable t) {
        Log.i("MyResponse", t.toString());
    }
}
