package android.support.v4.content;

import android.content.BroadcastReceiver;

/**
 * Stand-in for the support library's receiver (com.android.support:support-v4 is not on Maven
 * Central): android-job 1.1.11's alarm receiver extends it and takes its own wake lock.
 */
public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
}
