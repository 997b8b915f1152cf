package co.ronash.pushe.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.ronash.pushe.task.scheduler.fallback.FallbackTaskManager;

/**
 * Stand-in for the push SDK's fallback receiver (the SDK is not on Maven Central): the check alarm
 * that FallbackTaskManager sets makes it look for due tasks.
 */
public class FallbackGcmNetworkManagerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("co.ronash.pushe.CHECK_TASKS".equals(intent.getAction())) {
            FallbackTaskManager.getInstance(context).checkTasks();
        }
    }
}
