package app.callback;

import net.jalvovia.ResponseData;
import net.jalvovia.DataEmitter;

/**
 * 响应信息回调
 */
public interface ResponseCallback {
    /**
     * Delivers a response paired with the emitter that produced it.
     */
    void onResponse(DataEmitter emitter, ResponseData response);
}
