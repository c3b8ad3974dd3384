// Stand-in for ObjectBox's QueryCondition: a test of one property's stored value.
package condition;

import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

public abstract class BoxCondition {
    public final Property property;

    protected BoxCondition(Property property) {
        this.property = property;
    }

    public void apply(QueryBuilder builder) {
        builder.add(this);
    }

    // value is null when the row has none; such a row never matches.
    public abstract boolean matches(Object value);
}
