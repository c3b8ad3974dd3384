// Stand-in for ObjectBox (native library): one stored field of an entity.
package io.objectbox;

import boxquery.LongCompareCondition;
import condition.BoxCondition;

public class Property<T> {
    public final int id;
    public final String name;

    public Property(int id, Class<?> type, String name, String dbName, int flags) {
        this.id = id;
        this.name = name;
    }

    public BoxCondition equal(long value) {
        return new LongCompareCondition(this, 1, value);
    }

    // Booleans are stored as 1 and 0.
    public BoxCondition equal(boolean value) {
        return new LongCompareCondition(this, 1, value ? 1 : 0);
    }
}
