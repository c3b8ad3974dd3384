// Stand-in for ObjectBox (native library): a query's conditions.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    final Box<T> box;
    final List<PropertyQueryConditionImpl<T>> conditions = new ArrayList<>();
    public long lastCondition;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> apply(QueryCondition<T> condition) {
        ((PropertyQueryConditionImpl<T>) condition).apply(this);
        return this;
    }

    void add(PropertyQueryConditionImpl<T> condition) {
        conditions.add(condition);
        lastCondition = conditions.size();
    }

    // build() ANDs every condition, so there is nothing to combine here.
    public void internalAnd(long leftCondition, long rightCondition) {
    }

    public Query<T> build() {
        return new Query<>(box, conditions);
    }
}
