package co.ronash.pushe.task;

import android.content.Context;

import co.ronash.pushe.log.LogUtil;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the push SDK's task executor (the SDK is not on Maven Central): runs the work that
 * was registered for a tag. An unknown tag or work that throws counts as FAIL.
 */
public class TaskExecutor {
    private static final TaskExecutor instance = new TaskExecutor();
    private final Map<String, Callable<TaskResult>> tasks = new ConcurrentHashMap<>();

    public static TaskExecutor getInstance(Context context) {
        return instance;
    }

    /** Sets what runs for the tag, replacing earlier work under it. */
    public void register(String tag, Callable<TaskResult> task) {
        tasks.put(tag, task);
    }

    public TaskResult runTask(String tag) {
        Callable<TaskResult> task = tasks.get(tag);
        if (task == null) {
            LogUtil.log("No task for tag " + tag);
            return TaskResult.FAIL;
        }
        try {
            return task.call();
        } catch (Exception e) {
            LogUtil.log("Task " + tag + " failed: " + e);
            return TaskResult.FAIL;
        }
    }
}
