// Stand-in for ObjectBox's string equal / oneOf condition (case-sensitive).
package boxquery;

import condition.BoxCondition;
import io.objectbox.Property;

import java.util.Arrays;
import java.util.List;

public class StringEqualCondition extends BoxCondition {
    final List<String> values;

    public StringEqualCondition(Property property, String value) {
        this(property, new String[] {value});
    }

    public StringEqualCondition(Property property, String[] values) {
        super(property);
        this.values = Arrays.asList(values);
    }

    @Override
    public boolean matches(Object value) {
        return value != null && values.contains(value);
    }
}
