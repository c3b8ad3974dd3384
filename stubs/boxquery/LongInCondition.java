// Stand-in for ObjectBox's long oneOf condition.
package boxquery;

import condition.BoxCondition;
import io.objectbox.Property;

public class LongInCondition extends BoxCondition {
    final long[] values;

    public LongInCondition(Property property, long[] values) {
        super(property);
        this.values = values;
    }

    @Override
    public boolean matches(Object stored) {
        for (long value : values) {
            if (stored instanceof Number && ((Number) stored).longValue() == value) {
                return true;
            }
        }
        return false;
    }
}
