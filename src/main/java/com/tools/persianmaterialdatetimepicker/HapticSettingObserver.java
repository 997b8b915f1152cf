/*
 * Keeps a HapticFeedbackHelper's vibrateEnabled flag matched to the system haptic feedback setting
 * by re-reading it whenever that setting changes.
 */
package com.tools.persianmaterialdatetimepicker;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * The setting was changed, update the state
 */
class HapticSettingObserver extends ContentObserver {
    final HapticFeedbackHelper owner;

    HapticSettingObserver(HapticFeedbackHelper owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Re-reads the setting each time, whatever selfChange says.
        owner.vibrateEnabled = HapticFeedbackHelper.isHapticFeedbackEnabled(owner.context);
    }
}
