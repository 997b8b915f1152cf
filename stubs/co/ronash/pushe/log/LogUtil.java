package co.ronash.pushe.log;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push SDK's logger (the SDK is not on Maven Central): writes to the Android log
 * under a tag that names the app.
 */
public final class LogUtil {
    private static String tag = "Pushe";

    private LogUtil() {
    }

    public static void init(Context context) {
        tag = "Pushe " + context.getPackageName();
    }

    public static void log(String message) {
        Log.i(tag, message);
    }
}
