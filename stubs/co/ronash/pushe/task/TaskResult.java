package co.ronash.pushe.task;

/**
 * Stand-in for the push SDK's task outcome (the SDK is not on Maven Central).
 */
public enum TaskResult {
    SUCCESS,
    FAIL,
    RESCHEDULE
}
