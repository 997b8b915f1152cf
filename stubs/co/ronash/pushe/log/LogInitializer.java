package co.ronash.pushe.log;

import android.content.Context;

/**
 * Stand-in for the push SDK's log set-up (the SDK is not on Maven Central): the stand-in logger
 * needs only its tag.
 */
public final class LogInitializer {

    private LogInitializer() {
    }

    public static void initialize(Context context) {
        LogUtil.init(context);
    }
}
