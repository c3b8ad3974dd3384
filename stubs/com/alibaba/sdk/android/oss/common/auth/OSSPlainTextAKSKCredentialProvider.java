// Stand-in for the Aliyun OSS SDK's plain-text credentials (the local server checks none).
package com.alibaba.sdk.android.oss.common.auth;

public class OSSPlainTextAKSKCredentialProvider {
    public String accessKeyId;
    public String secretKey;
}
