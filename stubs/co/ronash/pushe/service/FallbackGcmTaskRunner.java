package co.ronash.pushe.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import co.ronash.pushe.task.TaskExecutor;
import co.ronash.pushe.task.TaskResult;
import co.ronash.pushe.task.scheduler.fallback.FallbackTaskManager;
import co.ronash.pushe.task.scheduler.fallback.TaskEntry;

/**
 * Stand-in for the push SDK's fallback runner service (the SDK is not on Maven Central): runs the
 * task that FallbackTaskManager found due, then backs it off when it asks to be rescheduled, or
 * else takes it out of pending (requeue puts it back when its pending flag is set).
 */
public class FallbackGcmTaskRunner extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "co.ronash.pushe.ACTION_TASK_READY".equals(intent.getAction())) {
            String tag = intent.getStringExtra("task_tag");
            TaskEntry entry = FallbackTaskManager.getInstance(this).findTask(tag);
            if (entry != null) {
                if (TaskExecutor.getInstance(this).runTask(tag) == TaskResult.RESCHEDULE) {
                    entry.backOff();
                } else {
                    entry.requeue();
                }
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
