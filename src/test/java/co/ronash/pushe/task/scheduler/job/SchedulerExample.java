/*
 * Runs JobTaskScheduler end to end under Robolectric and prints each stage instead of asserting. A
 * greet task is registered with TaskExecutor and scheduled, and its job id is read back from
 * TaskStore. runDueJob then fires the alarm and runs android-job's service so the task executes. A
 * periodic sync task is then scheduled, its interval printed in minutes, and cancelled by tag.
 */
package co.ronash.pushe.task.scheduler.job;

import android.content.Context;

import co.ronash.pushe.AlarmHost;
import co.ronash.pushe.data.TaskStore;
import co.ronash.pushe.task.TaskExecutor;
import co.ronash.pushe.task.TaskResult;
import co.ronash.pushe.task.config.TaskConfig;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.v14.PlatformAlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's scheduler example, not a test: schedules a one-off task, lets its alarm fire and
 * prints what the job did; then schedules a periodic task and cancels it.
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulerExample {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JobTaskScheduler scheduler = new JobTaskScheduler(context);
        TaskExecutor.getInstance(context).register("greet", () -> {
            System.out.println("task greet runs");
            return TaskResult.SUCCESS;
        });

        scheduler.schedule(context, "greet", new TaskConfig(0L, 0, 1000, true, false));
        // The scheduler stored the job id under the tag, so it is read back here; 0 would mean
        // nothing was stored.
        int jobId = TaskStore.getInstance(context).getInt("greet", 0);
        System.out.println("one-off greet scheduled as job " + jobId);
        runDueJob(context);
        // getJob returns the job that ran, and its printed text includes the result.
        System.out.println("after it ran: " + JobManager.instance().getJob(jobId)
                + ", requests left for greet: " + JobManager.instance().getAllJobRequestsForTag("greet").size());

        scheduler.schedule(context, "sync", new TaskConfig(TimeUnit.MINUTES.toMillis(20), 0, 0, true, true));
        int periodicId = TaskStore.getInstance(context).getInt("sync", 0);
        System.out.println("periodic sync scheduled as job " + periodicId + ", every "
                + TimeUnit.MILLISECONDS.toMinutes(JobManager.instance().getJobRequest(periodicId).getIntervalMs()) + " min");
        scheduler.cancel(context, "sync");
        System.out.println("after cancel: requests for sync: " + JobManager.instance().getAllJobRequestsForTag("sync").size());
    }

    /** Fires the job's alarm and waits until android-job's service has run the job. */
    static void runDueJob(Context context) throws InterruptedException {
        AlarmHost.fireNextAlarm(context);
        PlatformAlarmService service = AlarmHost.runStartedService(context, PlatformAlarmService.class);
        // Polls every 50 ms, at most 100 times or about 5 s, and ends early once the service has
        // stopped itself; at the limit it returns without failing.
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(50);
        }
    }
}
