// Stand-in for the Aliyun OSS SDK's object ACLs (NULL: the bucket's own).
package s1;

public enum CannedAccess {
    NULL
}
