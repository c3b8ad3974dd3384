/*
 * Handles a ResponseVO result in the way picked by the kind fixed at construction. A null result,
 * as in an error delivery, is ignored before the kind is looked at.
 */
package app.handler;

import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;
import com.evvator.xxbaby.vo.OSSConfigVO;
import com.evvator.xxbaby.vo.ResponseVO;

import app.net.DownloadCallback;
import app.study.CustomerStore;
import app.study.OssConfig;
import toast.ToastUtil;

/**
 * Request results: 2 /card/addCard (store the card), 3 and 4 /config/res (upload keys, cached for
 * SplashActivity), 5 /user/getCode (only a failure is shown).
 */
public final class RequestCallback implements DownloadCallback {
    public final int kind;

    public RequestCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCompleted(Exception e, Object result) {
        ResponseVO response = (ResponseVO) result;
        if (response == null) {
            return;
        }
        switch (kind) {
            case 2:
                if (response.isSuccess()) {
                    ObjectBoxUtil.addCard((StudyCardEntity) response.getData());
                } else {
                    ToastUtil.show(response.getMsg());
                }
                return;
            case 5:
                if (!response.isSuccess()) {
                    ToastUtil.show(response.getMsg());
                }
                return;
            // Every kind other than 2 and 5 treats the data as an OSSConfigVO, so a new kind needs
            // its own case above.
            default:
                OSSConfigVO config = (OSSConfigVO) response.getData();
                // The keys go both to the OssConfig statics for current use and to CustomerStore's
                // cache. Nothing is written when the data is null.
                if (config != null) {
                    OssConfig.accessKeyId = config.accessKeyId;
                    OssConfig.accessKeySecret = config.accessKeySecret;
                    CustomerStore.saveCache("STUDYACCESS_KEY_ID", config.accessKeyId);
                    CustomerStore.saveCache("STUDYACCESS_KEY_SECRET", config.accessKeySecret);
                }
        }
    }
}
