package app.callback;

import net.jalvovia.ResponseData;
import net.jalvovia.RequestData;

/**
 * 响应信息回调
 */
public interface ResponseCallback {
    /**
     * Delivers a response paired with the request data that produced it.
     */
    void onResponse(RequestData requestData, ResponseData response);
}
