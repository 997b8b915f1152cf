/*
 * Runs one stored task when the android-job library starts the job, calling TaskExecutor with the
 * job's tag and translating the task's result into the library's result.
 */
package co.ronash.pushe.task.scheduler.job;

import android.support.annotation.NonNull;

import co.ronash.pushe.log.LogInitializer;
import co.ronash.pushe.log.LogUtil;
import co.ronash.pushe.task.TaskExecutor;
import co.ronash.pushe.task.TaskResult;

import com.evernote.android.job.Job;

class TaskJob extends Job {

    private String taskTag;

    public TaskJob(String taskTag) {
        this.taskTag = taskTag;
    }

    @Override
    @NonNull
    protected Result onRunJob(Params params) {
        // Logging is set up on every run, before the task starts.
        LogUtil.init(getContext());
        LogInitializer.initialize(getContext());
        TaskResult taskResult = TaskExecutor.getInstance(getContext()).runTask(taskTag);

        // RESCHEDULE asks the library to run the job again, and any other value falls back to
        // failure.
        switch (taskResult) {
            case SUCCESS:
                return Result.SUCCESS;
            case FAIL:
                return Result.FAILURE;
            case RESCHEDULE:
                return Result.RESCHEDULE;
            default:
                return Result.FAILURE;
        }
    }
}
