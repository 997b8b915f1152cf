// Stand-in for the Android support library's v13 ActivityCompat (not on Maven Central): the member the radar calls.
package android.support.v13.app;

import android.app.Activity;
import android.os.Build;

public class ActivityCompat {

    /**
     * Asks the user for the permissions; the answer goes to the activity's
     * onRequestPermissionsResult. Before Android 6 permissions are granted at install.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Below 23 nothing is called back here, while the support library still reports a result.
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
