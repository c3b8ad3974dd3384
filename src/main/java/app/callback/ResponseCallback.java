package app.callback;

import app.net.ResponseData;
import app.net.RequestData;

/**
 * 响应信息回调
 */
public interface ResponseCallback {
    /**
     * Delivers a response paired with the request data that produced it.
     */
    void onResponse(RequestData requestData, ResponseData response);
}
