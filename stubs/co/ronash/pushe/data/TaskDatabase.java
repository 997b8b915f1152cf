package co.ronash.pushe.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import co.ronash.pushe.task.scheduler.fallback.TaskEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the push SDK's task database (the SDK is not on Maven Central): one SQLite table of
 * task entries; an entry's priority tells which queue it belongs to.
 */
public class TaskDatabase extends SQLiteOpenHelper {
    private SQLiteDatabase db;

    public TaskDatabase(Context context) {
        super(context, "pushe_tasks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tasks (_id INTEGER PRIMARY KEY AUTOINCREMENT, tag TEXT, network INTEGER,"
                + " next_time INTEGER, retry_count INTEGER, delay INTEGER, pending INTEGER, priority INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        db = getWritableDatabase();
    }

    public List<TaskEntry> loadTasks(int type) {
        List<TaskEntry> tasks = new ArrayList<>();
        try (Cursor cursor = db.query("tasks", null, "priority = ?", new String[]{String.valueOf(type)}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                TaskEntry entry = new TaskEntry();
                entry.setRowId(cursor.getLong(0));
                entry.setTag(cursor.getString(1));
                entry.setNetwork(cursor.getInt(2) != 0);
                entry.setNextTime(cursor.getLong(3));
                entry.setRetryCount(cursor.getInt(4));
                entry.setDelay(cursor.getLong(5));
                entry.setPending(cursor.getInt(6) != 0);
                entry.setPriority(cursor.getInt(7));
                tasks.add(entry);
            }
        }
        return tasks;
    }

    /** Inserts the entry, or replaces its row once it has one. */
    public void save(TaskEntry entry) {
        ContentValues values = new ContentValues();
        if (entry.getRowId() > 0) {
            values.put("_id", entry.getRowId());
        }
        values.put("tag", entry.getTag());
        values.put("network", entry.isNetwork() ? 1 : 0);
        values.put("next_time", entry.getNextTime());
        values.put("retry_count", entry.retryCount());
        values.put("delay", entry.getDelay());
        values.put("pending", entry.isPending() ? 1 : 0);
        values.put("priority", entry.getPriority());
        entry.setRowId(db.insertWithOnConflict("tasks", null, values, SQLiteDatabase.CONFLICT_REPLACE));
    }

    public void delete(TaskEntry entry) {
        db.delete("tasks", "_id = ?", new String[]{String.valueOf(entry.getRowId())});
    }
}
