/*
 * Implements Scheduler on the android-job library's JobManager. The constructor configures the
 * manager and registers this class as the JobCreator, so the library calls create(tag) to get a
 * TaskJob whenever a job runs. schedule builds a periodic request when the config period is
 * positive and a one-off request otherwise. It stores the job id the library returns in TaskStore
 * under the tag, and cancel reads that id back to cancel the job.
 */
package co.ronash.pushe.task.scheduler.job;

import android.content.Context;

import co.ronash.pushe.log.LogUtil;
import co.ronash.pushe.task.config.TaskConfig;
import co.ronash.pushe.data.TaskStore;
import co.ronash.pushe.task.scheduler.Scheduler;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobApi;

public class JobTaskScheduler implements Scheduler, JobCreator {

    private static final boolean ASSERTIONS_OFF = true;

    public JobTaskScheduler(Context context) {
        // Settings are applied right after create so they are in place before any request is
        // scheduled; the GCM-backed API is turned off.
        JobApi.setForceAllowApi14(true);
        JobManager.create(context);
        JobManager.instance().getConfig().setVerbose(false);
        JobManager.instance().getConfig().setGcmApiEnabled(false);
        JobManager.instance().addJobCreator(this);
    }

    private JobRequest buildOneOffRequest(String tag, TaskConfig config) {
        JobRequest.Builder jobBuilder = new JobRequest.Builder(tag);

        applyConfig(jobBuilder, config);

        // The window is shifted by one ms at the start, e.g. windowStart 0 and windowEnd 60,000
        // give a window of 1 to 60,000 ms.
        jobBuilder.setExecutionWindow(config.getWindowStart() + 1, config.getWindowEnd());

        return jobBuilder.build();
    }

    private void applyConfig(JobRequest.Builder jobBuilder, TaskConfig taskConfig) {
        jobBuilder.setUpdateCurrent(taskConfig.isUpdateCurrent());

        // Tasks that need network wait for a connected network; all others run with any network
        // state.
        jobBuilder.setRequiredNetworkType(taskConfig.getRequiresNetwork() ? JobRequest.NetworkType.CONNECTED : JobRequest.NetworkType.ANY);
    }

    private JobRequest buildPeriodicRequest(String tag, TaskConfig config) {
        long period = config.getPeriod();
        // Random extra of up to a quarter of the period
        long start = (int) (Math.random() * (period / 4));

        JobRequest.Builder jobBuilder = new JobRequest.Builder(tag);

        applyConfig(jobBuilder, config);

        jobBuilder.setPeriodic(period + start);

        return jobBuilder.build();
    }

    @Override
    public void cancel(Context context, String tag) {
        TaskStore taskStore = TaskStore.getInstance(context);

        if (taskStore.contains(tag)) {

            // A missing or zero id is skipped, so only ids above zero are cancelled.
            int jobId = taskStore.getInt(tag, 0);

            if (jobId > 0) {
                JobManager.create(context).cancel(jobId);
                LogUtil.log("Cancel job :" + jobId);
            }
        }
    }

    @Override
    public void schedule(Context context, String tag, TaskConfig config) {
        if (!ASSERTIONS_OFF) {
            assert config.getPeriod() != null;
        }
        JobRequest jobRequest = null;
        // A period of zero or less selects the one-off request with an execution window.
        if (config.getPeriod() > 0) {
            jobRequest = buildPeriodicRequest(tag, config);
        } else {
            jobRequest = buildOneOffRequest(tag, config);
        }

        // The id comes from the library and is the value cancel later looks up by tag.
        int jobId = jobRequest.schedule();

        // The job id is saved under the tag so that cancel can find it later.
        TaskStore.getInstance(context).putInt(tag, jobId);
    }

    @Override
    public Job create(String tag) {
        // The library passes the tag of the job being run, and each call returns a new TaskJob for
        // it.
        return new TaskJob(tag);
    }
}
