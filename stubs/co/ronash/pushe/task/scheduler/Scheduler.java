package co.ronash.pushe.task.scheduler;

import android.content.Context;

import co.ronash.pushe.task.config.TaskConfig;

/**
 * Stand-in for the push SDK's scheduler interface (the SDK is not on Maven Central): schedules
 * and cancels a task by its tag.
 */
public interface Scheduler {

    void schedule(Context context, String tag, TaskConfig config);

    void cancel(Context context, String tag);
}
