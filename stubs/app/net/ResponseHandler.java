// Stand-in for AndroidAsync's data handler (TaskRunnable 7, unreached).
package app.net;

import net.jalvovia.ResponseData;

public interface ResponseHandler {
    void handle(ResponseData data);
}
