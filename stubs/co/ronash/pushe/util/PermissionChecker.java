package co.ronash.pushe.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the push SDK's permission helper (the SDK is not on Maven Central).
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
