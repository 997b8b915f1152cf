package co.ronash.pushe.task.scheduler.fallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the push SDK's task queue (the SDK is not on Maven Central): the entries of one
 * priority, written to the manager's database on commit.
 */
class TaskQueue implements Iterable<TaskEntry> {
    private final FallbackTaskManager manager;
    private final List<TaskEntry> entries;
    /** Entries taken out since the last commit, with their priority at that moment. */
    private final Map<TaskEntry, Integer> removed = new IdentityHashMap<>();

    TaskQueue(FallbackTaskManager manager, Collection<TaskEntry> entries) {
        this.manager = manager;
        this.entries = new ArrayList<>(entries);
    }

    void add(TaskEntry entry) {
        entries.add(entry);
        removed.remove(entry);
    }

    void remove(TaskEntry entry) {
        if (entries.remove(entry)) {
            removed.put(entry, entry.getPriority());
        }
    }

    TaskEntry find(String tag) {
        for (TaskEntry entry : entries) {
            if (entry.getTag().equals(tag)) {
                return entry;
            }
        }
        return null;
    }

    int size() {
        return entries.size();
    }

    @Override
    public Iterator<TaskEntry> iterator() {
        return entries.iterator();
    }

    /** An entry that another queue has taken over since (its priority changed) keeps its row. */
    void commit() {
        for (Map.Entry<TaskEntry, Integer> gone : removed.entrySet()) {
            if (gone.getKey().getPriority() == gone.getValue()) {
                manager.database.delete(gone.getKey());
            }
        }
        removed.clear();
        for (TaskEntry entry : entries) {
            manager.database.save(entry);
        }
    }
}
