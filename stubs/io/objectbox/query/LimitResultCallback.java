// Stand-in for ObjectBox: the task Query.find(offset 0, limit) runs in a read transaction.
package io.objectbox.query;

import java.util.concurrent.Callable;

public class LimitResultCallback implements Callable {
    final Query query;
    final long limit;

    public LimitResultCallback(Query query, long limit) {
        this.query = query;
        this.limit = limit;
    }

    @Override
    public Object call() {
        return query.find(0, limit);
    }
}
