/*
 * Completion handler for OSS uploads. Success only casts the request. Failure shows an
 * "UploadFailure" toast and prints the client exception's stack trace when one is present.
 */
package app.study;

import toast.ToastUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public final class OssUploadCallback implements OSSCompletedCallback {
    public final OssService service;

    public OssUploadCallback(OssService ossService) {
        this.service = ossService;
    }

    @Override
    public void onSuccess(OSSRequest request) {
        // Any request other than PutObjectRequest throws ClassCastException here.
        PutObjectRequest putRequest = (PutObjectRequest) request;
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        // The same cast applies, so the request must be a PutObjectRequest.
        PutObjectRequest putResourceRequest = (PutObjectRequest) request;
        ToastUtil.show("UploadFailure");
        // The service exception is not inspected.
        if (clientException != null) {
            clientException.printStackTrace();
        }
    }
}
