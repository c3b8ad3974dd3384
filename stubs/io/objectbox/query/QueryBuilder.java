// Stand-in for ObjectBox (native library): a query's conditions; c = lastCondition, n = internalAnd.
package io.objectbox.query;

import condition.BoxCondition;
import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    final Box<T> box;
    final List<BoxCondition> conditions = new ArrayList<>();
    public long c;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public void add(BoxCondition condition) {
        conditions.add(condition);
        c = conditions.size();
    }

    // build() ANDs every condition, so there is nothing to combine here.
    public void n(long left, long right) {
    }

    public Query<T> build() {
        return new Query<>(box, conditions);
    }
}
