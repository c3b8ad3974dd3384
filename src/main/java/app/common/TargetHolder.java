package app.common;

/** Holds the object a deferred task works on (MatchGameCardRunnable: the MatchGameActivity). */
public final class TargetHolder {
    public final Object target;

    public TargetHolder(Object target) {
        this.target = target;
    }
}
