package co.ronash.pushe.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the push SDK's key-value store (the SDK is not on Maven Central): ints under string
 * keys, kept in the app's preferences.
 */
public class TaskStore {
    private final SharedPreferences preferences;

    private TaskStore(Context context) {
        preferences = context.getSharedPreferences("pushe_task_store", Context.MODE_PRIVATE);
    }

    public static TaskStore getInstance(Context context) {
        return new TaskStore(context);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
