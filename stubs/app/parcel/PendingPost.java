// Stand-in for EventBus's PendingPost (TaskRunnable 26, unreached).
package app.parcel;

public class PendingPost {
}
