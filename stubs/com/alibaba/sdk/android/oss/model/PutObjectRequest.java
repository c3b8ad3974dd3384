// Stand-in for the Aliyun OSS SDK's put-object request.
package com.alibaba.sdk.android.oss.model;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

public class PutObjectRequest extends OSSRequest {
    public CannedAccessControlList acl;
    public String bucketName;
    public String objectKey;
    public String uploadFilePath;
    public OSSCompletedCallback callback;
}
