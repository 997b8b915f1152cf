/*
 * Retrofit callback for a Radar list request that ignores both outcomes. The response body is not
 * read, and failures are dropped without logging, unlike RadarLoggingCallback.
 */
package com.tools.radar;

import java.util.List;

class RadarSilentCallback implements retrofit2.Callback<List<org.telegram.api.Radar>> {
    final RadarSettingsFragment owner;

    RadarSilentCallback(RadarSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(retrofit2.Call<List<org.telegram.api.Radar>> call, retrofit2.Response<List<org.telegram.api.Radar>> response) {
        response.isSuccessful();
    }

    @Override
    public void onFailure(retrofit2.Call<List<org.telegram.api.Radar>> call, Throwable t) {
    }
}
