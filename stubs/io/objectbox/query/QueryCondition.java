// Stand-in for ObjectBox's QueryCondition: what Box.query and QueryBuilder.apply take (and/or are not built here).
package io.objectbox.query;

public interface QueryCondition<T> {
}
