// Stand-in for ObjectBox (native library): puts and queries of one entity in a BoxStore.
package io.objectbox;

import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryCondition;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class Box<T> {
    public final BoxStore store;
    final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public long put(T entity) {
        synchronized (store) {
            long key = write(entity);
            // Each put rewrites the whole store file while holding the store's lock.
            store.save();
            return key;
        }
    }

    public void putAll(Collection<T> entities) {
        synchronized (store) {
            for (T entity : entities) {
                write(entity);
            }
            store.save();
        }
    }

    public void removeAll() {
        synchronized (store) {
            rows().clear();
            store.save();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    public QueryBuilder<T> query(QueryCondition<T> condition) {
        return query().apply(condition);
    }

    public Cursor<T> getReader() {
        return info.getCursorFactory().createCursor(new Transaction(), Cursor.HANDLES.incrementAndGet(), store);
    }

    public void releaseReader(Cursor<T> cursor) {
        Cursor.OPEN.remove(cursor.cursor);
    }

    private long write(T entity) {
        Cursor<T> cursor = getReader();
        try {
            return cursor.put(entity);
        } finally {
            releaseReader(cursor);
        }
    }

    // Callers hold the store's lock.
    public TreeMap<Long, Map<Integer, Object>> rows() {
        return store.rows(info.getEntityId());
    }

    // The stored value of a property: the key for the id property, null when none was stored.
    public Object value(Property property, long key, Map<Integer, Object> row) {
        return property.id == info.getIdProperty().id ? (Object) key : row.get(property.id);
    }

    // Ints and booleans travel in long slots, so numbers are converted to the field's type.
    public T load(long key, Map<Integer, Object> row) {
        try {
            T entity = info.getEntityClass().getDeclaredConstructor().newInstance();
            for (Property<T> property : info.getAllProperties()) {
                // getField finds only public fields, so each property needs a public field of the
                // same name in this stub; ObjectBox reads entities through generated code instead.
                Field field = entity.getClass().getField(property.name);
                Class<?> type = field.getType();
                Object value = value(property, key, row);
                if (value instanceof Number) {
                    long n = ((Number) value).longValue();
                    value = type == int.class || type == Integer.class ? (Object) (int) n
                            : type == boolean.class || type == Boolean.class ? (Object) (n != 0) : (Object) n;
                }
                if (value != null) {
                    field.set(entity, value);
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
