package com.tools.persianmaterialdatetimepicker;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;

/**
 * Shared haptic feedback for pickers.
 */
public class HapticFeedbackHelper {
    final Context context;

    /**
     * Uptime of the last actual vibration. Calls that are skipped do not move it.
     */
    private long lastVibrateTime;

    /**
     * Null until register and after unregister. performHapticFeedback does nothing while it is
     * null.
     */
    private Vibrator vibrator;

    /** True if the user has haptic feedback enabled */
    volatile boolean vibrateEnabled;

    private final ContentObserver settingObserver;

    /**
     * @param context used for getting the current system feedback
     */
    public HapticFeedbackHelper(Context context) {
        this.context = context;
        settingObserver = new HapticSettingObserver(this, null);
    }

    /**
     * @param context used for getting the current system feedback
     * @return true iff the system has enabled haptic feedback
     */
    static boolean isHapticFeedbackEnabled(Context context) {
        // A missing setting counts as disabled, because the default is 0.
        return 1 == Settings.System.getInt(
                context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
    }

    /**
     * Connect to haptic feedback and listen for any changes
     */
    public void register() {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Read once here; after that the observer keeps it current.
        vibrateEnabled = isHapticFeedbackEnabled(context);

        Uri uri = Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED);
        // Register a content observer to listen for changes in system haptic feedback
        context.getContentResolver().registerContentObserver(uri, false, settingObserver);
    }

    /**
     * Disconnect to haptic feedback
     */
    public void unregister() {
        vibrator = null;
        // Call once for each register, or the observer stays attached to the resolver.
        context.getContentResolver().unregisterContentObserver(settingObserver);
    }

    /**
     * Fire a short haptic feedback, at most once every 125 milliseconds.
     */
    public void performHapticFeedback() {
        if (vibrator != null && vibrateEnabled) {
            final long now = SystemClock.uptimeMillis();

            final long kMinVibrationTime = 125;
            // With calls at 1000, 1100 and 1130 ms, the first and third vibrate and the second is
            // skipped (100 < 125).
            if (now - lastVibrateTime >= kMinVibrationTime) {
                // A 5 ms pulse.
                vibrator.vibrate(5);
                lastVibrateTime = now;
            }
        }
    }
}
