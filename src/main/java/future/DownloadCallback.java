package future;

import java.lang.reflect.Type;

import net.jalvovia.DataEmitter;

/** A body parser: reads an emitter's data into a result of getResultType. */
public interface DownloadCallback {
    Type getResultType();

    TaskResult wrapCallback(DataEmitter emitter);

    String getTag();
}
