// Stand-in for the Aliyun OSS SDK's put-object request (PutObjectRequest).
package com.alibaba.sdk.android.oss.model;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

public class PutRequest extends BaseRequest {
    public CannedAccess acl;
    public String bucket;
    public String objectKey;
    public String filePath;
    public OSSCompletedCallback callback;
}
