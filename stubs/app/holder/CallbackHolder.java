// Stand-in for AndroidAsync's DNS future holding its callback (TaskRunnable 8/9, unreached).
package app.holder;

public class CallbackHolder {
    public Object callback;
}
