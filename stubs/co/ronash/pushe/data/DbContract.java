package co.ronash.pushe.data;

/**
 * Stand-in for the push SDK's database contract (the SDK is not on Maven Central): the priority
 * value that tells which queue a stored task belongs to.
 */
public final class DbContract {

    private DbContract() {
    }

    public enum TaskType {
        DB_TASK_TYPE_NETWORK(1),
        DB_TASK_TYPE_NONE_NETWORK(2),
        DB_TASK_TYPE_PENDING(3);

        private final int value;

        TaskType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
