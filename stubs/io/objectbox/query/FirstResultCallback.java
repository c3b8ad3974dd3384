// Stand-in for ObjectBox: the task Query.findFirst runs in a read transaction (kind 1, the only one built).
package io.objectbox.query;

import java.util.concurrent.Callable;

public class FirstResultCallback implements Callable {
    final Query query;

    public FirstResultCallback(Query query, int kind) {
        this.query = query;
    }

    @Override
    public Object call() {
        return query.findFirst();
    }
}
