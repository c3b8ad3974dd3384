package app.study;

import toast.ToastUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.BaseRequest;
import com.alibaba.sdk.android.oss.model.PutRequest;

public final class OssUploadCallback implements OSSCompletedCallback {
    public final OssService service;

    public OssUploadCallback(OssService ossService) {
        this.service = ossService;
    }

    @Override
    public void onSuccess(BaseRequest baseRequest) {
        // Any request other than PutRequest throws ClassCastException here.
        PutRequest putRequest = (PutRequest) baseRequest;
    }

    @Override
    public void onFailure(BaseRequest baseRequest, ClientException clientException, ServiceException serviceException) {
        PutRequest putResourceRequest = (PutRequest) baseRequest;
        // Only the client-side exception is printed; the service exception is not logged.
        ToastUtil.show("UploadFailure");
        if (clientException != null) {
            clientException.printStackTrace();
        }
    }
}
