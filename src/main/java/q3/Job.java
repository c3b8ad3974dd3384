package q3;

import http.HttpRequest;

/**
 * A request about to be sent; listeners may change its params (e.g. the timeout).
 */
public class Job {
    public final HttpRequest params;

    public Job(HttpRequest params) {
        this.params = params;
    }
}
