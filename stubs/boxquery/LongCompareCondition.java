// Stand-in for ObjectBox's long condition; op 1 ==, 2 !=, 3 >, 4 >=, 5 <, 6 <=.
package boxquery;

import condition.BoxCondition;
import io.objectbox.Property;

public class LongCompareCondition extends BoxCondition {
    final int op;
    final long value;

    public LongCompareCondition(Property property, int op, long value) {
        super(property);
        this.op = op;
        this.value = value;
    }

    @Override
    public boolean matches(Object stored) {
        if (!(stored instanceof Number)) {
            return false;
        }
        int c = Long.compare(((Number) stored).longValue(), value);
        switch (op) {
            case 1: return c == 0;
            case 2: return c != 0;
            case 3: return c > 0;
            case 4: return c >= 0;
            case 5: return c < 0;
            default: return c <= 0;
        }
    }
}
