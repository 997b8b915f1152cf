// Stand-in for the Android support library's ActivityCompat (com.android.support:support-v4 is not
// on Maven Central): the member the sticker maker calls, on the platform's own API.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    /**
     * True when the user turned the permission down before and the app should explain it first.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        // There is no version check here. The support library returns false below 23.
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
