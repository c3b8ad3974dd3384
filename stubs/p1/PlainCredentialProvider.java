// Stand-in for the Aliyun OSS SDK's plain-text credentials (the local server checks none).
package p1;

public class PlainCredentialProvider {
    public String accessKeyId;
    public String secretKey;
}
