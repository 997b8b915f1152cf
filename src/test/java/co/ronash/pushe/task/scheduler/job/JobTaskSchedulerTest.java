/*
 * Robolectric test of JobTaskScheduler on top of android-job's JobManager. A one-off task
 * registered as upload returns RESCHEDULE and then FAIL, and SchedulerExample.runDueJob fires each
 * of its jobs. The test checks the request's network and start values, that RESCHEDULE yields a
 * new job id under the same tag, and that FAIL leaves no request. A periodic task is then checked
 * for its interval and cancelled by tag.
 */
package co.ronash.pushe.task.scheduler.job;

import android.content.Context;

import co.ronash.pushe.data.TaskStore;
import co.ronash.pushe.task.TaskExecutor;
import co.ronash.pushe.task.TaskResult;
import co.ronash.pushe.task.config.TaskConfig;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JobTaskSchedulerTest {

    @Test
    public void taskRunsIsRescheduledOnRequestAndPeriodicTaskIsCancelledByTag() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JobTaskScheduler scheduler = new JobTaskScheduler(context);
        JobManager jobs = JobManager.instance();
        List<TaskResult> results = new ArrayList<>(Arrays.asList(TaskResult.RESCHEDULE, TaskResult.FAIL));
        TaskExecutor.getInstance(context).register("upload", () -> results.remove(0));

        scheduler.schedule(context, "upload", new TaskConfig(0L, 0, 1000, true, true));
        // TaskStore holds the job id scheduled for each tag; 0 is the default returned when none
        // is stored.
        int first = TaskStore.getInstance(context).getInt("upload", 0);
        JobRequest request = jobs.getJobRequest(first);
        assertEquals(JobRequest.NetworkType.CONNECTED, request.requiredNetworkType());
        assertEquals(1, request.getStartMs());

        SchedulerExample.runDueJob(context);
        // A job's toString includes its result, so the text check tells RESCHEDULE apart from
        // FAILURE.
        assertTrue(jobs.getJob(first).toString().contains("result=RESCHEDULE"));
        JobRequest again = jobs.getAllJobRequestsForTag("upload").iterator().next();
        // A rescheduled run replaces the request with a new job id under the same tag.
        assertNotEquals(first, again.getJobId());

        SchedulerExample.runDueJob(context);
        assertTrue(jobs.getJob(again.getJobId()).toString().contains("result=FAILURE"));
        assertEquals(0, jobs.getAllJobRequestsForTag("upload").size());
        assertTrue(results.isEmpty());

        long period = TimeUnit.MINUTES.toMillis(20);
        scheduler.schedule(context, "sync", new TaskConfig(period, 0, 0, true, false));
        JobRequest periodic = jobs.getJobRequest(TaskStore.getInstance(context).getInt("sync", 0));
        assertTrue(periodic.isPeriodic());
        // The interval may be stretched by up to a quarter: for 20 minutes, anything from
        // 1,200,000 to 1,500,000 ms passes.
        assertTrue(periodic.getIntervalMs() >= period && periodic.getIntervalMs() <= period * 5 / 4);
        scheduler.cancel(context, "sync");
        assertEquals(0, jobs.getAllJobRequestsForTag("sync").size());
    }
}
