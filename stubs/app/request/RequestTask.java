// Stand-in for AndroidAsync's request task failure hook (TaskRunnable 10, unreached).
package app.request;

public interface RequestTask {
    void onFailure(Exception e);
}
