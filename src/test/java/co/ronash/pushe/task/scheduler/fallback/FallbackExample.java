package co.ronash.pushe.task.scheduler.fallback;

import android.content.Context;

import co.ronash.pushe.AlarmHost;
import co.ronash.pushe.service.FallbackGcmTaskRunner;
import co.ronash.pushe.task.TaskExecutor;
import co.ronash.pushe.task.TaskResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's fallback example, not a test: queues a task with FallbackTaskManager, lets the
 * check alarm fire and the runner run it; the task first asks to be rescheduled and is backed
 * off, then runs again and succeeds.
 */
@RunWith(RobolectricTestRunner.class)
public class FallbackExample {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FallbackTaskManager manager = FallbackTaskManager.getInstance(context);
        // A one-element array, so the lambda can count its runs.
        int[] runs = {0};
        TaskExecutor.getInstance(context).register("upload", () -> {
            runs[0]++;
            System.out.println("task upload runs, time " + runs[0]);
            // The first run asks to be rescheduled and every later run succeeds.
            return runs[0] == 1 ? TaskResult.RESCHEDULE : TaskResult.SUCCESS;
        });

        TaskEntry entry = new TaskEntry();
        entry.setTag("upload");
        manager.enqueue(entry, true);
        // The task is queued before the alarm is scheduled, so the check alarm has something due.
        manager.scheduleAlarm();
        System.out.println("queued tasks: " + manager.countTasks());

        AlarmHost.fireNextAlarm(context);
        AlarmHost.runStartedService(context, FallbackGcmTaskRunner.class);
        // Adding 999 before dividing by 1000 rounds up to whole seconds, so 3001 ms prints as 4 s.
        System.out.println("backed off: retry " + entry.retryCount() + ", next run in "
                + (entry.getNextTime() - System.currentTimeMillis() + 999) / 1000 + " s");

        // Makes the entry due at once instead of waiting out its back-off.
        entry.setNextTime(0);
        Thread.sleep(600);
        AlarmHost.fireNextAlarm(context);
        AlarmHost.runStartedService(context, FallbackGcmTaskRunner.class);
        System.out.println("after it succeeded: queued tasks: " + manager.countTasks());
    }
}
