// Stand-in for the Aliyun OSS SDK's object ACLs (NULL: the bucket's own).
package com.alibaba.sdk.android.oss.model;

public enum CannedAccessControlList {
    NULL
}
