/*
 * Keeps fallback tasks in three queues: tasks that need network, tasks that don't, and tasks
 * already handed off (pending). All three are loaded from TaskDatabase by a type value. checkTasks
 * moves each due entry into the pending queue and starts FallbackGcmTaskRunner with the entry's
 * tag. TaskEntry then calls removePending and enqueue on the shared instance to reschedule the
 * entry or drop it. A repeating inexact alarm that broadcasts to FallbackGcmNetworkManagerReceiver
 * stays set while either runnable queue holds entries and is cancelled once both are empty.
 */
package co.ronash.pushe.task.scheduler.fallback;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import co.ronash.pushe.data.TaskDatabase;
import co.ronash.pushe.data.DbContract.TaskType;
import co.ronash.pushe.util.PermissionChecker;
import co.ronash.pushe.receiver.FallbackGcmNetworkManagerReceiver;
import co.ronash.pushe.service.FallbackGcmTaskRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FallbackTaskManager {

    /**
     * Package-visible; init builds a TaskDatabase only when this is still null, so a database set
     * beforehand is reused.
     */
    TaskDatabase database;

    private Context context;
    /**
     * Volatile for the double-checked creation below; TaskEntry also reads it directly.
     */
    static volatile FallbackTaskManager instance;
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    /**
     * Time in ms of the last checkTasks call that was not skipped; starting at 0 lets the first
     * call through.
     */
    private long lastCheckTime;

    private FallbackTaskManager(Context context) {
        this.context = context;
        init();
    }

    /**
     * The context is used only by the call that creates the instance; later calls ignore their
     * argument.
     */
    static public FallbackTaskManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FallbackTaskManager.class) {
                if (instance == null) {
                    instance = new FallbackTaskManager(context);
                }
            }
        }
        return instance;
    }

    private TaskQueue networkQueue;
    private TaskQueue noNetworkQueue;
    private TaskQueue pendingQueue;

    /**
     * Commits at once so the hand-off is recorded before the runner service is started.
     */
    private synchronized void savePending(TaskEntry pending) {
        pending.setPriority(TaskType.DB_TASK_TYPE_PENDING.getValue());
        pendingQueue.add(pending);
        pendingQueue.commit();
    }

    /**
     * @param autoCommit should commit at the end or not
     */
    final synchronized void enqueue(TaskEntry taskEntry, boolean autoCommit) {
        // The priority is set to the queue's type value, which is the value init passes to
        // loadTasks, so a reload puts the entry back in the same queue.
        if (taskEntry.isNetwork()) {
            taskEntry.setPriority(TaskType.DB_TASK_TYPE_NETWORK.getValue());
            networkQueue.add(taskEntry);
            // Passing false lets a caller batch several changes and commit once.
            if (autoCommit) {
                networkQueue.commit();
            }
        } else {
            taskEntry.setPriority(TaskType.DB_TASK_TYPE_NONE_NETWORK.getValue());
            noNetworkQueue.add(taskEntry);
            if (autoCommit) {
                noNetworkQueue.commit();
            }
        }
    }

    /**
     * Due entries are gathered into a separate list first, so the queue is not changed while it is
     * being iterated.
     */
    private synchronized void dispatchReady(TaskQueue taskQueue) {
        List<TaskEntry> ready = new ArrayList<TaskEntry>();
        long now = new Date().getTime();

        for (TaskEntry entry : taskQueue) {
            // An entry is due when its time has been reached, e.g. nextTime 5000 and now 5000 is
            // dispatched.
            if (entry.getNextTime() <= now) {
                ready.add(entry);
            }
        }
        for (TaskEntry entry : ready) {
            // No commit here; checkTasks commits the source queue after this method returns.
            dequeue(entry, false);
            savePending(entry);

            // The entry is already in the pending queue, so the runner can look it up by this tag
            // with findTask.
            Intent taskReadyIntent = new Intent(context, FallbackGcmTaskRunner.class);
            taskReadyIntent.setAction("co.ronash.pushe.ACTION_TASK_READY");
            taskReadyIntent.putExtra("task_tag", entry.getTag());
            context.startService(taskReadyIntent);
        }
    }

    final synchronized void removePending(TaskEntry entry) {
        pendingQueue.remove(entry);
        pendingQueue.commit();
    }

    /**
     * @param autoCommit should commit at the end or not
     */
    private synchronized void dequeue(TaskEntry entry, boolean autoCommit) {
        // The entry's network flag picks the queue, matching where enqueue placed it.
        if (entry.isNetwork()) {
            networkQueue.remove(entry);
            if (autoCommit) {
                networkQueue.commit();
            }
        } else {
            noNetworkQueue.remove(entry);
            if (autoCommit) {
                noNetworkQueue.commit();
            }
        }
    }

    private boolean isNetworkAvailable() {
        // Without the permission the network is treated as available, so network tasks are still
        // dispatched.
        if (PermissionChecker.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnectedOrConnecting();
        } else {
            return true;
        }
    }

    final void scheduleAlarm() {
        // A non-null pendingIntent means the alarm is already set, so repeated calls add nothing.
        if (pendingIntent != null) return;

        if (alarmManager == null) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }

        Intent alarmIntent = new Intent(context, FallbackGcmNetworkManagerReceiver.class);
        alarmIntent.setAction("co.ronash.pushe.CHECK_TASKS");

        pendingIntent = PendingIntent.getBroadcast(context, 51729, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // ELAPSED_REALTIME does not wake the device; the first trigger and the interval are both
        // 900,000 ms (15 minutes).
        alarmManager.setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME,
                1000 * 60 * 15,
                1000 * 60 * 15,
                pendingIntent
        );
    }

    private void cancelAlarm() {
        if (pendingIntent == null) return;

        if (alarmManager == null) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }

        alarmManager.cancel(pendingIntent);
        // Clearing the field lets a later scheduleAlarm set the alarm again.
        pendingIntent = null;

    }

    /**
     * Only pending entries are searched; due tasks are found here only after dispatch.
     */
    public synchronized TaskEntry findTask(String tag) {
        return pendingQueue.find(tag);
    }

    /**
     * Called from the constructor; opens the database and rebuilds all three queues from stored
     * rows, replacing any queues already held.
     */
    public void init() {
        if (database == null) {
            database = new TaskDatabase(context);
        }
        database.open();

        networkQueue = new TaskQueue(this, database.loadTasks(TaskType.DB_TASK_TYPE_NETWORK.getValue()));
        noNetworkQueue = new TaskQueue(this, database.loadTasks(TaskType.DB_TASK_TYPE_NONE_NETWORK.getValue()));
        pendingQueue = new TaskQueue(this, database.loadTasks(TaskType.DB_TASK_TYPE_PENDING.getValue()));
    }

    public synchronized void checkTasks() {
        long now = new Date().getTime();

        // Calls closer than 500 ms are ignored, e.g. last check 10,000 and now 10,300 gives 300
        // and returns.
        if (now - lastCheckTime < 500) {
            return;
        }

        lastCheckTime = now;

        // Non-network tasks run whatever the connectivity; network tasks are held back until the
        // network check passes.
        dispatchReady(noNetworkQueue);
        noNetworkQueue.commit();

        if (isNetworkAvailable()) {
            dispatchReady(networkQueue);
            networkQueue.commit();
        }

        // Pending entries are not counted, so the alarm stops once nothing waits in the two
        // runnable queues.
        if (countTasks() > 0) {
            scheduleAlarm();
        } else {
            cancelAlarm();
        }
    }

    public int countTasks() {
        return networkQueue.size() + noNetworkQueue.size();
    }
}
