package future;

import app.story.StoryListCallback;

/**
 * A settable result. then() gives a second task that completes with the converter's value of this
 * result (or with this task's error).
 */
public class SimpleTask implements TaskResult {
    public boolean done;
    public Exception error;
    public Object result;
    SimpleTask next;
    StoryListCallback converter;

    public void setComplete(Exception e, Object result, Object unused) {
        this.error = e;
        this.result = result;
        this.done = true;
        if (next != null) {
            Object value = null;
            try {
                value = e == null ? converter.convert(result) : null;
            } catch (Exception failure) {
                e = failure;
            }
            next.setComplete(e, value, null);
        }
    }

    public TaskResult then(StoryListCallback converter) {
        this.next = new SimpleTask();
        this.converter = converter;
        if (done) {
            setComplete(error, result, null);
        }
        return next;
    }
}
