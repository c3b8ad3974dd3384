// Stand-in for ObjectBox (native library): one stored field of an entity.
package io.objectbox;

import io.objectbox.query.PropertyQueryConditionImpl;
import io.objectbox.query.PropertyQueryConditionImpl.LongCondition;

public class Property<T> {
    public final int id;
    public final String name;

    /**
     * Drops type, dbName and flags, which ObjectBox's Property keeps as fields.
     */
    public Property(int id, Class<?> type, String name, String dbName, int flags) {
        this.id = id;
        this.name = name;
    }

    public PropertyQueryConditionImpl<T> equal(long value) {
        return new LongCondition<>(this, LongCondition.Operation.EQUAL, value);
    }

    public PropertyQueryConditionImpl<T> equal(boolean value) {
        return new LongCondition<>(this, LongCondition.Operation.EQUAL, value);
    }
}
