/*
 * Exposes one string resource ID as an int constant for lookups.
 */
package com.google.android.gms.gcm;

public final class R$string {
    public final static int gcm_fallback_notification_channel_label;

    static {
        // Assigned in a static block, so the field is not inlined as a compile-time constant.
        gcm_fallback_notification_channel_label = 2131824223;
    }
}
