/*
 * Holds one fallback task's scheduling state: its tag, network need, next run time, base delay,
 * retry count and pending flag. requeue, requeueUpdate and backOff reschedule the entry through
 * FallbackTaskManager.instance, so the manager must already exist through getInstance. Each first
 * removes the entry from the pending queue and then puts it back into a runnable queue.
 */
package co.ronash.pushe.task.scheduler.fallback;

import java.util.Date;

public class TaskEntry {
    private String tag;
    private boolean network;
    private long nextTime;
    private int retryCount;
    private long delay;
    private long rowId;
    private boolean pending;
    private int priority;

    public TaskEntry() {
    }

    /**
     * The entry is always removed from the pending queue. It is re-enqueued with a new time only
     * while its pending flag is set; otherwise it is dropped.
     */
    public void requeue() {
        FallbackTaskManager.instance.removePending(this);
        if (pending) {
            this.computeNextTime();
            FallbackTaskManager.instance.enqueue(this, true);
        }
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setNextTime(long nextTime) {
        this.nextTime = nextTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setNetwork(boolean network) {
        this.network = network;
    }

    /**
     * Takes the same steps as requeue: leave the pending queue, then re-enqueue only if still
     * marked pending.
     */
    public void requeueUpdate() {
        FallbackTaskManager.instance.removePending(this);

        if (pending) {
            this.computeNextTime();
            FallbackTaskManager.instance.enqueue(this, true);
        }
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    /**
     * Unlike requeue, this always re-enqueues and raises the retry count. It also makes sure the
     * alarm is set so the entry is checked again later.
     */
    public void backOff() {
        FallbackTaskManager.instance.removePending(this);
        this.incrementRetry();
        this.computeNextTime();
        FallbackTaskManager.instance.enqueue(this, true);
        FallbackTaskManager.instance.scheduleAlarm();
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public String getTag() {
        return this.tag;
    }

    public boolean isNetwork() {
        return this.network;
    }

    public long getNextTime() {
        return this.nextTime;
    }

    public int retryCount() {
        return this.retryCount;
    }

    public long getDelay() {
        return this.delay;
    }

    public boolean isPending() {
        return this.pending;
    }

    // Exponential backoff once the task has been retried
    public void computeNextTime() {
        // With no retries the configured delay is used. Otherwise the wait is 2000 +
        // 1000·2^retryCount ms, e.g. retry 1 gives 4,000 ms and retry 3 gives 10,000 ms.
        if (this.retryCount == 0) {
            this.nextTime = new Date().getTime() + this.delay;
        } else {
            this.nextTime = new Date().getTime() + 2000L + 1000 * (int) Math.pow(2, this.retryCount);
        }
    }

    public void incrementRetry() {
        // With the cap at 10 retries, the longest backoff is 2000 + 1,024,000 = 1,026,000 ms.
        if (this.retryCount < 10) {
            this.retryCount++;
        }
    }

    public long getRowId() {
        return this.rowId;
    }

    public int getPriority() {
        return this.priority;
    }
}
