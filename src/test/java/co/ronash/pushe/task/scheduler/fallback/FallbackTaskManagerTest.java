/*
 * Robolectric test that carries one task through FallbackTaskManager, the check alarm and the
 * FallbackGcmTaskRunner service. The task takes its results in turn from a list, so the first run
 * reschedules and the second succeeds. AlarmHost plays the system's part by firing the next alarm
 * and running the runner that was started. The test checks the backoff, the requeue of a pending
 * task, and that the queue count survives a fresh manager.
 */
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FallbackTaskManagerTest {

    @Test
    public void dueTaskRunsByAlarmBacksOffOnRescheduleAndIsRequeuedWhilePending() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the static singleton makes getInstance build a new manager, so a manager left
        // by another test in this JVM is not reused.
        FallbackTaskManager.instance = null;
        FallbackTaskManager manager = FallbackTaskManager.getInstance(context);
        // remove(0) returns RESCHEDULE on the first run and SUCCESS on the second; a third run
        // would throw IndexOutOfBoundsException.
        List<TaskResult> results = new ArrayList<>(Arrays.asList(TaskResult.RESCHEDULE, TaskResult.SUCCESS));
        TaskExecutor.getInstance(context).register("sync", () -> results.remove(0));
        TaskEntry entry = new TaskEntry();
        entry.setTag("sync");
        entry.setDelay(60000);
        entry.setPending(true);
        manager.enqueue(entry, true);
        manager.scheduleAlarm();

        // the check alarm fires, the due task goes to pending and the runner is started for it
        AlarmHost.fireNextAlarm(context);
        assertEquals(entry, manager.findTask("sync"));
        long start = System.currentTimeMillis();
        AlarmHost.runStartedService(context, FallbackGcmTaskRunner.class);
        // RESCHEDULE backs off: one retry, next run in 2 s + 2^1 s
        assertNull(manager.findTask("sync"));
        assertEquals(1, entry.retryCount());
        assertEquals(1, manager.countTasks());
        // The 4000 ms backoff is added to a time taken while the runner ran, so the allowed range
        // is start + 4000 to now + 4000.
        assertTrue(entry.getNextTime() >= start + 4000 && entry.getNextTime() <= System.currentTimeMillis() + 4000);

        // later: SUCCESS with the pending flag set queues the task again
        entry.setNextTime(0);
        Thread.sleep(600);
        AlarmHost.fireNextAlarm(context);
        AlarmHost.runStartedService(context, FallbackGcmTaskRunner.class);
        assertTrue(results.isEmpty());
        assertEquals(1, manager.countTasks());
        // The entry still counts as queued, yet findTask no longer returns it, unlike the check
        // made right after the alarm.
        assertNull(manager.findTask("sync"));

        // the queued task survives a restart
        FallbackTaskManager.instance = null;
        // The new manager still counts one task, so the queue outlives the dropped instance.
        assertEquals(1, FallbackTaskManager.getInstance(context).countTasks());
    }
}
