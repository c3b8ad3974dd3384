/*
 * Collects every chunk an emitter delivers into one byte array and completes a SimpleTask when the
 * emitter reports its end.
 */
package parser;

import java.io.ByteArrayOutputStream;

import future.SimpleTask;
import future.TaskResult;
import net.jalvovia.DataEmitter;
import net.jalvovia.ResponseData;

/** Reads a whole body into one ResponseData; the task completes when the emitter ends. */
public class BufferParser {
    public TaskResult parse(DataEmitter emitter) {
        SimpleTask task = new SimpleTask();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        emitter.setResponseCallback((request, data) -> {
            // The unconsumed bytes are the last ones of the array. A 10-byte chunk with remaining
            // 4 is copied from offset 6, 4 bytes long.
            body.write(data.bytes, data.bytes.length - data.remaining, data.remaining);
            // Marks the chunk as fully consumed.
            data.recycle();
        });
        // A null error means a normal end, and the result is the collected body. A failure
        // completes the task with the error and a null result.
        emitter.setErrorCallback(e -> task.setComplete(e, e == null ? new ResponseData(body.toByteArray()) : null, null));
        return task;
    }
}
