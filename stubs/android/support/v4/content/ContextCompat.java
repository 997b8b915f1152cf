// Stand-in for the Android support library's ContextCompat (com.android.support:support-v4 is not
// on Maven Central): the member the sticker maker calls, on the platform's own API.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    /**
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app.
     */
    public static int checkSelfPermission(Context context, String permission) {
        // This needs API 23, while the support library's version works on earlier ones too.
        return context.checkSelfPermission(permission);
    }
}
