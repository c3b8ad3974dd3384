/*
 * Callback that receives a failure's exception together with the RequestInfo of its request.
 */
package app.callback;

import app.net.RequestInfo;

/**
 * 响应信息回调
 */
public interface ErrorResponseCallback {
    void onResponseError(Exception e,RequestInfo requestInfo);
}
