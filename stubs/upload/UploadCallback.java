// Stand-in for the app's Aliyun SLS upload-result callback: the stand-in client uploads nothing,
// so no result ever comes.
package upload;

import java.util.Map;

public class UploadCallback {
    public UploadCallback(Object analytics, int kind, Map conf) {
    }
}
