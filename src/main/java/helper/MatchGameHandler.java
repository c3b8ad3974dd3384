package helper;

import android.os.Handler;
import android.os.Looper;

/** The match game's handler for its delayed round steps. */
public final class MatchGameHandler extends Handler {
    public MatchGameHandler(Object activity, Looper looper) {
        super(looper);
    }
}
