// Stand-in for the app's Aliyun SLS upload-result callback: the stand-in client uploads nothing,
// so no result ever comes.
package upload;

import com.aliyun.sls.android.producer.LogProducerCallback;

import java.util.Map;

public class UploadCallback implements LogProducerCallback {
    public UploadCallback(Object analytics, int kind, Map conf) {
    }

    @Override
    public void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes) {
    }
}
