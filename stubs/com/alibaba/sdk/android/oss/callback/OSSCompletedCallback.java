// Stand-in for the Aliyun OSS SDK's completed-upload callback.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;

public interface OSSCompletedCallback {
    /**
     * The SDK's callback also hands onSuccess a result object; this one does not.
     */
    void onSuccess(OSSRequest request);

    void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException);
}
