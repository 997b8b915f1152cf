package android.support.v4.net;

import android.net.ConnectivityManager;

/**
 * Stand-in for the support library's helper (com.android.support:support-v4 is not on Maven
 * Central): android-job 1.1.11 asks it whether the active network is metered.
 */
public final class ConnectivityManagerCompat {

    private ConnectivityManagerCompat() {
    }

    public static boolean isActiveNetworkMetered(ConnectivityManager connectivityManager) {
        return connectivityManager.isActiveNetworkMetered();
    }
}
