/*
 * Uploads a local file to an OSS bucket and returns the object's URL. getInstance builds one
 * shared client on first use from OssConfig's key pair and server, with 15-second connection and
 * socket timeouts and up to 8 retries. uploadFile builds an object key from the category folder,
 * the current time in milliseconds and the file's extension. It then starts an asynchronous put
 * and returns the URL at once, before the upload finishes; the result arrives through
 * OssUploadCallback.
 */
package app.study;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evvator.xxbaby.BaseApp;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public final class OssService {

    public OSSClient ossClient;
    // 上传目录类别：1 为 cards，2 为 menus，其余为 custom 根目录
    public int uploadCategory;

    public String bucketName;

    public static OssService instance = null;

    /**
     * Built once; later calls return the same client and bucket.
     */
    public static OssService getInstance() {
        if (instance == null) {

            Context context = BaseApp.instance;

            String accessKeyId = OssConfig.accessKeyId;
            String secretKeyId = OssConfig.accessKeySecret;

            OssService ossService = new OssService();
            ossService.bucketName = "media-bucket";

            OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider();
            // Trimming keeps whitespace around the configured keys out of the credentials.
            credentialProvider.accessKeyId = accessKeyId.trim();
            credentialProvider.secretKey = secretKeyId.trim();
            ClientConfiguration clientConfig = new ClientConfiguration();
            clientConfig.connectionTimeout = 15000; // 连接超时
            clientConfig.socketTimeout = 15000; // socket超时
            clientConfig.maxRetries = 8; // 失败后最大重试次数
            ossService.ossClient = new OSSClient(context, OssConfig.server, credentialProvider, clientConfig);
            instance = ossService;
        }
        return instance;
    }


    public final String uploadFile(final String filePath) {
        // A null or empty path returns null before any request is built.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        String suffix = "";
        if (filePath != null && !TextUtils.isEmpty(filePath)) {
            try {
                // With no dot, lastIndexOf gives -1 and substring throws. The catch leaves suffix
                // empty, and the key then has no suffix.
                int index = filePath.lastIndexOf(".");
                // The suffix keeps its dot: "/sdcard/a/photo.jpg" gives ".jpg".
                suffix = filePath.substring(index);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        int uploadCategory = this.uploadCategory;
        PutObjectRequest put = null;
        StringBuilder stringBuilder = null;
        // Category 1 with photo.jpg gives a key like custom/cards/<millis>.jpg.
        if (uploadCategory == 1) {
            stringBuilder = new StringBuilder();
            stringBuilder.append("custom/cards/");
            stringBuilder.append(System.currentTimeMillis());
            stringBuilder.append(suffix);
        } else if (uploadCategory == 2) {
            stringBuilder = new StringBuilder();
            stringBuilder.append("custom/menus/");
            stringBuilder.append(System.currentTimeMillis());
            stringBuilder.append(suffix);
        } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append("custom/");
            stringBuilder.append(System.currentTimeMillis());
            stringBuilder.append(suffix);
        }


        String objName = stringBuilder.toString();

        put = new PutObjectRequest();
        put.acl = CannedAccessControlList.NULL;
        put.bucketName = this.bucketName;
        put.objectKey = objName;
        put.uploadFilePath = filePath;
        if (filePath != null && !filePath.equals("")) {

            Log.d("OssService", "OssService: objectName " + objName);
            put.callback = new OssUploadCallback(this);
            ossClient.putObject(put, new OssUploadCallback(this));
            // Server, then the fixed bucket path, then the key, e.g.
            // <server>/media-bucket/custom/menus/<millis>.png.
            return OssConfig.server + "/media-bucket/" + objName;
        } else {
            return null;
        }
    }
}
