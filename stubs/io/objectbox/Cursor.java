// Stand-in for ObjectBox (native library): the put protocol the generated *Cursor classes call.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;
    /**
     * A handle is registered from construction until Box.releaseReader; collect on any other
     * handle throws NullPointerException.
     */
    static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();
    static final AtomicLong HANDLES = new AtomicLong();

    protected final long cursor;
    final EntityInfo<T> info;
    final BoxStore store;
    Map<Integer, Object> row;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> info, BoxStore store) {
        this.cursor = cursor;
        this.info = info;
        this.store = store;
        OPEN.put(cursor, this);
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    public long internalHandle() {
        return cursor;
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
            int idStr2, String valueStr2, int idStr3, String valueStr3, int idBA1, byte[] valueBA1, int idLong1,
            long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3, int idInt1, int valueInt1,
            int idInt2, int valueInt2, int idInt3, int valueInt3, int idFloat1, float valueFloat1, int idDouble1,
            double valueDouble1) {
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idBA1,
                valueBA1, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3, idInt1, valueInt1, idInt2,
                valueInt2, idInt3, valueInt3, idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
            int idStr2, String valueStr2, int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idStr4,
                valueStr4);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags, int idLong1, long valueLong1,
            int idLong2, long valueLong2, int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return collect(cursor, keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idLong4, valueLong4);
    }

    // pairs: (property id, value), id 0 = no value. Flag FIRST starts a row, flag COMPLETE stores the
    // whole row under its key and returns the key; other calls return 0.
    private static long collect(long handle, long keyIfComplete, int flags, Object... pairs) {
        Cursor<?> c = OPEN.get(handle);
        if ((flags & PUT_FLAG_FIRST) != 0) {
            c.row = new HashMap<>();
        }
        for (int i = 0; i < pairs.length; i += 2) {
            if ((Integer) pairs[i] != 0) {
                // Values stay boxed as passed, an Integer for an int slot and a Long for a long
                // slot; Box.load converts numbers to each field's type.
                c.row.put((Integer) pairs[i], pairs[i + 1]);
            }
        }
        return (flags & PUT_FLAG_COMPLETE) == 0 ? 0 : c.store.insert(c.info.getEntityId(), keyIfComplete, c.row);
    }
}
