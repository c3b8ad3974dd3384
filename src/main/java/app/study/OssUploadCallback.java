package app.study;

import toast.ToastUtil;

import m1.ClientException;
import m1.ServiceException;
import n1.UploadCallback;
import s1.BaseRequest;
import s1.PutRequest;

public final class OssUploadCallback implements UploadCallback {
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
