package app.future;

import app.common.ResponseInfo;

/** A failed (or finished) response with where it was served from. */
public interface FailCallback {
    void onFailure(Exception e, Object result, ResponseInfo info);
}
