// Stand-in for ObjectBox's findFirst task (kind 1, the only one built).
package boxquery;

import io.objectbox.query.Query;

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
