// Stand-in for ObjectBox's find(offset 0, limit) task.
package boxquery;

import io.objectbox.query.Query;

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
