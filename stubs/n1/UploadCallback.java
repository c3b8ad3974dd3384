// Stand-in for the Aliyun OSS SDK's completed-upload callback.
package n1;

import m1.ClientException;
import m1.ServiceException;
import s1.BaseRequest;

public interface UploadCallback {
    void onSuccess(BaseRequest request);

    void onFailure(BaseRequest request, ClientException clientException, ServiceException serviceException);
}
