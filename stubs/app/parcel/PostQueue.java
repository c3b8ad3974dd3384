// Stand-in for EventBus's PendingPostQueue (TaskRunnable 26, unreached).
package app.parcel;

import java.util.concurrent.ConcurrentLinkedQueue;

public class PostQueue {
    public final ConcurrentLinkedQueue<PendingPost> posts = new ConcurrentLinkedQueue<>();

    public PostQueue(int capacity, int start) {
    }

    public PendingPost poll() {
        return posts.poll();
    }
}
