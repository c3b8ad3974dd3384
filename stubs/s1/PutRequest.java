// Stand-in for the Aliyun OSS SDK's put-object request.
package s1;

import n1.UploadCallback;

public class PutRequest extends BaseRequest {
    public CannedAccess acl;
    public String bucket;
    public String objectKey;
    public String filePath;
    public UploadCallback callback;
}
