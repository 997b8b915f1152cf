package co.ronash.pushe.task.config;

/**
 * Stand-in for the push SDK's task settings (the SDK is not on Maven Central): a period above zero
 * makes a periodic task, otherwise the task runs once inside its window (milliseconds from now).
 */
public class TaskConfig {
    private final Long period;
    private final long windowStart;
    private final long windowEnd;
    private final boolean updateCurrent;
    private final boolean requiresNetwork;

    public TaskConfig(Long period, long windowStart, long windowEnd, boolean updateCurrent, boolean requiresNetwork) {
        this.period = period;
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
        this.updateCurrent = updateCurrent;
        this.requiresNetwork = requiresNetwork;
    }

    public Long getPeriod() {
        return period;
    }

    public long getWindowStart() {
        return windowStart;
    }

    public long getWindowEnd() {
        return windowEnd;
    }

    public boolean isUpdateCurrent() {
        return updateCurrent;
    }

    public boolean getRequiresNetwork() {
        return requiresNetwork;
    }
}
