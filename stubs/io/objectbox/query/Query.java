// Stand-in for ObjectBox (native library): finds, counts and removes the matching rows in key order.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class Query<T> {
    public Comparator<T> comparator;
    public final Box<T> box;
    public long handle;
    final List<PropertyQueryConditionImpl<T>> conditions;

    Query(Box<T> box, List<PropertyQueryConditionImpl<T>> conditions) {
        this.box = box;
        this.conditions = new ArrayList<>(conditions);
    }

    private List<Long> keys() {
        List<Long> keys = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : box.rows().entrySet()) {
            boolean matches = true;
            for (PropertyQueryConditionImpl<T> condition : conditions) {
                matches &= condition.matches(box.value(condition.property, row.getKey(), row.getValue()));
            }
            if (matches) {
                keys.add(row.getKey());
            }
        }
        return keys;
    }

    public List<T> find() {
        return find(0, 0);
    }

    // limit 0: all
    public List<T> find(long offset, long limit) {
        synchronized (box.store) {
            List<T> found = new ArrayList<>();
            for (Long key : keys()) {
                if (offset-- <= 0 && (limit == 0 || found.size() < limit)) {
                    found.add(box.load(key, box.rows().get(key)));
                }
            }
            return found;
        }
    }

    public T findFirst() {
        List<T> found = find(0, 1);
        return found.isEmpty() ? null : found.get(0);
    }

    public long remove() {
        synchronized (box.store) {
            List<Long> keys = keys();
            box.rows().keySet().removeAll(keys);
            box.store.save();
            return keys.size();
        }
    }

    /**
     * Both handles are ignored, unlike ObjectBox, which counts in native code; here the count is
     * the number of rows that pass every condition in keys().
     */
    public long nativeCount(long queryHandle, long cursorHandle) {
        synchronized (box.store) {
            return keys().size();
        }
    }

    /**
     * Calls the callable directly without opening a read transaction, unlike ObjectBox, and wraps
     * a checked exception in a RuntimeException.
     */
    public <R> R callInReadTx(Callable<R> callable) {
        try {
            return callable.call();
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    // A stand-in query is never closed.
    public void checkOpen() {
    }
}
