// Stand-in for the Aliyun OSS SDK's completed-upload callback.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.BaseRequest;

public interface OSSCompletedCallback {
    void onSuccess(BaseRequest request);

    void onFailure(BaseRequest request, ClientException clientException, ServiceException serviceException);
}
