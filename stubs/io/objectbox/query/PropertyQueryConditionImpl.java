// Stand-in for ObjectBox's PropertyQueryConditionImpl: a test of one property's stored value,
// with the LongCondition, LongArrayCondition, StringCondition and StringArrayCondition the app builds.
package io.objectbox.query;

import io.objectbox.Property;

import java.util.Arrays;
import java.util.List;

public abstract class PropertyQueryConditionImpl<T> implements QueryCondition<T> {
    public final Property<T> property;

    PropertyQueryConditionImpl(Property<T> property) {
        this.property = property;
    }

    /**
     * Only adds this object to the builder's list so Query can test rows in Java later, whereas
     * ObjectBox's condition adds itself to the native query.
     */
    public void apply(QueryBuilder<T> builder) {
        builder.add(this);
    }

    // value is null when the row has none; such a row never matches.
    abstract boolean matches(Object value);

    public static class LongCondition<T> extends PropertyQueryConditionImpl<T> {
        public enum Operation {
            EQUAL, NOT_EQUAL, GREATER, GREATER_OR_EQUAL, LESS, LESS_OR_EQUAL
        }

        private final Operation op;
        private final long value;

        public LongCondition(Property<T> property, Operation op, long value) {
            super(property);
            this.op = op;
            this.value = value;
        }

        // Booleans are stored as 1 and 0.
        public LongCondition(Property<T> property, Operation op, boolean value) {
            this(property, op, value ? 1 : 0);
        }

        @Override
        boolean matches(Object stored) {
            if (!(stored instanceof Number)) {
                return false;
            }
            int c = Long.compare(((Number) stored).longValue(), value);
            switch (op) {
                case EQUAL: return c == 0;
                case NOT_EQUAL: return c != 0;
                case GREATER: return c > 0;
                case GREATER_OR_EQUAL: return c >= 0;
                case LESS: return c < 0;
                default: return c <= 0;
            }
        }
    }

    public static class LongArrayCondition<T> extends PropertyQueryConditionImpl<T> {
        public enum Operation {
            IN
        }

        private final long[] value;

        public LongArrayCondition(Property<T> property, Operation op, long[] value) {
            super(property);
            this.value = value;
        }

        @Override
        boolean matches(Object stored) {
            for (long one : value) {
                if (stored instanceof Number && ((Number) stored).longValue() == one) {
                    return true;
                }
            }
            return false;
        }
    }

    // Case-sensitive, as ObjectBox's default StringOrder.
    public static class StringCondition<T> extends PropertyQueryConditionImpl<T> {
        public enum Operation {
            EQUAL
        }

        private final String value;

        public StringCondition(Property<T> property, Operation op, String value) {
            super(property);
            this.value = value;
        }

        @Override
        boolean matches(Object stored) {
            return stored != null && stored.equals(value);
        }
    }

    // Case-sensitive, as ObjectBox's default StringOrder.
    public static class StringArrayCondition<T> extends PropertyQueryConditionImpl<T> {
        public enum Operation {
            IN
        }

        private final List<String> value;

        public StringArrayCondition(Property<T> property, Operation op, String[] value) {
            super(property);
            this.value = Arrays.asList(value);
        }

        @Override
        boolean matches(Object stored) {
            return stored != null && value.contains(stored);
        }
    }
}
